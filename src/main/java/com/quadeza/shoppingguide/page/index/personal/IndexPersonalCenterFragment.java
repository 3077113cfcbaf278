/*
 * Shows the personal center page as a child fragment that owns the widgets and leaves the page
 * logic to a presenter. inflateLayout inflates fragment_index_personal_center into rootView, and
 * onCreateView binds its widgets into the @Bind fields. initView then registers the settings
 * click, lets the presenter set up the page and attaches the scroll listener that updates the
 * title bar. The presenter reaches the widgets only through the IndexPersonalCenterView getters,
 * each of which returns one bound field. Each time the fragment becomes visible to the user, it
 * asks the presenter to refresh the user state, the page and the modules, and records a page view.
 */
package com.quadeza.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.quadeza.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.quadeza.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.quadeza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quadeza.shoppingguide.ui.widget.MyGridView;
import com.quadeza.shoppingguide.ui.widget.NotifyingScrollView;
import com.quadeza.shoppingguide.util.ScrollTitleHelper;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener,
        IndexPersonalCenterView {

    /**
     * These fields are package-private so the binder in this package can assign them. They hold
     * views from binding until onDestroyView unbinds them back to null.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView tv_personal_module_point_info_estimate_today;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    /**
     * Created in initPresenter with this fragment as its view. It stays null until then, which
     * onVisible checks for but initView does not.
     */
    private PersonalCenterPresenter presenter;

    /**
     * 是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * 滑动监听
     */
    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int scrollY, int oldX, int oldY) {
                // Passes the new and previous vertical offsets, for example 120 and 100 after
                // scrolling down by 20, together with the title bar layout to ScrollTitleHelper.
                // The horizontal offsets are ignored.
                ScrollTitleHelper.updateTitleBar(getHostContext(), scrollY, oldY, linear_personal_title_base);
            }
        });

    }

    /**
     * 打开用户设置界面
     */
    private void openUserSetting() {
        // getActivity() returns null when the fragment is not attached, so this is meant to run
        // from the settings click while the fragment is on screen.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored in the arguments Bundle instead of a constructor parameter because the
        // framework keeps fragment arguments when it recreates the fragment through its
        // no-argument constructor.
        args.putString("tag", tag);
        IndexPersonalCenterFragment indexPersonalCenterFragment = new IndexPersonalCenterFragment();
        indexPersonalCenterFragment.setArguments(args);
        return indexPersonalCenterFragment;
    }


    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the base class's hostActivity field rather than getActivity(), so the result
        // depends on when the base class assigns that field.
        return this.hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife searches the view returned by the superclass for every id listed in the
        // binder and fails on the first one that is missing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    @Override
    protected void lazyLoad() {
        if (isLoaded && isPrepared) {
            try {
                isLoaded = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The refreshes run only while the fragment is visible to the user and only once the
        // presenter exists. They run in a fixed order: user state, then page, then modules.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.refreshUserState();
                presenter.refreshPage();
                presenter.refreshModules();
            }
            // The page view is recorded even when presenter is still null.
            EventTracker.trackPage(getHostContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {

        }
    }

    @Override
    public TextView getPointNumView() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public TextView getEstimateMonthView() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void initView() {
        // Only the settings row is given this fragment as its click listener, so the settings id
        // is the only one that registration delivers to onClick.
        linear_personal_to_setting.setOnClickListener(this);
        // presenter must already have been set by initPresenter; if it is still null, this call
        // throws NullPointerException.
        presenter.initView();
        initScrollListener();
        // isPrepared is set only after the listeners and the presenter's view setup, and before
        // lazyLoad reads it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // Passing false for attachToRoot returns the layout root without adding it to container,
        // which leaves attaching it to the fragment framework. The result is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindView() {
        return tv_sign_remind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so any getter called after this returns
        // null. The presenter must therefore not touch the widgets once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindView() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public void onClick(View v) {
        // Any id other than the settings row falls to default and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateTodayView() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser) {

        }
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

}

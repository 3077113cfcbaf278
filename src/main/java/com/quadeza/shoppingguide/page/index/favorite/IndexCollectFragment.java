/*
 * Shows the favorites list page and leaves the list logic to a CollectPresenterImpl. The fragment
 * inflates fragment_index_collect, binds its widgets and passes itself to the presenter as a
 * CollectView, whose getters give the presenter direct access to those widgets. Loading starts at
 * three points: initView requests code 70002, while each onVisible call with isVisibleToUser set
 * and each pull-to-refresh requests code 70001. The first such onVisible call also checks login
 * and opens the login screen if the user is logged out; this instance never repeats that check.
 */
package com.quadeza.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.favorite.CollectView;
import com.quadeza.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.quadeza.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.quadeza.shoppingguide.page.personal.login.UserLoginActivity;
import com.quadeza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.common.LoginUtil;
import com.quadeza.shoppingguide.util.stat.EventTracker;

/**
 * des:收藏夹
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /*绑定视图*/
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /*标题*/
    private String title = "Title";
    /*是否已检查过登录*/
    private boolean loginChecked = false;
    /**
     * A new holder is created in each inflateLayout call, so each inflated view gets its own
     * subscription holder.
     */
    protected rx.subscriptions.CompositeSubscription dataHelper;

    /**
     * Set in initPresenter and then called without null checks from initView, onVisible and
     * onRefresh, so initPresenter has to run before any of them.
     */
    private CollectPresenter presenter;

    /**
     * This getter and the others implement CollectView by returning the fields filled by the view
     * binder. They return null before binding and after onDestroyView.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }
    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    /**
     * 创建实例，参数以 "tag" 存入 Bundle
     *
     * @param type
     * @return
     */
    public static IndexCollectFragment newInstance(String type) {
        // Android keeps arguments passed to setArguments and restores them when the system
        // re-creates the fragment, which constructor parameters would not survive. The value is
        // stored under the key tag.
        Bundle bundle = new Bundle();
        bundle.putString("tag", type);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /*父类创建视图后绑定控件*/
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind finds IndexCollectFragment$$ViewBinder and fills the @Bind fields by
        // searching view. Any code that reads those fields before this line sees null.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 数据与视图均就绪时执行
     */
    @Override
    protected void lazyLoad() {
        // Continues only when the inherited flags isLoaded and isPrepared are both true. initView
        // sets isPrepared just before it calls this method.
        if (!isLoaded || !isPrepared) {

            return;
        }

        /*防崩溃*/
        try {


            isLoaded = true;

        } catch (Exception e) {
            // The error is logged instead of rethrown, so a failure here leaves the page shown
            // rather than ending the fragment.
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    /**
     * 每当页面可见时被调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // onVisible acts only while isVisibleToUser is set. It then reloads with code 70001 on
        // each call, so returning to the page refreshes the list.
        if (isVisibleToUser) {
            presenter.load(70001);

            LogUtil.info("IndexPersonalFragment-onVisible->");
            checkLogin();
            EventTracker.trackPage(getContext(), "");
        }
    }

    /**
     * 每当页面不可见时被调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void initView() {
        // The view is marked ready first so that the lazyLoad call below finds isPrepared true.
        isPrepared = true;

        // Sends pull-to-refresh to onRefresh. This needs mSwipeToLoadLayout to be bound already;
        // otherwise this line throws NullPointerException.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        // initView uses the presenter and the bound widgets, so initPresenter and binding must
        // both happen before it runs.
        presenter.init();
        // 进入页面直接进行加载数据。
        presenter.load(70002);
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself; attaching it here as well would give the view two parents.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        dataHelper = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its CollectView and reaches the widgets only
        // through its getters.
        presenter=new CollectPresenterImpl(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {


        // Uses the same code as onVisible, so a pull and a return to the page start the same load.
        presenter.load(70001);
    }

    /**
     * 解除控件绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears every bound field through the view binder.
        // After this line the getters return null, so the presenter must not use the widgets any
        // more.
        ButterKnife.unbind(this);

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 检查是否登录
     */
    private void checkLogin() {
        // Both branches set loginChecked, so the check runs once per fragment instance. For
        // example, on the first visible call with the user logged out, UserLoginActivity starts
        // and the flag is set. On the next visible call nothing happens, even if the user left the
        // login screen without logging in.
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isVisibleToUser){

        }
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    /**
     * The getters from here to the end also implement CollectView and return their bound fields
     * unchanged.
     */
    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }
}

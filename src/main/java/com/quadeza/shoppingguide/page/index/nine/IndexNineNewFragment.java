/*
 * Shows a screen made of a top navigation list, a tab strip, a swipeable pager, and loading and
 * network-error panels. It leaves the data work to an IndexNinePresenter, which reaches the views
 * only through the IndexNineView getters. inflateLayout builds the root view and finds the
 * refresh, coordinator and app-bar layouts. initView then adds the tab strip, wires the refresh
 * and app-bar listeners, marks the view prepared and calls lazyLoad, which asks the presenter for
 * data once the view is prepared and visible. Pull-to-refresh is enabled only while the app bar is
 * fully expanded, and push intents are forwarded to the presenter as page jumps.
 */
package com.quadeza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.aapush.bean.IntentDataBean;
import com.quadeza.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.quadeza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.intent.IntentUtil;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * These three are found by id in inflateLayout rather than bound by ButterKnife, so the unbind
     * in onDestroyView leaves them set.
     */
    public SwipeToLoadLayout refreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * Looked up inside the inflated indicator layout during initView; it is null before that.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;    // Loading 页面
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;    // 错误重载页面
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;       // 去系统网络设置界面
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;  // 重载按钮

    private IndexNinePresenter presenter;
    /**
     * Static, so one value is shared by every instance. The app-bar listener overwrites it with
     * the latest offset, which is 0 when the bar is fully expanded and negative as it collapses.
     */
    public static int verticalOffset = 0;


    /**
     * 除返回键外均返回 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
    /**
     * 浮动按钮
     */
    private RelativeLayout floatBtnLayout;
    /**
     * Found from rootView in initView, so they are null until it runs.
     */
    private LinearLayout floatBtnNumLayout, toTopLayout;
    private TextView currentNumText, totalNumText;

    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getToTopLayout() {
        return toTopLayout;
    }


    /**
     * jumpPage keeps the URL from the last push intent that carried a data bean. The flag is
     * raised and cleared inside onNewIntent, around the presenter call.
     */
    private String jumpPage = "";
    private boolean pendingJump = false;

    /**
     * The tag is stored under the key "tag" in the arguments bundle, which the framework keeps
     * when it re-creates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intentType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean dataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentType);
        if (intentType != null && dataBean != null) {
            jumpPage = dataBean.getUrl();
            pendingJump = true;
            LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpPage);
            if (pendingJump) {
                presenter.jumpToPage(jumpPage);
                pendingJump = false;
            }
        }
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) { // View 已创建且对用户可见
            try {
                // Loads only while the pager has no adapter, so once one is set, later visibility
                // changes do not reload.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                // Any exception from the load is logged and dropped. The adapter is then still
                // null, so the next qualifying call tries again.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        EventTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstVisible) {

        }
    }

    /**
     * Only the settings link is wired here; the reload button is handed to the presenter through
     * getBtnErrorReload.
     */
    public void initNetErrorClick() {
        // 跳转到系统设置网络界面
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(getContext());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void initView() {
        // Inflating with indicatorBase as the parent but not attached gives the tab layout the
        // container's layout params. addView then attaches it, which lets findViewById on the next
        // line reach the tab view.
        indicatorBase.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // 刷新监听，初始不可刷新
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnabled(false);

        // 浮动按钮
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        //AppBarLayout移动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                // An offset of 0 means fully expanded, so refresh is turned on. Any negative
                // value, such as -40 while collapsing, turns it off until the bar returns to 0.
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        });

        isPrepared = true;   // 【显示状态：View已经创建成功】
        // 数据加载
        lazyLoad();
        initNetErrorClick();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        refreshLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void initPresenter() {
        // Passes the fragment as the IndexNineView, so the presenter drives the screen through the
        // getters in this class.
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Reached only while refresh is enabled, which the app-bar listener allows only at full
        // expansion.
        presenter.refreshData();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child fragment manager, so fragments the presenter adds through this call
        // are nested in this fragment and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields after the base teardown, so getters such as
        // getViewPager return null until the view is bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

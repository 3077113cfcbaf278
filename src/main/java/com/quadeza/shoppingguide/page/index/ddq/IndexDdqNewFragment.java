/*
 * Hosts a tabbed, paged screen whose views IndexDdqPresenterImpl fills through the IndexDdqView
 * getters. inflateLayout locates the floating buttons, coordinator and app bar. initView records
 * every app bar offset in scrollOffset and marks the fragment prepared. lazyLoad starts the
 * presenter's load only when the page is visible, prepared and the pager still has no adapter.
 * IndexDdqNewListFragment reaches the float views, app bar and scrollOffset by casting its parent
 * fragment to this class.
 */
package com.quadeza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.quadeza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.quadeza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * These views belong to this fragment's layout but are handed to child pages through the
     * getters below; they are set only in inflateLayout.
     */
    private RelativeLayout floatBtnLayout;
    private LinearLayout floatNumLayout;
    private LinearLayout floatToTopLayout;
    private TextView floatNumCurrent;
    private TextView floatNumTotal;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    private IndexDdqPresenter presenter;
    /**
     * Holds the last vertical offset the app bar reported: 0 when fully expanded and negative as
     * it collapses, e.g. -120 after it has scrolled up 120 px. The child list's touch listener
     * reads it to decide whether a downward drag should reopen the bar.
     */
    public int scrollOffset = 0;
    /**
     * Returns false only for KEYCODE_BACK and true for any other key code, such as KEYCODE_MENU.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return true;
    }
    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }
    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }
    public LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Stores the tag in the arguments under "tag", which Android restores along with the fragment.
     */
    public static IndexDdqNewFragment newInstance(String mTag) {
        Bundle args = new Bundle();
        args.putString("tag", mTag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {
        // initView calls this again after setting isPrepared, so a page that became visible before
        // its views were ready still loads at that point.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            // Loads only while the pager has no adapter, so returning to the page does not reload
            // it; any exception is logged and swallowed.
            if (viewpager.getAdapter() == null && viewpager != null) {
                presenter.loadData();
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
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
        if (isLoaded) {
        }
    }
    /**
     * Needs appBarLayout from inflateLayout, and also the presenter, because the final lazyLoad
     * call can reach presenter.loadData. isPrepared is set before that call; otherwise lazyLoad
     * would return at once.
     */
    @Override
    protected void initView() {
        //记录appBar的偏移量
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Sets rootView and the fields found with findViewById; initView dereferences appBarLayout, so
     * a layout without app_bar_layout fails there.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        /* 浮窗 */
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Returns the child manager, so pages added through it get this fragment as their parent,
     * which IndexDdqNewListFragment depends on when it casts getParentFragment().
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}

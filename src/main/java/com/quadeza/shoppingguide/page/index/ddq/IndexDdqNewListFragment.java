/*
 * Shows the goods of one round as a page inside IndexDdqNewFragment; DdqListPresenterImpl loads
 * the data and switches between the loading, error and empty views. newInstance stores the round
 * and its page index as arguments, and inflateLayout reads them back. initView sets up the
 * recycler and calls lazyLoad, which builds and loads the list the first time the page is visible
 * and afterwards only reports the scroll position. A touch listener reopens a collapsed app bar on
 * downward drags. The float and app bar getters forward to the parent, which must be an
 * IndexDdqNewFragment.
 */
package com.quadeza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.quadeza.shoppingguide.page.index.ddq.presenter.DdqListPresenterImpl;
import com.quadeza.shoppingguide.ui.fragment.base.BaseFragment;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class IndexDdqNewListFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        IndexDdqListView {
    /**
     * Taken from the round's getRound_show() and used as the tracking name in onVisible.
     */
    private String roundShow;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //加载异常
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    //空数据
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private int pageIndex;
    /**
     * Static, so every instance shares it: each onResume sets it to 1 and each onPause sets it to
     * 0, so it reflects whichever page changed it last.
     */
    public static int resumed = 0;

    private DdqListPresenter presenter;

    /**
     * putSerializable boxes pageIndex to an Integer; inflateLayout reads it back with getInt,
     * which yields 0 if the key is absent.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean, int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", rushBuyRoundBean);
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until this bind runs on the view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isVisibleToUser || roundBean.getRound_show() == null) {
            return;
        }
    }

    /**
     * Resets the position to 1 first. A page without an adapter builds its list and loads with
     * code 70004, unlike the 70001 that onRefresh passes. A page that already has an adapter keeps
     * its data and reports its last visible item instead, e.g. 12 when items 8 to 12 are on
     * screen.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.updatePosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // Without a host activity the first load is skipped; it can still run on a later call
            // while the adapter is null.
            if (hostActivity != null) {
                presenter.initList();
                presenter.loadData(70004);
            }
        } else {
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * inflateLayout replaces this default with the bean from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pendingIndex = 0;

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return null;
    }

    @Override
    public String getRoundSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * Casts the parent to IndexDdqNewFragment; a page attached under any other parent throws
     * ClassCastException here and in the four getters below.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getFloatToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * layoutManager must exist before lazyLoad, whose else branch reads it, and isPrepared must be
     * true first or lazyLoad returns at once.
     */
    @Override
    protected void initView() {
        /*少量固定高度，提升性能*/
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //监听触摸事件
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {

            // Compares each event's raw screen position with the previous one. A finger moving
            // from y=400 to y=430 gives dy=30. If the parent's scrollOffset is -120, the app bar
            // expands with animation and refresh is switched off, so this drag opens the bar
            // instead of refreshing. At offset 0, refresh is switched back on. Upward moves leave
            // the refresh setting unchanged. Returning false lets the layout handle the event as
            // usual.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Position of current event
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = eventX - lastTouchX;
                        int dy = eventY - lastTouchY;
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        if (dy > 0) {
                            if (((IndexDdqNewFragment) getParentFragment()).scrollOffset < 0) {
                                getAppBarLayout().setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.info("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + dy);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Expects the arguments from newInstance; without page_obj the bean is null and
        // getRound_show throws.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (!isVisibleToUser) {
            return;
        }
        // Recovers the round from the arguments when the field is null, the same way inflateLayout
        // does.
        if (roundBean == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
        }
        /*统计*/
        EventTracker.trackPage(getContext(), roundShow + "");
        // pageIndex + 1 is added as numbers before the string join, so page index 0 is tracked as
        // "1"; a null roundShow becomes the text "null".
        EventTracker.trackEvent(getContext(), pageIndex + 1 + "", "", roundShow, roundShow + "");
    }

    /**
     * Position of last touch event
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    /**
     * Pull-to-refresh reloads with code 70001.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 0;
    }
}

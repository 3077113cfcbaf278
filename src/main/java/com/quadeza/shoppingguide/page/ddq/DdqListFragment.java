/*
 * Shows the goods of one rush-buy round in a vertical recycler inside a pull-to-refresh layout,
 * feeding its views and round data to a DdqListFragmentPresenter through the IndexDdqListView
 * getters. newInstance packs the round bean, page index and origin into arguments; inflateLayout
 * reads them, and onVisible reads them again if they are still missing. Loading is lazy: initView
 * sets isPrepared and calls lazyLoad, which acts only while visible, building and loading the list
 * once and afterwards only updating the position. The floating-button and app bar getters cast the
 * host activity, so this fragment must sit in a DdqActivity.
 */
package com.quadeza.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.page.ddq.presenter.DdqListFragmentPresenter;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqListView;
import com.quadeza.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.quadeza.shoppingguide.ui.fragment.base.BaseFragment;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quadeza.shoppingguide.util.intent.IntentUtil;
import com.quadeza.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quadeza.shoppingguide.util.stat.EventTracker;

/**
* 页面说明：抢购的每一场
*/
public class DdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {
    
    /**
     * Static, so every instance shares one value: onResume sets it to 1 and onPause to 0, so it
     * reflects whichever instance changed it last.
     */
    public static int resumed = 0;
    
    /********************************** 数据初始化 ***************************************/
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * 展现信息
     */
    private String roundShow;
    /**
     * Page index from the arguments; onVisible sends it plus one, so index 0 is reported as "1".
     */
    private int pageIndex;
    private String pageFrom;
    
    
    // ---------------------- 网络异常 ---------------------------/
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(getActivity());
            }
        });
    }
    
    int currentPage = 0;
    int totalPage = 0;
    
    /**
     * 每一场抢购的bean
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    
    /**
     * Presenter
     */
    private DdqListPresenter presenter;
    private int scrollPosition = 0;
    /**
     * LayoutManager
     */
    private LinearLayoutManager layoutManager;
    
    /**
     * Instances should be built here, since inflateLayout and onVisible read these three argument
     * keys back and fail on a fragment created without arguments.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean rushBuyRoundBean, int pageIndex,
            String from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", rushBuyRoundBean);
        bundle.putSerializable("page_index", pageIndex);
        bundle.putString("page_from", from);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view; onDestroyView reverses this with
        // ButterKnife.unbind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void initPresenter() {
        presenter = new DdqListFragmentPresenter(this);
    }
    
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser && rushBuyRound.getRound_show() != null) {
        }
    }
    
    /**
     * 页面数据加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags must hold: isPrepared is set only at the end of initView, so a call that
        // arrives before the views and layout manager exist does nothing.
        if (isVisibleToUser && isPrepared) {
            
            /** 正常的数据加载 **/
            presenter.updatePosition(1);
            // A missing adapter marks the first load, which builds the list and loads with code
            // 70004; once an adapter exists, the position comes from the last visible row instead,
            // e.g. with rows 0 to 7 on screen the earlier 1 is replaced by 7, and an empty list
            // gives -1.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity nothing loads and the adapter stays null, so a later
                // lazyLoad takes this branch again.
                if (hostActivity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                presenter.updatePosition(lastPosition);
            }
        }
    }
    
    @Override
    public void onItemClick(int position) {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void startActivity(Intent intent) {
    }
    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }
    @Override
    public RushBuyRoundBean getRoundBean() {
        return rushBuyRound;
    }
    @Override
    public String getRoundShow() {
        return roundShow;
    }
    /**
     * Returns the page_from argument rather than anything from the round bean.
     */
    @Override
    public String getRoundSubtitle() {
        return pageFrom;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10023, 15));
        // Set only after the layout manager exists, because the lazyLoad call right below may read
        // it once an adapter is present.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached after the initial lazyLoad call; from then on each pull
        // calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetSettingClick();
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
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These five getters cast the host activity to DdqActivity, so they throw when the
        // fragment sits in any other activity or is detached and getActivity returns null.
        return ((DdqActivity) getActivity()).getFloatBtnLayout();
    }
    @Override
    public LinearLayout getFloatNumLayout() {
        return ((DdqActivity) getActivity()).getFloatBtnNumLayout();
    }
    @Override
    public LinearLayout getFloatToTopLayout() {
        return ((DdqActivity) getActivity()).getFloatBtnToTopLayout();
    }
    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return ((DdqActivity) getActivity()).getCoordinatorLayout();
    }
    @Override
    public AppBarLayout getAppBarLayout() {
        return ((DdqActivity) getActivity()).getAppBarLayout();
    }
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Requires arguments from newInstance; a missing bean here fails on getRound_show.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = rushBuyRound.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) { 
                // A null roundShow means the arguments have not been read yet, or the bean's own
                // round_show is null, in which case they are reread on each visible call.
                if (roundShow == null) {
                    rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                    roundShow = rushBuyRound.getRound_show();
                    pageIndex = getArguments().getInt("page_index");
                    pageFrom = getArguments().getString("page_from");
                }
                // String concatenation turns a null roundShow into the text "null", so tracking
                // still gets a value; the event label is pageIndex + 1, e.g. "3" for index 2.
                EventTracker.trackPage(getContext(),""+roundShow);
                EventTracker.trackEvent(getContext(),""+(pageIndex+1)+"",
                        "",
                        roundShow,""+roundShow+"");
        }
    }
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Override
    public void onRefresh() {
        // A pull refresh reloads with code 70001, unlike the 70004 used for the first load in
        // lazyLoad.
        presenter.loadData(70001);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView, clearing the view fields through the generated binder
        // so they do not keep the destroyed views.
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

/*
 * Shows one page of half-fare goods for a single round inside the activity's pager. newInstance
 * stores the round, page index and source in the arguments, and inflateLayout reads them back.
 * initView sets up the recycler and calls lazyLoad, which starts the first load through the
 * presenter only when the page is visible and prepared. Pull-to-refresh reloads through the same
 * presenter, and onVisible reports tracking events for the round.
 */
package com.quadeza.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.page.mrbj.presenter.HalfFareFragmentPresenter;
import com.quadeza.shoppingguide.page.mrbj.presenter.HalfFareFragmentPresenterImpl;
import com.quadeza.shoppingguide.ui.fragment.base.BaseFragment;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quadeza.shoppingguide.util.intent.IntentUtil;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, HalfFareGoodsListView
{

    /**
     * The default instance is replaced in inflateLayout by the round from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private int pageNumber = 0;
    /**
     * Zero-based position of the page in the pager. The tracking in onVisible reports it plus one,
     * so index 0 is reported as "1".
     */
    private int pageIndex;
    private String pageFrom;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;
    private HalfFareFragmentPresenter presenter;

    /**
     * Static, so it is shared by all pages. Any page's onResume sets it to 1 and any page's
     * onPause sets it to 0, so it reflects the last lifecycle change of any instance.
     */
    public static int visibleFlag = 0;

    /**
     * The argument keys here must match those read in inflateLayout and onVisible. page_index is
     * stored as a boxed Integer through putSerializable, which getInt still reads because Bundle
     * casts the stored value to Integer.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex,String pageFrom)
    {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        args.putString("page_from",pageFrom);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binds the @Bind fields against the root returned by the base class. initView and
        // lazyLoad rely on these fields.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onItemClick(int position)
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    @Override
    protected void onFirstVisible()
    {
        super.onFirstVisible();
        if(isFirstVisible)
        {
        }
    }

    @Override
    protected void lazyLoad()
    {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // isPrepared only becomes true in initView, so a visibility change that arrives earlier
        // does nothing. initView then calls lazyLoad itself to catch up.
        if(isVisibleToUser && isPrepared)
        {
            if(recyclerGoodsList != null)
            {
                // Resets the position to 1 first. It stays 1 on a first load and is overwritten by
                // the last visible row when the list already has an adapter.
                presenter.setCurrentPosition(1);
                // 根据适配器是否有数据判断是否加载数据
                if(recyclerGoodsList.getAdapter() == null)
                {
                    // Skips the load when the fragment is not attached to an activity.
                    if(getActivity() != null)
                    {
                        presenter.prepareList();
                        presenter.loadData(70004);
                    }
                }
                else
                {
                    // The list is already filled, so only the current position is refreshed from
                    // the layout manager created in initView.
                    presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public void initPresenter()
    {
        presenter = new HalfFareFragmentPresenterImpl(this);
    }

    /**
     * Opens the network settings through IntentUtil when the error view's settings text is tapped.
     * It is called once, from initView.
     */
    public void setNetSettingClick()
    {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                IntentUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getAttachedActivity()
    {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean()
    {
        return roundBean;
    }

    @Override
    public String getRoundShow()
    {
        return roundShow;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBase()
    {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout()
    {
        // This and the next four getters cast the host to HalfFareNewActivity. They throw if the
        // fragment is hosted by any other activity, or fail with a NullPointerException when it is
        // detached.
        return ((HalfFareNewActivity) getActivity()).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout()
    {
        return ((HalfFareNewActivity) getActivity()).getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText()
    {
        return ((HalfFareNewActivity) getActivity()).getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText()
    {
        return ((HalfFareNewActivity) getActivity()).getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout()
    {
        return ((HalfFareNewActivity) getActivity()).getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingView()
    {
        return linearLoading;
    }

    @Override
    public Button getErrorRetryButton()
    {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedState)
    {
        super.onActivityCreated(savedState);
    }

    @Override
    protected void initView()
    {
        // The layout manager must be set before lazyLoad runs, because lazyLoad may read its last
        // visible position.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // Marks the views as ready before calling lazyLoad, so this call can pass the
        // visibility-and-prepared check and start the first load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetSettingClick();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // getArguments is null unless the fragment was created through newInstance, and a missing
        // page_obj leaves roundBean null. Either case fails on the following lines.
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // 获取传递参数
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        // The arguments are read again when roundShow is null. If the round's own round_show is
        // null, this re-read happens on every visibility change, and the tracking below sends the
        // text "null", since "" + null is "null".
        if(roundShow == null)
        {
            // 重新获取传递参数
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
        // 统计浏览情况
        EventTracker.trackPage(getContext(), "" + roundShow);
        EventTracker.trackEvent(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads through the presenter with code 70001.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn down the view. After that,
        // lazyLoad's null check on recyclerGoodsList skips loading.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        visibleFlag = 1;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        visibleFlag = 0;
    }
}

/*
 * Shows one page of a goods list inside the SnapUpNewActivity that attaches it, and serves as the
 * SnapUpListView from which a SnapUpListPresenterImpl reads its views. newInstance stores page id,
 * name, index and source as arguments. initView reads them back, sets up a vertical
 * LinearLayoutManager on the recycler, marks the fragment prepared and calls lazyLoad. lazyLoad
 * starts the first load through the presenter only when the fragment is visible, is prepared and
 * its recycler has no adapter yet; otherwise it passes the last visible position. The floating
 * counter and to-top views belong to the activity and are reached through the field set in
 * onAttach.
 */
package com.quadeza.shoppingguide.page.rank;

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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.quadeza.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.quadeza.shoppingguide.ui.fragment.base.BaseFragment;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.intent.IntentUtil;
import com.quadeza.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, SnapUpListView {
    /**
     * Set in onAttach by casting the context, so attaching this fragment to any other activity
     * type throws ClassCastException.
     */
    SnapUpNewActivity activity;
    /**
     * The bound view fields are package-visible so the ViewBinder in this package can assign them;
     * they are null after onDestroyView.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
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
    // 页面 Id，Name，Index，From
    private int pageId;
    private String pageName;
    private int pageIndex;
    private String pageFrom;
    private SnapUpListPresenter presenter;
    /**
     * Static, so every instance shares it: it is 1 after any list fragment's onResume and 0 after
     * any one's onPause, whichever ran last.
     */
    public static int resumeState = 0;
    private LinearLayoutManager layoutManager;

    // 生成本页面
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String pageFrom) {
        // These keys must match the ones read back in initView and onVisible.
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_from", pageFrom);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields against the view returned by the base class; every method that
        // touches recyclerGoodsList or the other bound views relies on this having run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    private int scrollDistance = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SnapUpNewActivity) context;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * The floating controls are looked up in the host activity's layout, so every fragment
     * attached to the same activity gets the same view objects.
     */
    @Override
    public LinearLayout getFloatNumLayout() {
        return activity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return activity.getFloatToTopLayout();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isPrepared) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags come from the base class, and isPrepared is set true in initView. Example:
        // the first visible call with no adapter sets position 1, then calls initList and
        // loadData(70004). A later call with an adapter sets the position to the last visible row
        // index, e.g. 12 if rows up to index 12 are on screen.
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        if (isVisibleToUser) {
            if (isPrepared) {
                // Reset to 1 before the adapter check; the else branch overwrites it.
                presenter.setPosition(1);
                if (recyclerGoodsList.getAdapter() == null) {
                    // If hostActivity is null, nothing is requested and the adapter stays null, so
                    // the next lazyLoad tries again.
                    if (hostActivity != null) {
                        presenter.initList();
                        presenter.loadData(70004);

                    }
                } else {
                    // findLastVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no row
                    // is laid out, and that value is passed on unchanged.
                    presenter.setPosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    // 初始化Presenter
    @Override
    public void initPresenter() {
        // Must run before lazyLoad or onRefresh, because both dereference presenter without a null
        // check.
        presenter = new SnapUpListPresenterImpl(this);
    }

    // 跳转网络设置
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openNetSetting(getActivity());
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    protected void initView() {
        // A missing page id defaults to -1 and a missing index to 1; a missing name or source
        // comes back null.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");


        recyclerGoodsList.setHasFixedSize(true);
        // Kept in a field because lazyLoad reads the last visible position from it and the
        // presenter gets it through getLayoutManager.
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // Must be set before lazyLoad, which does nothing otherwise; this call covers a fragment
        // that is already visible when its view is built.
        isPrepared = true;
        lazyLoad();
        // 设置刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 设置刷新开关
        mSwipeToLoadLayout.setRefreshEnabled(false);

        // Wires only the network-settings link in the error panel; the reload button is handed out
        // through getReloadButton instead.
        initNetSettingClick();

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base-class field; attachToRoot is false, so the container only supplies
        // layout params.
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Tracking runs only once initView has set isPrepared.
        if (isPrepared) {
            LogUtil.debug("SnapUpListFragment--onVisible--pageName-->" + pageName);
            // Re-reads the arguments when pageName is null; pageFrom is not refreshed here. If the
            // argument is missing, the name stays null and "" + pageName sends the text "null".
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            EventTracker.trackPage(getContext(),
                    "" + pageName);
            // The event label is the page number counted from one: pageIndex 0 is sent as "1", and
            // pageId -1 is sent as "-1".
            EventTracker.trackEvent(getContext(), "" + (pageIndex + 1), "", pageName, "" + pageId);

            LogUtil.debug("SnapUpListFragment--onVisible--pageName-->" + pageName);
            LogUtil.debug("SnapUpListFragment--onVisible--pageId-->" + pageId);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh path. initView disables refresh on the layout, so this runs only once
        // refresh is enabled again on it.
        presenter.loadData(70001);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the ViewBinder; the getters below return null from then
        // until the view is bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return activity.getFloatButtonLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return activity.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return activity.getFloatNumTotal();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Written on every resume and pause of any instance, so it reflects the last such call
        // across all list fragments.
        resumeState = 1;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 0;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}

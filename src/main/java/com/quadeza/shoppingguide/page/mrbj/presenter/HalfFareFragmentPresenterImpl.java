/*
 * Binds one half-price round's fragment to the shared goods list. prepareList hands the view's
 * widgets to GoodsListPresenter and then builds the list. After that, the base class calls params
 * for every page it requests, and each call reads the round from the view again.
 */
package com.quadeza.shoppingguide.page.mrbj.presenter;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of one half-price round (route mrbj/goods) in the shared goods list; the float button
 * is the activity's.
 */
public class HalfFareFragmentPresenterImpl extends GoodsListPresenter implements HalfFareFragmentPresenter {
    private final HalfFareGoodsListView view;

    public HalfFareFragmentPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        updatePosition(position);
    }

    @Override
    public void prepareList() {
        // The views must be stored before initList runs, because initList reads the activity and
        // the recycler view set here.
        setViews(view.getAttachedActivity(), view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingView(),
                view.getErrorLayout(), view.getErrorRetryButton(), view.getEmptyBase());
        setFloatButton(view.getFloatBtnLayout());
        initList();
    }

    @Override
    protected Map<String, Object> params(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("mrbj/goods"));
        params.put("round", ApiParams.encode(view.getRoundShow()));
        params.put("page", ApiParams.encode("" + page));
        return params;
    }
}

/*
 * Connects one ranking tab's views to GoodsListPresenter. initList must run before loadData,
 * because it stores the views and creates the adapter that every load writes into.
 */
package com.quadeza.shoppingguide.page.rank.presenter;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.page.rank.SnapUpListView;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of one ranking tab (route rank/goods with the tab's page id) in the shared goods list;
 * the float button is the activity's.
 */
public class SnapUpListPresenterImpl extends GoodsListPresenter implements SnapUpListPresenter {
    private final SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        updatePosition(position);
    }

    @Override
    public void initList() {
        setViews(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getReloadButton(), view.getEmptyBaseLayout());
        setFloatButton(view.getFloatButtonLayout());
        // super is needed because this override has the same name, and a plain initList call here
        // would recurse without end.
        super.initList();
    }

    @Override
    protected Map<String, Object> params(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("rank/goods"));
        // The page id is read from the view on every request, so each page of one tab asks for the
        // same id.
        params.put("id", ApiParams.encode("" + view.getPageId()));
        params.put("page", ApiParams.encode("" + page));
        return params;
    }
}

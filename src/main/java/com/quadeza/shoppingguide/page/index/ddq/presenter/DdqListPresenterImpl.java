/*
 * Plugs one round into the shared GoodsListPresenter: initList wires the view's widgets and then
 * lets the superclass load pages, which asks params for each page's request.
 */
package com.quadeza.shoppingguide.page.index.ddq.presenter;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqListView;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of the view's round (route ddq/goods) in the shared goods list; the float button is the
 * host's.
 */
public class DdqListPresenterImpl extends GoodsListPresenter implements DdqListPresenter {
    private final IndexDdqListView view;

    public DdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // Set before super.initList runs, so the superclass gets this view's widgets.
        setViews(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getErrorReloadButton(), view.getEmptyLayout());
        setFloatButton(view.getFloatBtnLayout());
        super.initList();
    }

    @Override
    protected Map<String, Object> params(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("ddq/goods"));
        params.put("round", ApiParams.encode(view.getRoundBean().getRound_show()));
        params.put("page", ApiParams.encode("" + page));
        return params;
    }
}

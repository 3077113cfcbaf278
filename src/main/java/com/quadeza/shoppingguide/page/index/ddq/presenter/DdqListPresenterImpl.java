package com.quadeza.shoppingguide.page.index.ddq.presenter;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqListView;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of the view's round (route ddq/goods) through the shared goods list, made when the
 * page first shows: the presenter is made before the page has its activity.
 */
public class DdqListPresenterImpl implements DdqListPresenter {
    private final IndexDdqListView view;
    private GoodsListPresenter list;

    public DdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (list != null) {
            list.updatePosition(position);
        }
    }

    @Override
    public void initList() {
        list = new GoodsListPresenter(view.getHostActivity()) {
            @Override
            protected Map<String, Object> params(int page) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParams.encode("ddq/goods"));
                params.put("round", ApiParams.encode(view.getRoundBean().getRound_show()));
                params.put("page", ApiParams.encode("" + page));
                return params;
            }
        };
        list.setViews(view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingLayout(), view.getErrorLayout(),
                view.getErrorReloadButton(), view.getEmptyLayout());
        list.setFloatButton(view.getFloatBtnLayout());
        list.initList();
    }

    @Override
    public void loadData(int loadType) {
        list.loadData(loadType);
    }
}

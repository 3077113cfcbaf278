package com.quadeza.shoppingguide.page.rank.presenter;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.page.rank.SnapUpListView;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of one ranking tab (route rank/goods with the tab's page id) in the shared goods list;
 * the float button is the activity's. The list is built once the host activity is there.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    private final SnapUpListView view;
    private GoodsListPresenter list;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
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
                params.put("r", ApiParams.encode("rank/goods"));
                params.put("id", ApiParams.encode("" + view.getPageId()));
                params.put("page", ApiParams.encode("" + page));
                return params;
            }
        };
        list.setViews(view.getRecyclerView(), view.getSwipeToLoadLayout(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getReloadButton(), view.getEmptyBaseLayout());
        list.setFloatButton(view.getFloatButtonLayout());
        list.initList();
    }

    @Override
    public void loadData(int loadType) {
        list.loadData(loadType);
    }
}

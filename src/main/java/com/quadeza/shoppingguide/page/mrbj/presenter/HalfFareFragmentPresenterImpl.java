package com.quadeza.shoppingguide.page.mrbj.presenter;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of one half-price round (route mrbj/goods), through the shared goods list logic. The
 * float buttons are the activity's.
 */
public class HalfFareFragmentPresenterImpl implements HalfFareFragmentPresenter {
    private final HalfFareGoodsListView view;
    private GoodsListPresenter list;

    public HalfFareFragmentPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        if (list != null) {
            list.updatePosition(position);
        }
    }

    @Override
    public void prepareList() {
        // the host activity is known only once the page's views exist
        list = new GoodsListPresenter(view.getAttachedActivity()) {
            @Override
            protected Map<String, Object> params(int page) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParams.encode("mrbj/goods"));
                params.put("round", ApiParams.encode(view.getRoundShow()));
                params.put("page", ApiParams.encode("" + page));
                return params;
            }
        };
        list.setViews(view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingView(), view.getErrorLayout(),
                view.getErrorRetryButton(), view.getEmptyBase());
        list.setFloatButton(view.getFloatBtnLayout());
        list.initList();
    }

    @Override
    public void loadData(int loadType) {
        list.loadData(loadType);
    }
}

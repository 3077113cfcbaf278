/*
 * Feeds a gathered-goods screen through GoodsListPresenter. initRecyclerView hands the base class
 * the screen's list, refresh, loading and error views and its float button, then calls initList.
 * params builds the request map for a given page number, always carrying the tag taken from the
 * launching intent.
 */
package com.quadeza.shoppingguide.page.index.nine.presenter;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.page.index.nine.NineGatherView;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The gathered goods of the tag the activity is opened with (extra "intent_tag").
 */
public class NineGatherPresenterImpl extends GoodsListPresenter implements NineGatherPresenter {
    private final NineGatherView view;
    /**
     * Read once in the constructor from the activity's intent; getStringExtra yields null when the
     * extra is absent. It is sent as the tag parameter of every page request.
     */
    private final String tag;

    public NineGatherPresenterImpl(NineGatherView view) {
        this.view = view;
        tag = view.getActivity().getIntent().getStringExtra("intent_tag");
    }

    @Override
    public void initRecyclerView() {
        setViews(view.getActivity(), view.getRecyclerGoodsList(), view.getRefreshLayout(), view.getLinearLoading(),
                view.getLinearErrorReload(), view.getBtnErrorReload(), null);
        setFloatButton(view.getRelativeFloatBtn());
        initList();
    }

    @Override
    protected Map<String, Object> params(int page) {
        Map<String, Object> params = new HashMap<>();
        // The same route name IndexNinePresenter passes to each goods tab's fragment; here it is
        // narrowed by tag instead of a tab id.
        params.put("r", ApiParams.encode("nine/goods"));
        params.put("tag", ApiParams.encode(tag));
        // The page number is sent as text; for example, page 3 becomes "3" before encoding.
        params.put("page", ApiParams.encode("" + page));
        return params;
    }
}

/*
 * Shows the goods list for one route and id. newInstance stores both values in the arguments, and
 * initView builds a presenter whose page parameters read them back. initView also hands the
 * presenter the list, the loading, error, reload and empty views, and the float button of an
 * enclosing layout. lazyLoad then starts the list once the page is both prepared and visible,
 * whichever happens last.
 */
package com.quadeza.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;
import com.quadeza.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A page of the home and 9.9 tabs: a two-column grid of the goods of one route and id. Its float
 * button is the one of the tab around it.
 */
public class GoodsListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private GoodsListPresenter presenter;

    public static GoodsListFragment newInstance(String route, String id) {
        Bundle args = new Bundle();
        args.putString("route", route);
        args.putString("id", id);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
    }

    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_goods_list);
        presenter = new GoodsListPresenter() {
            @Override
            protected Map<String, Object> params(int page) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParams.encode(getArguments().getString("route")));
                params.put("id", ApiParams.encode(getArguments().getString("id")));
                params.put("page", ApiParams.encode("" + page));
                return params;
            }
        };
        presenter.setViews(hostActivity, recyclerView, null, rootView.findViewById(R.id.linear_loading),
                rootView.findViewById(R.id.linear_net_error_reload),
                rootView.findViewById(R.id.btn_net_error_reload), rootView.findViewById(R.id.relative_empty_base));
        presenter.setFloatButton(findFloatButton());
        // The visibility hint may have arrived before the view existed, when lazyLoad returned for
        // want of isPrepared, so the load is tried again here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The visible and prepared checks keep hidden pages from loading and stop the load before
        // initView has built the presenter. The adapter check limits the load to the time before
        // the list has an adapter.
        if (isVisibleToUser && isPrepared && recyclerView.getAdapter() == null) {
            presenter.initList();
            presenter.loadData(70004);
        }
    }

    /**
     * The float button of the nearest enclosing layout that has one.
     */
    private View findFloatButton() {
        // Starts at the page's parent and climbs until the parent is no longer a View.
        // findViewById searches each ancestor's whole subtree, so the nearest ancestor holding any
        // such button wins, and the method returns null if none does.
        for (View view = rootView; view.getParent() instanceof View; ) {
            view = (View) view.getParent();
            View floatButton = view.findViewById(R.id.relative_float_btn);
            if (floatButton != null) {
                return floatButton;
            }
        }
        return null;
    }
}

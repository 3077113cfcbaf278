/*
 * Drives the 9.9 tab. loadData sets the loading state and sends the signed nine/home request on an
 * IO thread with callbacks on the main thread. A successful response goes to show, which fills the
 * navigation row and the tab pager; a failure reveals a reload button. The tabs field is shared:
 * show replaces it on every success and jumpToPage searches it, so jumpToPage finds nothing until
 * a load has succeeded.
 */
package com.quadeza.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quadeza.shoppingguide.model.TabBean;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.index.nine.IndexNineView;
import com.quadeza.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.quadeza.shoppingguide.page.index.nine.bean.ResponseNineHome;
import com.quadeza.shoppingguide.ui.fragment.GoodsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The 9.9 tab: loads the navigation row and the goods tabs (route nine/home), one goods grid a tab.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Starts empty, so jumpToPage before the first successful load does nothing; show replaces the
     * whole list rather than adding to it.
     */
    private List<TabBean> tabs = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 70002 with the loading view, 70001 (pull-to-refresh) without it.
     */
    public void loadData(int loadType) {
        // Any type other than 70001 shows the full-screen loading view. For example, the retry
        // button passes 70002 and so shows it, while a pull-to-refresh relies on its own spinner.
        if (loadType != 70001) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Hidden first, so a retry from the error state does not leave the error layout over the
        // new attempt.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // The route name travels as the encoded r parameter, and the whole map goes through
        // ApiParams.sign with the host activity before the call.
        params.put("r", ApiParams.encode("nine/home"));
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers every callback
        // on the main thread, where the view updates below must happen.
        RetrofitHelper.create("http://mapi.shop.example/")
                .getNineHome(ApiParams.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNineHome>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseNineHome data) {
                        // A non-zero status or missing data is routed into the same onError as a
                        // network failure, so the user sees one error state either way. For
                        // example, status 1 becomes an IllegalStateException with the message
                        // "status 1".
                        if (data.getStatus() != 0 || data.getData() == null) {
                            onError(new IllegalStateException("status " + data.getStatus()));
                        } else {
                            show(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears both the loading view and the refresh spinner, whichever of the
                        // two this load started.
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getRefreshLayout().setRefreshing(false);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        // Retry always passes 70002, so it shows the loading view even when the
                        // failed load was a pull-to-refresh. Each failure sets a new listener that
                        // replaces the previous one.
                        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(70002);
                            }
                        });
                    }
                });
    }

    public void refreshData() {
        loadData(70001);
    }

    /**
     * Selects the tab whose id or name is the page.
     */
    public void jumpToPage(String page) {
        // Selects the first tab whose id or name equals page, then stops. For example, with tabs
        // (id "1", "Food") and (id "2", "Home"), page "Home" or "2" selects index 1. With no
        // match, the pager stays where it is.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId().equals(page) || tabs.get(i).getName().equals(page)) {
                view.getViewPager().setCurrentItem(i);
                return;
            }
        }
    }

    private void show(ResponseNineHome.DataBean data) {
        // The new list is stored in tabs for jumpToPage, and the final local pages is what the
        // pager adapter below captures.
        final List<TabBean> pages = tabs = data.getTabs();
        // The layout manager and adapter are recreated on each success, so a refresh rebuilds the
        // navigation row from the new entries.
        view.getNavigationRecycler().setLayoutManager(
                new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getNavigationRecycler().setAdapter(new NineNavigationAdapter(view.getHostActivity(), data.getNavigation()));
        // A new FragmentStatePagerAdapter is made for each load. Each page is a GoodsListFragment
        // built from the nine/goods route and that tab's id, and the tab's name becomes the page
        // title the strip shows.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GoodsListFragment.newInstance("nine/goods", pages.get(position).getId());
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).getName();
            }
        });
        // The strip is bound to the pager only while it has no tabs yet, which is the first
        // successful load. On later loads it is told to re-read the new adapter instead of being
        // bound again.
        if (view.getTabLayout().getTabCount() == 0) {
            view.getTabLayout().setViewPager(view.getViewPager());
        } else {
            view.getTabLayout().notifyDataSetChanged();
        }
        // Both progress indicators are cleared last, after the content is in place.
        view.getLinearLoading().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
    }
}

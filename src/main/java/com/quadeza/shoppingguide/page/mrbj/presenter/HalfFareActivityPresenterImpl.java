/*
 * Drives the half-price activity screen through one load cycle. loadData shows the loading view
 * and sends the signed mrbj/rounds request on an IO thread, with callbacks on the main thread. A
 * zero status with data goes to showRounds, which sets the pager adapter and binds the tab strip.
 * Any other status, missing data or request failure goes to onError, which shows a reload button
 * that simply runs loadData again.
 */
package com.quadeza.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.ApiResponse;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.mrbj.HalfFareActivityView;
import com.quadeza.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the half-price rounds (route mrbj/rounds) and fills the pager with a goods list page per
 * round, the round titles as the tabs.
 */
public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter {
    private final HalfFareActivityView view;

    public HalfFareActivityPresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Every load, whether first or retry, shows the loading view and hides any earlier error.
        view.getLoadingView().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("mrbj/rounds"));
        RetrofitHelper.create("http://mapi.shop.example/")
                .getRounds(ApiParams.sign(params, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ApiResponse<List<RushBuyRoundBean>> data) {
                        // A bad status is turned into an error so both kinds of failure share one
                        // path; for example, status 2 gives the message "status 2".
                        if (data.getStatus() != 0 || data.getData() == null) {
                            onError(new IllegalStateException("status " + data.getStatus()));
                        } else {
                            showRounds(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading view is stopped here; this screen has no refresh
                        // spinner to clear.
                        view.getLoadingView().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // The listener is set again on each failure and calls loadData, which
                        // hides this layout before the next attempt.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                });
    }

    /**
     * rounds is final, so the adapter reads the same list for the count, the pages and the titles;
     * an empty list gives a pager with no pages.
     */
    private void showRounds(final List<RushBuyRoundBean> rounds) {
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its round, its index and the "mrbj" string.
                // FragmentStatePagerAdapter can call this again for a page whose fragment it
                // removed, and a new fragment is built each time.
                return HalfFareNewGoodsListFragment.newInstance(rounds.get(position), position, "mrbj");
            }

            @Override
            public int getCount() {
                return rounds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return rounds.get(position).getRound_title();
            }
        });
        // The strip is bound on every successful load, after the adapter is set, so it reads the
        // round titles from the new adapter.
        view.getTabLayout().setViewPager(view.getViewPager());
        // The tab background appears only once rounds are shown; the error path leaves it
        // unchanged.
        view.getTabBackground().setVisibility(View.VISIBLE);
        view.getLoadingView().setVisibility(View.GONE);
    }
}

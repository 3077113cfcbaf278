/*
 * Requests the rounds route and, on a good answer, builds a FragmentStatePagerAdapter over the
 * returned list with one createPage page per round, then binds the indicator to the same pager and
 * list. Loading and error views are toggled around the request, and every kind of failure goes to
 * showError, whose button calls loadData again.
 */
package com.quadeza.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The ddq tab: loads the rounds, then fills the pager with a page a round and binds the round
 * strip to it. A failure shows the error view whose button loads again.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Also runs on retries, so the error view left by a previous failure is hidden.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("ddq/rounds"));
        RetrofitHelper.create("http://mapi.shop.example/")
                .getRounds(ApiParams.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // Status 0 with data counts as success; an empty list still builds an adapter,
                    // with no pages.
                    if (answer.getStatus() == 0 && answer.getData() != null) {
                        showRounds(answer.getData());
                    } else {
                        showError();
                    }
                }, e -> showError());
    }

    /**
     * The page of a round.
     */
    protected Fragment createPage(RushBuyRoundBean round, int index) {
        // Overridable so a subclass can supply a different page; index is the round's position in
        // the list.
        return IndexDdqNewListFragment.newInstance(round, index);
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // A new adapter is built on every success, and it keeps the list it was built with.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return createPage(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        view.getRecyclerIndicator().setViewPager(view.getViewPager(), rounds);
        view.getLoadingLayout().setVisibility(View.GONE);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.VISIBLE);
        // Set again on every failure; the new listener replaces the previous one.
        view.getErrorReloadButton().setOnClickListener(v -> loadData());
    }
}

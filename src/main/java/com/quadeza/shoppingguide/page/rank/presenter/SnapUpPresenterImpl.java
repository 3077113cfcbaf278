/*
 * Fetches the ranking tab list on an IO thread and handles the answer on the main thread. A good
 * answer goes to showTabs, which builds a FragmentStatePagerAdapter over that list and ties the
 * tab strip to the pager. A bad status and a network failure both end in onError, which reveals
 * the error layout and makes its button call initTabs again.
 */
package com.quadeza.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.quadeza.shoppingguide.model.TabBean;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.ApiResponse;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.rank.SnapUpListFragment;
import com.quadeza.shoppingguide.page.rank.SnapUpNewView;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the ranking tabs and fills the pager with one goods list a tab; the tab strip follows the
 * pager. A failure shows the activity's error view, whose button loads the tabs again.
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {
    private final SnapUpNewView view;

    public SnapUpPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
        // The error layout is hidden first so that a retry from its button clears the previous
        // failure while the new request runs.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("rank/tabs"));
        RetrofitHelper.create("http://mapi.shop.example/")
                .getTabs(ApiParams.sign(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<List<TabBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ApiResponse<List<TabBean>> response) {
                        // A nonzero status or missing data counts as a failure and takes the same
                        // path as a network error.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            onError(new IllegalStateException("status " + response.getStatus()));
                        } else {
                            showTabs(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // The listener is replaced on each failure, so repeated failures still
                        // leave a single retry handler.
                        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initTabs();
                            }
                        });
                    }
                });
    }

    // the activity finds its pager after initView, so it is read only once the tabs are here
    private void showTabs(final List<TabBean> tabs) {
        HackyViewPager viewPager = view.getViewPager();
        // The activity's support fragment manager holds the tab fragments, and the state adapter
        // may destroy and recreate them as the user pages.
        viewPager.setAdapter(new FragmentStatePagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                TabBean tab = tabs.get(position);
                // Each fragment gets the tab id parsed as an int, the tab name, the tab's index in
                // the list and the fixed source rank.
                return SnapUpListFragment.newInstance(Integer.parseInt(tab.getId()), tab.getName(), position, "rank");
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(viewPager);
    }
}

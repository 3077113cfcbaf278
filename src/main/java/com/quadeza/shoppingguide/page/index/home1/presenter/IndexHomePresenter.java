/*
 * Drives the home tab through IndexHomeView. loadData fetches the tabs and builds a pager adapter
 * over them; the tabs list it fills is also what loadCategoryGrid reads, and pages caches each
 * instantiated page for getChildFragment. The other loaders run on their own, and a failed tab
 * load shows an error view whose button retries all four loads. Every request is built from a
 * route, signed with the host activity and observed on the main thread.
 */
package com.quadeza.shoppingguide.page.index.home1.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.EntryBean;
import com.quadeza.shoppingguide.model.TabBean;
import com.quadeza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.ApiService;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.index.home1.IndexHomeView;
import com.quadeza.shoppingguide.page.index.home1.data.HotSearchData;
import com.quadeza.shoppingguide.ui.fragment.GoodsListFragment;
import com.quadeza.shoppingguide.ui.fragment.base.BaseFragment;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.common.LoginUtil;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home tab's logic: the tabs over a pager of goods grids (route home/goods), the recommended
 * hot word, the sign-in state, the floating ad, the category grid and the search page.
 */
public class IndexHomePresenter {
    /**
     * The same origin tag is used by both search entry points, toSearch and handlePushUrl.
     */
    private static final String SEARCH_FROM = "intent_search_from_normal_start";

    private final IndexHomeView view;
    /**
     * Read live by the pager adapter and by loadCategoryGrid, so it is cleared and refilled in
     * place rather than replaced.
     */
    private final List<TabBean> tabs = new ArrayList<>();
    /**
     * Maps position to page; it is filled as the pager instantiates pages and emptied whenever a
     * new tab list arrives.
     */
    private final SparseArray<BaseFragment> pages = new SparseArray<>();
    /**
     * Never null: it starts as a blank word and is replaced only by a loaded word with assign 1.
     */
    private Goods_Search_Hot_New recommendWord = new Goods_Search_Hot_New();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Creates a fresh service on every call, always against the same base address.
     */
    private static ApiService api() {
        return RetrofitHelper.create("http://mapi.shop.example/");
    }

    /**
     * Sets only the route; callers add more keys before signing.
     */
    private static Map<String, Object> params(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode(route));
        return params;
    }

    private Map<String, Object> sign(Map<String, Object> params) {
        return ApiParams.sign(params, view.getHostActivity());
    }

    /**
     * Loads the tabs and fills the pager with a goods grid a tab; a failure shows the error view.
     */
    public void loadData() {
        // Hidden first, so a retry doesn't keep showing the old error.
        view.getErrorReloadView().setVisibility(View.GONE);
        api().getTabs(sign(params("home/tabs")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-zero status or missing data counts as a failure, just like a network
                    // error.
                    if (response.getStatus() != 0 || response.getData() == null) {
                        showError();
                    } else {
                        showTabs(response.getData());
                    }
                }, e -> showError());
    }

    private void showTabs(List<TabBean> data) {
        // Order matters: tabs is refilled before the new adapter reads getCount, and pages is
        // emptied because the new adapter's pages replace the old ones.
        tabs.clear();
        tabs.addAll(data);
        pages.clear();
        HackyViewPager viewPager = view.getViewPager();
        // Uses the home fragment's child manager, since the pager lives inside that fragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(view.getSupportFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is a goods list given route home/goods and the tab's id.
                return GoodsListFragment.newInstance("home/goods", tabs.get(position).getId());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass may return a page restored from saved state instead of calling
                // getItem; caching here covers both cases.
                BaseFragment page = (BaseFragment) super.instantiateItem(container, position);
                pages.put(position, page);
                return page;
            }
        });
        view.getTabLayout().setViewPager(viewPager);
    }

    private void showError() {
        View errorView = view.getErrorReloadView();
        errorView.setVisibility(View.VISIBLE);
        // Set again on each failure; the retry runs all four loads, not just the tabs.
        errorView.findViewById(R.id.btn_net_error_reload).setOnClickListener(v -> {
            loadData();
            loadSearchRecommend();
            loadSignState();
            loadFloatAd();
        });
    }

    /**
     * Loads the hot words for the search bars and shows the recommended one (assign 1).
     */
    public void loadSearchRecommend() {
        api().getHotWords(sign(params("search/hot-words")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a bad answer the previous hot words and recommendation stay.
                    if (response.getStatus() != 0 || response.getData() == null) {
                        return;
                    }
                    HotSearchData.hotSearchList = response.getData();
                    // There is no break, so with several words of assign 1 the last one wins:
                    // words A(1), B(0), C(1) leave C shown.
                    for (Goods_Search_Hot_New word : response.getData()) {
                        if (word.getAssign() == 1) {
                            recommendWord = word;
                            view.getSearchRecommendView().setText(word.getName());
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Shows the "not signed" block when logged out, else the sign state the server keeps for the user.
     */
    public void loadSignState() {
        Activity activity = view.getHostActivity();
        if (!LoginUtil.isLogin(activity)) {
            // Logged out counts as not signed, and the reminder text is left as it is.
            showSignState(0, null);
            return;
        }
        Map<String, Object> params = params("home/sign-state");
        // Added before signing, so the token is part of the signed parameters.
        params.put("token", ApiParams.encode(LoginUtil.getToken(activity)));
        api().getSignState(sign(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Failures and bad answers leave whichever block is already showing.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        showSignState(response.getData().getSigned(), response.getData().getRemind());
                    }
                }, e -> {
                });
    }

    private void showSignState(int signed, String remind) {
        // Exactly one of the two blocks is visible, and only 1 selects the signed one.
        view.getSignBase().setVisibility(signed == 1 ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed == 1 ? View.GONE : View.VISIBLE);
        // A null reminder keeps the previous text instead of clearing it.
        if (remind != null) {
            ((TextView) view.getNotSignBase().findViewById(R.id.tv_index_home_not_sign_remind)).setText(remind);
        }
    }

    /**
     * Shows the floating ad, if there is one: close hides it, a tap opens its target.
     */
    public void loadFloatAd() {
        api().getFloatAd(sign(params("home/float-ad")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    final EntryBean ad = response.getData();
                    final View adView = view.getDragFloatViewIndexAd();
                    // Hidden on a bad answer, so an ad from an earlier load disappears.
                    if (response.getStatus() != 0 || ad == null) {
                        adView.setVisibility(View.GONE);
                        return;
                    }
                    adView.setVisibility(View.VISIBLE);
                    ImageLoader.loadCornerImage(view.getHostActivity(), ad.getPic(), 0, DimenUtil.dpToPx(4),
                            CornerOptions.CornerType.ALL, view.getFloatContentView());
                    // Close only hides the view; the next successful load shows it again.
                    view.getFloatCloseView().setOnClickListener(v -> adView.setVisibility(View.GONE));
                    view.getFloatContentView().setOnClickListener(v -> IntentHelper.jump(view.getHostActivity(),
                            ad.getJump_type(), ad.getJump_value(), ad.getTitle()));
                }, e -> {
                });
    }

    /**
     * Fills the category grid with the tab names.
     */
    public void loadCategoryGrid() {
        List<String> names = new ArrayList<>();
        // Built from the tabs at call time, so the grid is empty before loadData succeeds and
        // doesn't follow later tab loads.
        for (TabBean tab : tabs) {
            names.add(tab.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    /**
     * Opens the search page with the recommended hot word, or with an empty box before one has loaded.
     */
    public void toSearch() {
        IntentHelper.startSearch(view.getHostActivity(), SEARCH_FROM, recommendWord);
    }

    /**
     * Opens the search page for a pushed keyword.
     */
    public void handlePushUrl(String keyword) {
        // Carries only the name; its other fields stay at the new object's defaults.
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName(keyword);
        IntentHelper.startSearch(view.getHostActivity(), SEARCH_FROM, word);
    }

    public BaseFragment getChildFragment(int position) {
        // Null for any position the pager hasn't instantiated since the last tab load.
        return pages.get(position);
    }

    public void onPageVisible() {
        // Reloads on every visit, so a login made elsewhere shows up here.
        loadSignState();
    }
}

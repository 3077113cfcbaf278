/*
 * Shows a two-level product category screen: a vertical tab strip of top-level categories, a
 * vertical pager whose pages list each category's entries, and a search bar that shows a hot
 * search word. inflateLayout finds the tab strip and pager, marks the fragment prepared and calls
 * lazyLoad. lazyLoad fetches categories only when the fragment is both visible and prepared, and
 * only if the pager has no adapter yet. loadCategories shows a loading panel and requests the
 * category list on an IO thread. Back on the main thread, it turns entry i into tab i and page i,
 * or it shows an error panel whose button retries. Listeners added in initView keep the tab
 * selection and the pager page in step.
 */
package com.quadeza.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quadeza.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quadeza.shoppingguide.page.index.category.bean.ResponseCategoryPro.DataBean;
import com.quadeza.shoppingguide.page.index.category.bean.ResponseCategoryPro.DataBean.SubClassBean;
import com.quadeza.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.quadeza.shoppingguide.page.index.category1.adapter.CategoryLevel2PagerAdapter;
import com.quadeza.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.quadeza.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quadeza.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.quadeza.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.quadeza.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.quadeza.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.quadeza.shoppingguide.page.index.home1.data.HotSearchData;
import com.quadeza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.stat.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    //=============================================================================
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    /*Loading*/
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    /*错误*/
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    //=============================================================================
    Goods_Search_Hot_New hotSearchWord;
    //=============================================================================
    FragmentActivity hostActivity;
    /**
     * A new empty adapter replaces this one on every load; showLevel2Items fills whichever adapter
     * is current.
     */
    CategoryLevel2PagerAdapter levelTwoAdapter;
    /**
     * The tab strip and the pager are found in inflateLayout rather than bound by id, so they are
     * set before lazyLoad first reads them.
     */
    VerticalTabLayout categoryTabLayout;
    XVerticalViewPager categoryViewPager;

    public IndexCategoryPro1Fg() {

    }

    @Override
    protected void lazyLoad() {
        // lazyLoad also runs from inflateLayout, so both flags are needed: visibility alone could
        // arrive before the views exist.
        if (!isVisibleToUser) {
            return;
        }
        if (!isPrepared) {
            return;
        }
        // The hot word is refreshed every time the fragment becomes visible, even when the
        // categories are already loaded.
        updateHotSearchText();
        try {
            // loadCategories sets the adapter before its request returns, so later visibility
            // changes do not fetch again. Any exception here is logged and ignored.
            if (categoryViewPager.getAdapter() == null) {
                loadCategories();
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view with an empty page name each time the fragment becomes visible.
        EventTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isVisibleToUser) {
            return;
        }
    }

    @Override
    protected void initView() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the word chosen by updateHotSearchText. If no word was marked, this is an
                // empty object rather than null.
                IntentHelper.startSearch(hostActivity, "intent_search_from_normal_start", hotSearchWord);
            }
        });
        setupTabListeners();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: the pager is found and configured before isPrepared becomes true,
        // because the lazyLoad call below may use it at once.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        categoryTabLayout = rootView.findViewById(R.id.tab_layout_category_level1);
        categoryViewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
        categoryViewPager.setPageTransformer(false, new VerticalPageTransformer());
        categoryViewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The host activity is kept for its fragment manager and resources, which loadCategories
        // and the tab adapter use.
        hostActivity = getActivity();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null. A response that arrives later sees a null
        // linearLoading, goes to showNetErrorView, and does nothing there.
        ButterKnife.unbind(this);
    }

    public void d() {
    }

    @Override
    public void onRefresh() {
        // A refresh always rebuilds the adapter and fetches again, whether or not the categories
        // are already loaded.
        loadCategories();
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 显示热搜词
     **/
    private void updateHotSearchText() {
        if (tvSearch != null) {
            // Keeps the last entry whose assign is 1. For example, with entries A(0), B(1), C(1),
            // C is shown. If no entry matches, the fresh empty object is kept.
            List<Goods_Search_Hot_New> hotSearchList = HotSearchData.hotSearchList;
            LogUtil.info("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hotWord : hotSearchList) {
                if (hotWord.getAssign() == 1) {
                    hotSearchWord = hotWord;
                }
            }
            String hotWordName = hotSearchWord.getName();
            // A null or empty name clears the text, so a word from an earlier call does not stay
            // on screen.
            if (!TextUtils.isEmpty(hotWordName)) {
                tvSearch.setText(hotWordName);
            } else {
                tvSearch.setText("");
            }
        }

    }

    /**
     * tablayout选项监听效果
     **/
    private void setupTabListeners() {
        // Tab i and page i come from the same data index i, so one position value works for both
        // views.
        categoryTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                categoryViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });

        categoryViewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight, while selecting a tab moves the
                // pager. Together they keep the two views in step in both directions.
                categoryTabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 加载分类数据总的标示
     **/
    private void loadCategories() {
        // INVISIBLE hides the content panel while keeping its layout space; it is shown again only
        // when a response succeeds.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        final List<CategoryLevel2Base> categoryLevel2Bases = new ArrayList<>();
        // An empty adapter is installed before the request. This keeps lazyLoad's null check from
        // starting a second fetch while this one is pending.
        levelTwoAdapter = new CategoryLevel2PagerAdapter(hostActivity.getSupportFragmentManager(), categoryLevel2Bases);
        categoryViewPager.setAdapter(levelTwoAdapter);
        // The 80dp gap between vertical pages is filled with white.
        categoryViewPager.setPageMargin(DimenUtil.dpToPx(80.0));
        categoryViewPager.setPageMarginDrawable(new ColorDrawable(hostActivity.getResources().getColor(R.color.color_white)));
        // The error panel is hidden here, so a retry from its button clears it first.
        linearErrorReload.setVisibility(View.GONE);

        Map<String, Object> maps = new HashMap<>();
        // Each parameter is encoded, and then the whole map is signed with the activity before it
        // is sent.
        maps.put("r", ApiParams.encode("home/agg-class"));
        maps.put("type", ApiParams.encode("0"));

        // The request runs on the IO scheduler, and its result comes back on the main thread,
        // where the views can be changed.
        RetrofitHelper.create("http://mapi.guide.example/")
                .getCategoryPro(ApiParams.sign(maps, getActivity()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onResponse(ResponseCategoryPro responseCategoryPro) {
                        // A null response, or a null linearLoading after the view was destroyed,
                        // takes the error path instead.
                        if (responseCategoryPro != null && linearLoading != null) {
                            LogUtil.info("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                            List<DataBean> datas = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();

                            // Entry i yields one tab and one page. The page holds a type 4 header
                            // if the name is non-empty, then a type 2 banner if the banner is
                            // non-empty, then one type 1 cell per sub class. For example, a named
                            // entry with a banner and three sub classes gives five items, all with
                            // parentPosition i.
                            for (int i = 0; i < datas.size(); i++) {
                                DataBean dataBean = datas.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                categoryLevel1List.add(categoryLevel1);

                                //设置第二级标题内容父类
                                String titleTwoBase = dataBean.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                // With an empty name, the base keeps no id or name but is still
                                // added below, so page i still matches tab i.
                                if (!TextUtils.isEmpty(titleTwoBase)) {
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(titleTwoBase);

                                    CategoryLevel2 hotBody = new CategoryLevel2();
                                    hotBody.setParentPosition(i);
                                    hotBody.setC_id(dataBean.getCid());
                                    hotBody.setItem_type(4);
                                    hotBody.setTitle(dataBean.getName());
                                    hotBody.setJump_type(dataBean.getJump_type());
                                    hotBody.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(hotBody);
                                }

                                //设置第二级标题内容父类banner
                                String titleTwoBanner = dataBean.getBanner();
                                if (!TextUtils.isEmpty(titleTwoBanner)) {
                                    CategoryLevel2 hotBody = new CategoryLevel2();
                                    hotBody.setParentPosition(i);
                                    hotBody.setC_id(dataBean.getCid());
                                    hotBody.setItem_type(2);
                                    hotBody.setTitle(dataBean.getName());
                                    hotBody.setPic(titleTwoBanner);
                                    hotBody.setJump_type(dataBean.getJump_type());
                                    hotBody.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(hotBody);
                                }

                                //设置第二级标题内容的子类
                                List<SubClassBean> subClassBeanList = new ArrayList<>();
                                subClassBeanList = dataBean.getSub_class();
                                // Sub class cells take their own name, icon and jump data but keep
                                // the parent's cid.
                                for (SubClassBean subClass : subClassBeanList) {
                                    CategoryLevel2 cell = new CategoryLevel2();
                                    cell.setParentPosition(i);
                                    cell.setC_id(dataBean.getCid());
                                    cell.setItem_type(1);
                                    cell.setTitle(subClass.getName());
                                    cell.setPic(subClass.getIcon());
                                    cell.setJump_type(subClass.getJump_type());
                                    cell.setJump_value(subClass.getJump_value());
                                    categoryLevel2List.add(cell);
                                }
                                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                                categoryLevel2BaseList.add(categoryLevel2Base);
                            }

                            // The loading and content panels are swapped before the data is set,
                            // and tabs are set before pages.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);

                            showLevel1Tabs(categoryLevel1List);
                            showLevel2Items(categoryLevel2BaseList);
                        } else {
                            showNetErrorView();
                        }
                    }

                    @Override
                    public void call(Object o) {
                        // The subscriber is a raw Action1, so the value is cast here to the
                        // response type.
                        onResponse((ResponseCategoryPro) o);
                    }
                }, new rx.functions.Action1() {
                    public void onError(Throwable throwable) {
                        showNetErrorView();
                        LogUtil.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        // The raw error value is cast to Throwable and passed on, so every failure
                        // shows the error panel.
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 设置错误效果
     **/
    private void showNetErrorView() {
        // Once the view is unbound this field is null, and nothing is shown.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The retry listener is set again each time the panel is shown; a tap runs the full
            // load, which hides this panel.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * 加载一级分类
     **/
    public void showLevel1Tabs(List<CategoryLevel1> categoryLevel1List) {
        // Each tab is 45dp high. A new tab adapter is built from the list on every load.
        categoryTabLayout.setTabHeight(DimenUtil.dpToPx(45.0F));
        CategoryLevel1TabAdapter levelOneAdapter = new CategoryLevel1TabAdapter(hostActivity, categoryLevel1List);
        categoryTabLayout.setTabAdapter(levelOneAdapter);
    }

    /**
     * 加载二级分类，adapter刷新数据
     **/
    public void showLevel2Items(List<CategoryLevel2Base> categoryLevel2s) {
        // The pages go to the adapter that loadCategories installed. If no load has set an
        // adapter, the data is dropped.
        if (levelTwoAdapter != null) {
            levelTwoAdapter.setData(categoryLevel2s);
        }
    }

}

/*
 * Runs a search screen in which every query goes through load. load sends the current keyword and
 * the activity filter flag as page 1 of search/goods and gives the answer to
 * SearchNewRecListAdapter. The fields keyword and activityOnly are the shared state: search sets
 * the keyword, the filter row sets the flag, and retry and filter changes reuse the last accepted
 * keyword. The row view holders call back into this activity through the three listener
 * interfaces.
 */
package com.quadeza.shoppingguide.page.search1;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.search1.adapter.SearchNewRecListAdapter;
import com.quadeza.shoppingguide.page.search1.adapter.vh.SearchNewBrandVH;
import com.quadeza.shoppingguide.page.search1.adapter.vh.SearchNewFilterActivityVH;
import com.quadeza.shoppingguide.page.search1.adapter.vh.SearchNewFilterWordsVH;
import com.quadeza.shoppingguide.page.search1.bean.ResponseSearchGoods;
import com.quadeza.shoppingguide.page.search1.bean.SearchResultBrandBean;
import com.quadeza.shoppingguide.page.search1.model.SearchData;
import com.quadeza.shoppingguide.page.search1.model.SearchFilterData;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.recycler.BrandDetailRecSpaceItemDecoration;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索: a keyword box over the result list. Started with the keyword in extra "intent_keyword";
 * a tapped word searches that word, the activity filter searches the keyword again with
 * activity 1 or 0, and an empty keyword searches nothing.
 */
public class SearchNewActivity extends BaseActivity implements SearchNewBrandVH.OnBrandClickListener,
        SearchNewFilterWordsVH.OnWordClickListener, SearchNewFilterActivityVH.OnFilterChangeListener {
    /**
     * Callers put the starting keyword under this key. A missing or blank value leaves the list
     * empty until the user searches.
     */
    public static final String INTENT_KEYWORD = "intent_keyword";

    private EditText editKeyword;
    private RecyclerView recyclerView;
    private View linearLoading;
    private View linearNetErrorReload;
    private SearchNewRecListAdapter adapter;
    /**
     * Holds the last trimmed, non-blank keyword; load always sends this value, not the current
     * text in the box.
     */
    private String keyword;
    /**
     * Sent as activity 1 or 0, and passed back into the filter row so the row shows the flag after
     * each reload.
     */
    private boolean activityOnly;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        editKeyword = findViewById(R.id.edit_search_keyword);
        recyclerView = findViewById(R.id.recycler_search_result);
        linearLoading = findViewById(R.id.linear_loading);
        linearNetErrorReload = findViewById(R.id.linear_net_error_reload);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_net_error_reload).setOnClickListener(this);
        adapter = new SearchNewRecListAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // A goods cell takes one of the two columns, while the brand, words and filter rows span
        // both.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == SearchNewRecListAdapter.TYPE_GOODS ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new BrandDetailRecSpaceItemDecoration(this, 5));
        recyclerView.setAdapter(adapter);
        String word = intent.getStringExtra(INTENT_KEYWORD);
        editKeyword.setText(word);
        // The box shows the extra exactly as given, while search stores only its trimmed form.
        search(word);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else if (v.getId() == R.id.btn_search) {
            search(editKeyword.getText().toString());
        } else if (v.getId() == R.id.btn_net_error_reload) {
            // Retry repeats the last request exactly, with the same keyword, the same filter flag
            // and page 1.
            load();
        }
    }

    private void search(String word) {
        // For example, "  shoes " becomes the keyword "shoes", while "   " or null returns early
        // and keeps the previous keyword and result.
        if (word == null || word.trim().isEmpty()) {
            return;
        }
        keyword = word.trim();
        load();
    }

    private void load() {
        // The loading view shows and the error view hides before the request, so a retry replaces
        // the error with the loading view.
        linearLoading.setVisibility(View.VISIBLE);
        linearNetErrorReload.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("search/goods"));
        params.put("keyword", ApiParams.encode(keyword));
        // Only page 1 is ever requested; this activity never asks for a later page.
        params.put("page", ApiParams.encode("1"));
        params.put("activity", ApiParams.encode(activityOnly ? "1" : "0"));
        RetrofitHelper.create("http://mapi.shop.example/").getSearchGoods(ApiParams.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSearchGoods>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseSearchGoods data) {
                        // A nonzero status or missing data is sent to onError, so the loading view
                        // hides and the retry view shows, just as for a network failure.
                        if (data.getStatus() != 0 || data.getData() == null) {
                            onError(new IllegalStateException("status " + data.getStatus()));
                            return;
                        }
                        ResponseSearchGoods.Result result = data.getData();
                        linearLoading.setVisibility(View.GONE);
                        // activityOnly is read when the answer arrives, so the filter row shows
                        // the current flag next to this answer's activity text.
                        adapter.setResult(new SearchData(result.getBrand(), result.getWords(),
                                new SearchFilterData(activityOnly, result.getAct_text())), result.getGoods());
                        // The list returns to the top because the adapter replaces every row with
                        // the new result.
                        recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        linearLoading.setVisibility(View.GONE);
                        linearNetErrorReload.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onBrandClick(SearchResultBrandBean brandData) {
        // Opens the matched brand through IntentHelper, passing 2, the brand id and the brand
        // name.
        IntentHelper.jump(this, 2, brandData.getBrand_id(), brandData.getBrand_name());
    }

    @Override
    public void onWordClick(String word) {
        editKeyword.setText(word);
        search(word);
    }

    @Override
    public void onFilterChanged(boolean isChecked) {
        // The keyword stays as it was; only the flag changes, and the same search runs again.
        activityOnly = isChecked;
        load();
    }
}

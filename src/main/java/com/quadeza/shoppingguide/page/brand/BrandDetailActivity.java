/*
 * Screen half of a passive-view pair: it finds its views and hands them out through
 * BrandDetailView, while BrandDetailPresenter does the loading and binding. The presenter must
 * exist before initView runs, since initView calls init and refresh on it. The getters return the
 * views found there.
 */
package com.quadeza.shoppingguide.page.brand;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.brand.presenter.BrandDetailContract;
import com.quadeza.shoppingguide.page.brand.presenter.BrandDetailPresenter;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 品牌详情: the brand's header and its goods grid; started with the brand id in extra "intent_param".
 */
public class BrandDetailActivity extends BaseActivity implements BrandDetailView, OnRefreshListener {
    private BrandDetailContract presenter;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private View linearLoading;
    private View linearNetErrorReload;
    private Button btnNetErrorReload;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandDetailPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        linearLoading = findViewById(R.id.linear_loading);
        linearNetErrorReload = findViewById(R.id.linear_net_error_reload);
        btnNetErrorReload = findViewById(R.id.btn_net_error_reload);
        tvTitle.setText("品牌详情");
        // faded in by the presenter while the list scrolls
        tvTitle.setAlpha(0f);
        // The back row uses this activity's onClick, which handles only the back id and finishes.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        presenter.init();
        // The first load uses 70002, the code CollectPresenter.load names for showing the loading
        // view. A pull-to-refresh in onRefresh uses 70001 instead.
        presenter.refresh(70002);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh(70001);
    }

    /**
     * These getters return fields assigned in initView, so they return null if called before it.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public View getTitleView() {
        return tvTitle;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public View getLoadingView() {
        return linearLoading;
    }

    @Override
    public View getErrorView() {
        return linearNetErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnNetErrorReload;
    }
}

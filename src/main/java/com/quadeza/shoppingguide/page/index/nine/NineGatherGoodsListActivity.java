/*
 * Shows a titled goods list with pull-to-refresh, floating-button views, and loading and
 * network-error panels. It leaves list setup and loading to a NineGatherPresenterImpl, which
 * reaches the views through the NineGatherView getters. The title and tag come from extras on the
 * launching intent. Data is requested in two places: loadDataIfEmpty sets up the list and loads
 * while the list has no adapter, and onRefresh reloads with a different request code. Tapping the
 * back layout finishes the activity.
 */
package com.quadeza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.quadeza.shoppingguide.page.index.nine.presenter.NineGatherPresenterImpl;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.util.intent.IntentUtil;

/**
 * 九块九 聚合商品列表页面
 */

public class NineGatherGoodsListActivity extends BaseActivity implements
        OnRefreshListener, NineGatherView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    private NineGatherPresenter presenter;
    /**
     * This default shows only until initView replaces it with the intent_title extra. An intent
     * without that extra sets title to null.
     */
    private String title = "Title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // The activity itself listens for both the refresh gesture and the back layout's clicks,
        // which it handles in onRefresh and onClick.
        mSwipeToLoadLayout.setOnRefreshListener(NineGatherGoodsListActivity.this);
        linearLeftBack.setOnClickListener(NineGatherGoodsListActivity.this);
        tvGoodsListTitle.setText(title);
        initNetErrorClick();
    }

    @Override
    public void onClick(View v) {
        // Only the back layout's id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_left_back: // 左上角返回按钮
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Passes request code 70001, unlike the 70002 used by the first load in loadDataIfEmpty;
        // the presenter interprets each code.
        presenter.loadData(70001);
    }

    @Override
    protected void initTag() {
        // Prefixes the intent_tag extra with an underscore, so "abc" gives "_abc". Without the
        // extra, string concatenation gives "_null".
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    public void initNetErrorClick() {
        // 跳转到系统设置网络界面
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new NineGatherPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    protected void loadDataIfEmpty() {
        // initRecyclerView is called before loadData. Once the list has an adapter, later calls
        // skip both, which makes this a one-time setup.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initRecyclerView();
            presenter.loadData(70002);
        }
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }
}

/*
 * Passive-view contract for the brand page: the presenter gets the activity and each widget
 * through these getters. BrandDetailActivity implements them by returning views it found in
 * initView.
 */
package com.quadeza.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 品牌详情 - the views BrandDetailPresenter drives.
 */
public interface BrandDetailView {

    Activity getActivity();

    RecyclerView getRecyclerView();

    View getTitleView();

    SwipeToLoadLayout getRefreshLayout();

    View getLoadingView();

    View getErrorView();

    Button getRetryButton();
}

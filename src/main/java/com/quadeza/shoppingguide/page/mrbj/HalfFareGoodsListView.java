/*
 * Defines the contract the goods-list presenter uses to reach one page of half-fare goods.
 * HalfFareNewGoodsListFragment implements it and hands itself to HalfFareFragmentPresenterImpl.
 * Most views come from the fragment's own layout, but the floating-button views belong to the
 * hosting activity.
 */
package com.quadeza.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HalfFareGoodsListView
{

    Activity getAttachedActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * This is the round object read from the fragment arguments; getRoundShow returns its
     * round_show value as cached by the fragment.
     */
    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getPageFrom();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBase();

    /**
     * The floating-button getters, from this one to getToTopLayout, resolve to views owned by
     * HalfFareNewActivity, so every page of the pager shares them.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingView();

    Button getErrorRetryButton();
}

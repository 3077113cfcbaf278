/*
 * Defines what one round's goods list exposes to its presenter: the host activity, the
 * RushBuyRoundBean, the recycler and its layout manager, the pull-to-refresh container, and the
 * empty, loading and error views. IndexDdqNewListFragment implements it and passes itself to
 * DdqListPresenterImpl.
 */
package com.quadeza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getRoundSubtitle();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    /**
     * The list fragment answers this getter, and the float, coordinator and app bar getters below,
     * by forwarding to its parent IndexDdqNewFragment.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    /*加载异常布局*/
    LinearLayout getErrorLayout();

    /*加载布局*/
    LinearLayout getLoadingLayout();

    /*加载异常点击按钮*/
    Button getErrorReloadButton();
}

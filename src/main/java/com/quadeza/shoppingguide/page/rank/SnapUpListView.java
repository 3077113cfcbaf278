/*
 * Lists what a presenter needs from a list page: the host activity, the page identity, the
 * recycler with its layout manager and refresh layout, and the loading, empty, error and
 * floating-button views. SnapUpListFragment implements it, returning its own bound views and
 * forwarding the floating ones to its activity.
 */
package com.quadeza.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getPageId();

    String getPageName();

    String getPageFrom();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatButtonLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();

}

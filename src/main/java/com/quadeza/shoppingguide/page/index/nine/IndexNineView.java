/*
 * Interface the 9.9 tab's screen exposes to IndexNinePresenter. It covers the tab strip and pager
 * for the goods tabs, the horizontal navigation list, and the refresh, loading and error-reload
 * views that the presenter toggles around each load.
 */
package com.quadeza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView {

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    SwipeToLoadLayout getRefreshLayout();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    /**
     * The presenter gives this button a new click listener on each failed load, and the listener
     * retries with the loading view shown.
     */
    Button getBtnErrorReload();
}

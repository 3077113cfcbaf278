/*
 * Defines what IndexDdqNewFragment exposes to IndexDdqPresenterImpl: the host activity, a fragment
 * manager, the tab background and indicator, the pager, and the loading and error views with their
 * reload button. The fragment answers getSupportFragmentManager with its child manager.
 */
package com.quadeza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    /*Tab栏背景*/
    RelativeLayout getTabBackground();

    /*标签Tab栏*/
    RecyclerIndicatorView getRecyclerIndicator();

    /*Viewpager*/
    HackyViewPager getViewPager();

    /*加载布局*/
    LinearLayout getLoadingLayout();

    /*加载异常布局*/
    LinearLayout getErrorLayout();

    /*加载异常点击按钮*/
    Button getErrorReloadButton();

}

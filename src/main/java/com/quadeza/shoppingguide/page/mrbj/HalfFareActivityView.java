/*
 * Defines the contract the half-fare activity presenter uses to reach the screen.
 * HalfFareNewActivity implements it by returning its own fields and hands itself to
 * HalfFareActivityPresenterImpl.
 */
package com.quadeza.shoppingguide.page.mrbj;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareActivityView
{
    HackyViewPager getViewPager();

    BaseActivity getActivity();

    LinearLayout getLoadingView();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    RelativeLayout getTabBackground();

    /**
     * Returns null until HalfFareNewActivity.initView has found the tab layout inside the inflated
     * indicator view.
     */
    CustomTabLayout getTabLayout();
}

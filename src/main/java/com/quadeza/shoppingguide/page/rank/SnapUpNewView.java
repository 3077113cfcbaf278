/*
 * Lists what a presenter reads from the tabbed screen: the activity itself, its pager and tab
 * strip, and the error panel with its reload button.
 */
package com.quadeza.shoppingguide.page.rank;

import android.widget.Button;
import android.widget.LinearLayout;

import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpNewView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();
}

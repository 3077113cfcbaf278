/*
 * The widgets and host objects the home presenter reaches through this interface; it holds no
 * logic.
 */
package com.quadeza.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.MyGridView;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    View getPlaceholderView();

    LinearLayout getStrategyBaseView();

    LinearLayout getStrategyBtn();

    /**
     * Its child fragment manager owns the pager's goods pages.
     */
    Fragment getSupportFragment();

    CustomTabLayout getTabLayout();

    /**
     * The presenter looks up btn_net_error_reload inside it.
     */
    LinearLayout getErrorReloadView();

    /**
     * Shown or hidden according to the float-ad answer.
     */
    LinearLayout getDragFloatViewIndexAd();

    TextView getSearchRecommendView();

    RelativeLayout getSignBaseView();

    /**
     * Must contain tv_index_home_not_sign_remind, which holds the reminder text.
     */
    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    Activity getHostActivity();

    HackyViewPager getViewPager();

    MyGridView getCategoryGrid();

    LinearLayout getFloatCloseView();

    ImageView getFloatContentView();
}

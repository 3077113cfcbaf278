/*
 * Defines the contract through which the personal center presenter reaches the page: getters for
 * its text views, image, layouts and grids, plus the host activity. IndexPersonalCenterFragment
 * implements each getter by returning one of its bound fields and passes itself to
 * PersonalCenterPresenterImpl. Because the fields are nulled when the view is destroyed, these
 * getters return null from then on.
 */
package com.quadeza.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadeza.shoppingguide.ui.widget.MyGridView;

public interface IndexPersonalCenterView {

    LinearLayout getActivityBaseLayout();

    MyGridView getActivityGrid();

    /**
     * In the fragment this returns the base class's hostActivity field, not getActivity().
     */
    Activity getHostActivity();

    TextView getPointNumView();

    TextView getEstimateMonthView();

    LinearLayout getToolsBaseLayout();

    MyGridView getToolsGrid();

    ImageView getUserLogoView();


    TextView getLoginRegisterView();

    RelativeLayout getSignBaseLayout();

    TextView getSignRemindView();

    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindView();

    LinearLayout getPointInfoLayout();

    LinearLayout getPointRulesLayout();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreLayout();

    TextView getEstimateTodayView();

    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    LinearLayout getTkToolsBaseLayout();

    MyGridView getTkToolsGrid();
}

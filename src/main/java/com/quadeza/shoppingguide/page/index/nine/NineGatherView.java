/*
 * Interface a gathered-goods screen exposes to NineGatherPresenterImpl: the goods list with its
 * pull-to-refresh layout, the floating button group with its counters and back-to-top view, the
 * loading and error-reload views, and the activity whose intent supplies the tag.
 */
package com.quadeza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NineGatherView {

    LinearLayout getLinearErrorReload();

    Activity getActivity();

    SwipeToLoadLayout getRefreshLayout();

    RecyclerView getRecyclerGoodsList();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();
}

/*
 * Passive-view contract of the favourites tab: CollectPresenterImpl reaches every widget it
 * toggles through these getters. They cover the editing bar (manage text, the all and invalid
 * check rows with counts, delete), the list with its refresh, loading and error views, and the
 * not-logged-in block.
 */
package com.quadeza.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites tab as its presenter sees it.
 */
public interface CollectView {

    Activity getActivity();

    /**
     * The checked state of this box and of the invalid box decides what delete removes; all wins
     * when both are ticked.
     */
    CheckBox getCheckboxCollectAll();

    TextView getTvCollectManage();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearInvalidCbx();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearCollectDelete();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    TextView getTvLoadingMessage();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearInvalidBase();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    LinearLayout getLinearCollectManage();
}

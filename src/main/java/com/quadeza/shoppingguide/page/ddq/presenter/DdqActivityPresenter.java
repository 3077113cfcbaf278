/*
 * Reuses the tab presenter IndexDdqPresenterImpl for a standalone ddq page, changing only which
 * fragment each round becomes.
 */
package com.quadeza.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.page.ddq.DdqListFragment;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqView;
import com.quadeza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;

/**
 * The ddq page: the tab's logic, with a DdqListFragment a round.
 */
public class DdqActivityPresenter extends IndexDdqPresenterImpl {

    public DdqActivityPresenter(IndexDdqView view) {
        super(view);
    }

    /**
     * Builds the page for one round from the round, its index and its round_title.
     */
    @Override
    protected Fragment createPage(RushBuyRoundBean round, int index) {
        return DdqListFragment.newInstance(round, index, round.getRound_title());
    }
}

/*
 * Adds no members to DdqListPresenterImpl, so every behaviour of a round's list on the ddq page
 * comes from that base class.
 */
package com.quadeza.shoppingguide.page.ddq.presenter;

import com.quadeza.shoppingguide.page.index.ddq.IndexDdqListView;
import com.quadeza.shoppingguide.page.index.ddq.presenter.DdqListPresenterImpl;

/**
 * A round's goods on the ddq page: the tab's list logic.
 */
public class DdqListFragmentPresenter extends DdqListPresenterImpl {

    public DdqListFragmentPresenter(IndexDdqListView view) {
        super(view);
    }
}

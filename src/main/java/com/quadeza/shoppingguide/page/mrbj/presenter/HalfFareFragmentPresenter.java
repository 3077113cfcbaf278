/*
 * Presenter for one round's goods page: it sets the page's pager position, prepares the list, then
 * loads by type.
 */
package com.quadeza.shoppingguide.page.mrbj.presenter;

public interface HalfFareFragmentPresenter {

    void setCurrentPosition(int position);

    /**
     * Sets up the round's goods list; called before the first load.
     */
    void prepareList();

    /**
     * 70004 the first lazy load, 70002 a first load or retry, 70001 a pull-to-refresh.
     */
    void loadData(int loadType);
}

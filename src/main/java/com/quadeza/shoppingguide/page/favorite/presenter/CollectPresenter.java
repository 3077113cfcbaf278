/*
 * Contract of the favourites presenter: init wires the views once, then each load either fetches
 * the favourites or shows the logged-out state.
 */
package com.quadeza.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    /**
     * Sets up the list, the editing bar and the not-logged-in block.
     */
    void init();

    /**
     * Loads the favourites (70002 with the loading view, 70001 without); logged out, shows the
     * not-logged-in block.
     */
    void load(int loadType);
}

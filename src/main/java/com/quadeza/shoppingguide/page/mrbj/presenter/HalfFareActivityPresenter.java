/*
 * Presenter interface for the half-price screen: a single call both fetches and shows its rounds.
 */
package com.quadeza.shoppingguide.page.mrbj.presenter;

public interface HalfFareActivityPresenter {

    /**
     * Loads the half-price rounds and shows them as the pages and tabs of the activity.
     */
    void loadData();
}

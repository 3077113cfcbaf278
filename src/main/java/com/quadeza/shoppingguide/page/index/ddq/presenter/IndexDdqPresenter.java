/*
 * The single entry point the ddq view calls to load its rounds.
 */
package com.quadeza.shoppingguide.page.index.ddq.presenter;

/**
 * Loads the day's snap-up rounds into the pager and its round strip.
 */
public interface IndexDdqPresenter {

    void loadData();
}

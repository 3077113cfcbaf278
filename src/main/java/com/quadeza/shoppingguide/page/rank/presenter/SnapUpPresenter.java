/*
 * One call that fetches the ranking tabs and fills the pager.
 */
package com.quadeza.shoppingguide.page.rank.presenter;

public interface SnapUpPresenter {
    void initTabs();
}

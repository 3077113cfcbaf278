/*
 * The calls a ranking list fragment makes: position, list setup, then loading.
 */
package com.quadeza.shoppingguide.page.rank.presenter;

public interface SnapUpListPresenter {
    void setPosition(int position);

    void initList();

    void loadData(int loadType);
}

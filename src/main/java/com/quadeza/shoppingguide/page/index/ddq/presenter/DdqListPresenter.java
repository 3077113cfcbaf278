/*
 * The steps the presenter of a round's goods list offers to its view.
 */
package com.quadeza.shoppingguide.page.index.ddq.presenter;

/**
 * The goods list of one snap-up round.
 */
public interface DdqListPresenter {

    void updatePosition(int position);

    void initList();

    void loadData(int loadType);
}

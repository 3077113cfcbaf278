/*
 * Interface NineGatherPresenterImpl fulfils: initRecyclerView wires the list's views, and loadData
 * loads by load type.
 */
package com.quadeza.shoppingguide.page.index.nine.presenter;

public interface NineGatherPresenter {

    void initRecyclerView();

    void loadData(int loadType);
}

/*
 * An immutable bundle that SearchNewActivity builds for each answer and that
 * SearchNewRecListAdapter and its header holders read. A null brand or words value makes the
 * adapter leave that row out.
 */
package com.quadeza.shoppingguide.page.search1.model;

import com.quadeza.shoppingguide.page.search1.bean.SearchResultBrandBean;

/**
 * What the search result rows show: the brand, the related words and the activity filter.
 */
public class SearchData {
    private final SearchResultBrandBean brandBean;
    private final SearchWordsData wordsData;
    /**
     * Built fresh for each answer from the flag that is current at that moment.
     */
    private final SearchFilterData filterData;

    public SearchData(SearchResultBrandBean brandBean, SearchWordsData wordsData, SearchFilterData filterData) {
        this.brandBean = brandBean;
        this.wordsData = wordsData;
        this.filterData = filterData;
    }

    public SearchResultBrandBean getBrandBean() {
        return brandBean;
    }

    public SearchWordsData getWordsData() {
        return wordsData;
    }

    public SearchFilterData getFilterData() {
        return filterData;
    }
}

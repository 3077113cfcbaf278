/*
 * The response body of the search request, read by SearchNewActivity. The status and data come
 * from ApiResponse, and Result holds the four fields that the activity splits into SearchData and
 * the goods list.
 */
package com.quadeza.shoppingguide.page.search1.bean;

import com.quadeza.shoppingguide.network.ApiResponse;
import com.quadeza.shoppingguide.page.brand.bean.BrandDetailGoods;
import com.quadeza.shoppingguide.page.search1.model.SearchWordsData;

import java.util.List;

/**
 * Answer of search/goods: the matched brand (or null), related words, the activity filter's text
 * and a page of goods.
 */
public class ResponseSearchGoods extends ApiResponse<ResponseSearchGoods.Result> {

    /**
     * brand and words may be null; the adapter checks both before adding their rows.
     */
    public static class Result {
        private SearchResultBrandBean brand;
        private SearchWordsData words;
        private String act_text;
        private List<BrandDetailGoods> goods;

        public SearchResultBrandBean getBrand() {
            return brand;
        }

        public SearchWordsData getWords() {
            return words;
        }

        public String getAct_text() {
            return act_text;
        }

        public List<BrandDetailGoods> getGoods() {
            return goods;
        }
    }
}

/*
 * Shared static holder; loadSearchRecommend replaces the list on success, so readers see an empty
 * list until then.
 */
package com.quadeza.shoppingguide.page.index.home1.data;

import com.quadeza.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot search words the home tab loaded, for the other search bars.
 */
public class HotSearchData {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}

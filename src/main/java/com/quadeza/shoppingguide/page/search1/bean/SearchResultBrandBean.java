package com.quadeza.shoppingguide.page.search1.bean;

import com.quadeza.shoppingguide.page.brand.bean.BrandDetailInfo;

/**
 * The brand a search keyword matched; the same fields as the brand detail header.
 */
public class SearchResultBrandBean extends BrandDetailInfo {
}

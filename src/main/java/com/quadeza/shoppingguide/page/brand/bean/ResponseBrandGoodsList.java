/*
 * Fixes ApiResponse's data type to a list of BrandDetailGoods for Gson.
 */
package com.quadeza.shoppingguide.page.brand.bean;

import com.quadeza.shoppingguide.network.ApiResponse;

import java.util.List;

public class ResponseBrandGoodsList extends ApiResponse<List<BrandDetailGoods>> {
}

/*
 * Typed answer whose data is a list of goods rows.
 */
package com.quadeza.shoppingguide.page.index.home1.bean;

import com.quadeza.shoppingguide.network.ApiResponse;

import java.util.List;

public class ResponseGoodsList extends ApiResponse<List<MGoodsData>> {
}

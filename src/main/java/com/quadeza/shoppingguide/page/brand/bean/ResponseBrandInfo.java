/*
 * Fixes ApiResponse's data type to a single BrandDetailInfo for Gson.
 */
package com.quadeza.shoppingguide.page.brand.bean;

import com.quadeza.shoppingguide.network.ApiResponse;

public class ResponseBrandInfo extends ApiResponse<BrandDetailInfo> {
}

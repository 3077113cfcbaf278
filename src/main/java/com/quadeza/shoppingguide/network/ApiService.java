package com.quadeza.shoppingguide.network;

import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandGoodsList;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandInfo;
import com.quadeza.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quadeza.shoppingguide.page.index.home1.bean.ResponseGoodsList;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The app's API: one GET at the base URL root, the route in query parameter r.
 */
public interface ApiService {

    @GET("/")
    Observable<ResponseBrandInfo> getBrandInfo(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ResponseBrandGoodsList> getBrandGoods(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ResponseGoodsList> getGoodsList(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getDdqRounds(@QueryMap(encoded = true) Map<String, Object> params);
}

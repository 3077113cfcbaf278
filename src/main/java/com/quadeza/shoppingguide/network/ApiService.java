package com.quadeza.shoppingguide.network;

import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandGoodsList;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandInfo;
import com.quadeza.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quadeza.shoppingguide.page.index.home1.bean.ResponseGoodsList;
import com.quadeza.shoppingguide.page.search1.bean.ResponseSearchGoods;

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
    Observable<ResponseSearchGoods> getSearchGoods(@QueryMap(encoded = true) Map<String, Object> params);
}

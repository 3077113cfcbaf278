/*
 * Retrofit interface in which every method is a GET on the base URL root returning an RxJava
 * Observable; the query map, in particular its r value, alone decides which endpoint answers.
 * Because encoded = true, Retrofit does not escape the map again, so callers must URL-encode
 * values with ApiParams.encode first and then add t and sign with ApiParams.sign. Each call yields
 * an ApiResponse, or a subclass that fixes the type of its data.
 */
package com.quadeza.shoppingguide.network;

import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.model.EntryBean;
import com.quadeza.shoppingguide.model.TabBean;
import com.quadeza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandGoodsList;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandInfo;
import com.quadeza.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quadeza.shoppingguide.page.index.home1.bean.ResponseGoodsList;
import com.quadeza.shoppingguide.page.index.home1.bean.SignStateBean;
import com.quadeza.shoppingguide.page.index.nine.bean.ResponseNineHome;
import com.quadeza.shoppingguide.page.index.personal.bean.PersonalInfo;
import com.quadeza.shoppingguide.page.index.personal.bean.PersonalModules;
import com.quadeza.shoppingguide.page.search1.bean.ResponseSearchGoods;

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

    /**
     * Brand goods arrive as an ApiResponse whose data is a list of BrandDetailGoods.
     */
    @GET("/")
    Observable<ResponseBrandGoodsList> getBrandGoods(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ResponseGoodsList> getGoodsList(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * The tabs of a pager (rank/tabs, home/tabs).
     */
    @GET("/")
    Observable<ApiResponse<List<TabBean>>> getTabs(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ResponseNineHome> getNineHome(@QueryMap(encoded = true) Map<String, Object> params);


    @GET("/")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<SignStateBean>> getSignState(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * One floating ad, so data is a single EntryBean rather than a list.
     */
    @GET("/")
    Observable<ApiResponse<EntryBean>> getFloatAd(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * A delete sent as a GET like every other call. CollectPresenterImpl.delete passes
     * r=collect/delete, the token and a comma-joined id list, and checks only the status.
     */
    @GET("/")
    Observable<ApiResponse<Object>> deleteCollect(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Personal info and personal modules are separate calls, each with its own data type.
     */
    @GET("/")
    Observable<ApiResponse<PersonalInfo>> getPersonalInfo(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<PersonalModules>> getPersonalModules(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * The rounds of a day (ddq/rounds, mrbj/rounds).
     */
    @GET("/")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ResponseSearchGoods> getSearchGoods(@QueryMap(encoded = true) Map<String, Object> params);
}

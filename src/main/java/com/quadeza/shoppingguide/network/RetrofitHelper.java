/*
 * Builds an ApiService proxy for a base URL, using Gson for JSON and RxJava Observables as return
 * types. A system property can redirect every call to another host.
 */
package com.quadeza.shoppingguide.network;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * Setting: when set (e.g. http://127.0.0.1:8080/), it replaces every base URL the code names.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /**
     * One OkHttpClient shared by every service built here, so they all reuse its connection pool
     * and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static ApiService create(String baseUrl) {
        // Read on each create call, so the property affects only services built after it is set.
        String setting = System.getProperty(BASE_URL_PROPERTY);
        if (!TextUtils.isEmpty(setting)) {
            baseUrl = setting;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}

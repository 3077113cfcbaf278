/*
 * Checks that a request map encoded and signed through ApiParams is accepted by the local server,
 * and that changing a value after signing makes the server answer with status 1. Both calls go
 * synchronously through toBlocking().first(), so no looper idling is needed. The server runs for
 * the whole class.
 */
package com.quadeza.shoppingguide.network;

import static org.junit.Assert.assertEquals;

import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    private static Map<String, Object> brandRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("list/brand-detail"));
        params.put("brand_id", ApiParams.encode("101"));
        // sign is given both encoded values, r and brand_id, before anything else changes the map.
        return ApiParams.sign(params, RuntimeEnvironment.getApplication());
    }

    @Test
    public void signedRequestReachesTheStandInServer() {
        ResponseBrandInfo answer = RetrofitHelper.create("http://mapi.shop.example/")
                .getBrandInfo(brandRequest()).toBlocking().first();
        assertEquals(0, answer.getStatus());
        assertEquals("Lumen Home", answer.getData().getBrand_name());
    }

    @Test
    public void paramChangedAfterSigningIsRefused() {
        Map<String, Object> params = brandRequest();
        // brand_id is replaced after sign returned, so the map sent carries the signature computed
        // for 101 together with the value 102.
        params.put("brand_id", ApiParams.encode("102"));
        ResponseBrandInfo answer = RetrofitHelper.create("http://mapi.shop.example/")
                .getBrandInfo(params).toBlocking().first();
        // The refusal comes back as a normal answer with a non-zero status, since first() returns
        // instead of throwing.
        assertEquals(1, answer.getStatus());
    }
}

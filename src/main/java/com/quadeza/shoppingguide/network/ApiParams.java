/*
 * Prepares query parameters for ApiService calls: encode URL-encodes one value, and sign returns a
 * copy with a timestamp and an MD5 signature added. The signature covers every entry, including t,
 * so sign must run after all other parameters are in the map.
 */
package com.quadeza.shoppingguide.network;

import android.content.Context;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ApiParams {
    private static final String APP_KEY = "b7c0f6b24335ee10";

    /**
     * URL-encodes a value (UTF-8); null is sent as the empty text.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A copy of the params with t (seconds) and sign: the MD5 hex of the params sorted by key as
     * k=v&k=v, followed by the app key.
     */
    public static Map<String, Object> sign(Map<String, Object> params, Context context) {
        Map<String, Object> signed = new HashMap<>(params);
        signed.put("t", "" + System.currentTimeMillis() / 1000);
        signed.put("sign", signOf(signed));
        return signed;
    }

    static String signOf(Map<String, Object> params) {
        StringBuilder text = new StringBuilder();
        // The TreeMap orders keys by natural string order, so the text does not depend on HashMap
        // iteration; for example, {r=x, page=2, t=9} gives page=2&r=x&t=9 followed by the key.
        // Values are used as stored, which the callers shown have already URL-encoded.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(APP_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            // %032x pads with leading zeros, so a digest whose top byte is zero still yields 32
            // hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

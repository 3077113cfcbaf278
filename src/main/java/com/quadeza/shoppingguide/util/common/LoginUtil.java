/*
 * Stores, reads and removes one token in a private preferences file opened through the application
 * context, so every caller sees the same file. Being logged in means that token is present and
 * non-empty.
 */
package com.quadeza.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The login is a user token kept in SharedPreferences.
 */
public class LoginUtil {
    private static final String PREFS = "user_login";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        // A missing key reads as the empty default, so both no saved token and an empty one count
        // as logged out.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static void logout(Context context) {
        prefs(context).edit().remove(KEY_TOKEN).apply();
    }
}

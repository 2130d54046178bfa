/*
 * Keeps the login token in the application's private "auth" preferences; login and logout write
 * it, and any non-empty token counts as logged in.
 */
package com.galvatro.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvatro.waimai.MyApplication;

/**
 * Login state: the token the backend gave at login, kept in preferences across starts.
 */
public class Auth {
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences prefs() {
        // Fetched on every call; apply updates the in-memory values at once, so a read right after
        // login sees the token.
        return MyApplication.getInstance().getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public static boolean hasLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public static void login(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void logout() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }
}

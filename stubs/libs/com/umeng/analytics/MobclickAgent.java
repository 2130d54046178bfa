/*
 * Stand-in for Umeng analytics' MobclickAgent (the served jar fails bytecode verification under
 * Robolectric, and its collection service can't be had here): logs each page session's start and end.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.d("MobclickAgent", "session start: " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "session end: " + context.getClass().getSimpleName());
    }
}

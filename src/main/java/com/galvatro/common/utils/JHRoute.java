package com.galvatro.common.utils;

import android.content.Context;
import android.content.Intent;

import com.galvatro.waimai.MyApplication;
import com.galvatro.waimai.activity.WebViewActivity;

/** Opens a link the backend hands out: an http(s) page goes to WebViewActivity; other links are ignored. */
public class JHRoute {
    public static void route(String link) {
        if (link == null || !link.matches("(?i)https?://.+")) {
            return;
        }
        Context context = MyApplication.getInstance();
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.URL, link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

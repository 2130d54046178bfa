/*
 * Shows short toasts through the application context; a resource id is resolved to text first, and
 * null or empty text shows nothing.
 */
package com.galvatro.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.galvatro.waimai.MyApplication;

public class ToastUtil {
    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int resId) {
        show(MyApplication.getInstance().getString(resId));
    }
}

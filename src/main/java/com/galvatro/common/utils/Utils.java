package com.galvatro.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /** 0 for null or unparsable text. */
    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** 0 for null or unparsable text. */
    public static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String convertDate(long millis, String pattern) {
        return formatTime(new Date(millis), pattern);
    }

    /** Seconds since the epoch, as the backend sends them. */
    public static String convertDate(String seconds, String pattern) {
        return convertDate(parseLong(seconds) * 1000, pattern);
    }

    public static void LoadStrPicture(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    public static void LoadCircslPicture(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url).asBitmap().into(imageView);
    }
}

/*
 * Static helpers for lenient number parsing, formatting of backend timestamps, Glide image loading
 * and reading content as Base64.
 */
package com.galvatro.common.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /** 0 for null or unparsable text. */
    public static double parseDouble(String s) {
        // Catches Exception, not only NumberFormatException, since Double.parseDouble throws
        // NullPointerException on null.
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
        // A new SimpleDateFormat on each call, in the device's locale and time zone; a bad pattern
        // throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String convertDate(long millis, String pattern) {
        return formatTime(new Date(millis), pattern);
    }

    /** Seconds since the epoch, as the backend sends them. */
    public static String convertDate(String seconds, String pattern) {
        // E.g. "1700000000" becomes 1700000000000 ms; bad text gives 0, which formats as the
        // epoch.
        return convertDate(parseLong(seconds) * 1000, pattern);
    }

    public static void LoadStrPicture(Context context, String url, ImageView imageView) {
        // The application context ties the load to the app rather than to the calling screen's
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    public static void LoadCircslPicture(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single still frame, so animated images don't play.
        Glide.with(context.getApplicationContext()).load(url).asBitmap().into(imageView);
    }

    /** The content at uri, in Base64 without line breaks. */
    public static String readBase64(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream; the whole content is held in
            // memory before encoding.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}

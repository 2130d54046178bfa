/*
 * Sends JSON POST requests over OkGo's shared client in three forms: postUrl hands the raw reply
 * to a callback, postUrlWithBaseResponse parses it into the callback's declared type and splits
 * success from refusal, and postWithObserver wraps a blocking call in a Flowable. newCall builds
 * every request and adds the stored token. postUrl's results return to the main thread through
 * mainHandler.
 */
package com.galvatro.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Flowable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON body to {@link Api#BASE_URL} + path, with the login token in the "token" header.
 * Callbacks run on the main thread.
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The request is tagged with tag, so that OkGo.cancelTag(tag) cancels it. */
    private static Call newCall(Object tag, String url, String json) {
        // A null or empty json sends "{}", so the body is always a JSON object.
        Request.Builder builder = new Request.Builder()
                .url(Api.BASE_URL + url)
                .tag(tag)
                .post(RequestBody.create(JSON, TextUtils.isEmpty(json) ? "{}" : json));
        String token = Auth.getToken();
        if (token != null) {
            builder.header("token", token);
        }
        return client.newCall(builder.build());
    }

    /** The raw reply goes to onSuccess; a failed request to onErrorAnimate. */
    public static void postUrl(Context context, final String url, String json, boolean showLoading,
                               final OnRequestSuccessCallback callback) {
        // Shown before the call and dismissed on either outcome; null when no dialog was asked for
        // or none can be shown.
        final ProgressDialog dialog = showLoading(context, showLoading);
        callback.onBeforeAnimate();
        newCall(context, url, json).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    dismiss(dialog);
                    callback.onErrorAnimate();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here on OkHttp's thread, since reading the body does network I/O; any HTTP
                // status, 404 included, goes to onSuccess.
                final String body = response.body().string();
                mainHandler.post(() -> {
                    dismiss(dialog);
                    callback.onSuccess(url, body);
                });
            }
        });
    }

    /** T is a BaseResponse; onSuccess gets it only when its error is "0". */
    public static <T> void postUrlWithBaseResponse(Context context, final String url, String json, boolean showLoading,
                                                   final OnRequestSuccess<T> callback) {
        // Reads T from the callback's anonymous subclass, e.g. new
        // OnRequestSuccess<BaseResponse<X>>() {}; a callback without its own type argument makes
        // this cast throw.
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        postUrl(context, url, json, showLoading, new OnRequestSuccessCallback() {
            @Override
            public void onSuccess(String url, String data) {
                BaseResponse<?> response;
                try {
                    response = new Gson().fromJson(data, type);
                } catch (Exception e) {
                    callback.onFailure(url, e.getMessage());
                    return;
                }
                // Only an error of exactly "0" succeeds; e.g. error "1" with message "x" calls
                // onFailure(url, "x"), which by default toasts "x".
                if ("0".equals(response.getError())) {
                    callback.onSuccess(url, (T) response);
                } else {
                    callback.onFailure(url, response.getMessage());
                }
            }

            @Override
            public void onBeforeAnimate() {
            }

            @Override
            public void onErrorAnimate() {
                // A network failure passes a null message, which the default toast skips.
                callback.onFailure(url, null);
            }
        });
    }

    /** Emits the raw reply once; a failed request ends in onError. */
    public static Flowable<String> postWithObserver(String url, String json) {
        // Nothing is sent until subscription, and the call blocks the subscribing thread, so
        // subscribe off the main thread.
        return Flowable.fromCallable(() -> {
            try (Response response = newCall(null, url, json).execute()) {
                return response.body().string();
            }
        });
    }

    private static ProgressDialog showLoading(Context context, boolean show) {
        // No dialog for a non-Activity context or for an Activity that is finishing.
        if (!show || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        return ProgressDialog.show(context, null, null, true, true);
    }

    private static void dismiss(ProgressDialog dialog) {
        // Skips a dialog that is already dismissed or has lost its window.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            dialog.dismiss();
        }
    }
}

package com.galvatro.common.utils;

/**
 * Raw-reply callback of {@link HttpUtils#postUrl}.
 */
public interface OnRequestSuccessCallback {
    void onSuccess(String url, String data);

    void onBeforeAnimate();

    void onErrorAnimate();
}

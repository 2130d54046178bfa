package com.galvatro.common.utils;

/**
 * Typed callback of {@link HttpUtils#postUrlWithBaseResponse}; T is read from the subclass.
 */
public class OnRequestSuccess<T> {
    public void onSuccess(String url, T data) {
    }

    public void onFailure(String url, String message) {
        ToastUtil.show(message);
    }
}

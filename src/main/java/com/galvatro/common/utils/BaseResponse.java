package com.galvatro.common.utils;

/**
 * The backend's reply: error "0" on success, else a message.
 */
public class BaseResponse<T> {
    private String error;
    private String message;
    private T data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

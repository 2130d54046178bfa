package com.galvatro.waimai.utils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import io.reactivex.functions.Function;

/**
 * Parses a raw reply into T, taken from the anonymous subclass: {@code new GsonConvertForRx<X>(){}}.
 */
public abstract class GsonConvertForRx<T> implements Function<String, T> {
    @Override
    public T apply(String json) {
        return new Gson().fromJson(json,
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }
}

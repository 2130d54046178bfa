package com.galvatro.common.utils;

/**
 * Backend addresses and the agreement links the privacy gate receives.
 */
public class Api {
    /** Base URL of the backend; every request path is appended to it. */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static String privacy_protocol;
    public static String privacy_policy;
    public static String protocol;

    /** Map providers: MyApplication.MAP holds one of them. */
    public static final String GAODE = "gaode";
    public static final String GOOGLE = "google";
}

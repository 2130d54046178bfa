/*
 * Reply data holding the WeChat app's appid and appsecret strings.
 */
package com.galvatro.common.model;

public class Data_Get_WeChat {
    public WeChat data;

    public static class WeChat {
        public String app_appid;
        public String app_appsecret;
    }
}

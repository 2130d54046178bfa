/*
 * Keeps the running application in a static field, so code without a Context, such as JHRoute, can
 * start activities, and sets up Hawk storage when the process starts.
 */
package com.galvatro.waimai;

import android.app.Application;

import com.galvatro.common.utils.Api;
import com.orhanobut.hawk.Hawk;

public class MyApplication extends Application {
    /** The map the order pages show: Api.GAODE or Api.GOOGLE. */
    public static String MAP = Api.GAODE;
    public static String WX_APP_ID;
    public static String WX_APP_APPSECRET;

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }
}

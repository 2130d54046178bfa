// Stand-in for the WeChat OpenSDK's WXAPIFactory (the WeChat sign-in service, which can't be had
// here): its API always answers that WeChat is not available.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return () -> false;
    }
}

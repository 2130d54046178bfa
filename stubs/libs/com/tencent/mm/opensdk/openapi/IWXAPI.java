// Stand-in for the WeChat OpenSDK's IWXAPI (the WeChat sign-in service, which can't be had here):
// only the member the app calls.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    /** Whether the WeChat app is there to sign in with. */
    boolean isWXAppInstalled();
}

package com.galvatro.common.utils;

import android.app.Activity;

import com.galvatro.common.model.Data_WaiMai_PayOrder;

/**
 * Billing stand-in for the Alipay and WeChat Pay SDKs, which can't be had here: it starts no
 * payment and always answers unpaid (onFinish(false)), so the order stays unpaid.
 */
public class WaiMaiPay {
    public interface OnPayListener {
        void onFinish(boolean isSuccess);
    }

    public static void pay(Activity activity, String code, Data_WaiMai_PayOrder data, OnPayListener listener) {
        ToastUtil.show(("wxpay".equals(code) ? "微信" : "支付宝") + "支付不可用，订单未支付");
        listener.onFinish(false);
    }
}

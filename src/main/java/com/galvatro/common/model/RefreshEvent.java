package com.galvatro.common.model;

/** EventBus message; "weixin_pay_success" tells the cashier a WeChat payment went through. */
public class RefreshEvent {
    private final String mMsg;

    public RefreshEvent(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getmMsg() {
        return mMsg;
    }
}

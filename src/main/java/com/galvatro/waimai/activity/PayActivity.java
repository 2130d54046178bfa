package com.galvatro.waimai.activity;

import com.galvatro.common.model.Data_WaiMai_PayOrder;
import com.galvatro.common.utils.WaiMaiPay;

/**
 * Base of the cashier pages: hands the server's pay data to the third-party payment.
 */
public abstract class PayActivity extends BaseActivity {
    protected void DealWithPayOrder(String code, Data_WaiMai_PayOrder data, WaiMaiPay.OnPayListener listener) {
        WaiMaiPay.pay(this, code, data, listener);
    }
}

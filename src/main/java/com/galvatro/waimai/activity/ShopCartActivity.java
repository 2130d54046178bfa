package com.galvatro.waimai.activity;

import android.os.Bundle;
import android.view.Window;

import com.galvatro.waimai.R;

public class ShopCartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}

package com.galvatro.waimai.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Runs initView (which sets the content view) and then initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();
}

/*
 * Shows a back button and a WebView and hands the intent's URL to WebFragment.load for loading.
 */
package com.galvatro.waimai.activity;

import android.webkit.WebView;

import com.galvatro.waimai.R;
import com.galvatro.waimai.home.fragment.WebFragment;

/** Shows the web page whose address comes under {@link #URL}. */
public class WebViewActivity extends BaseActivity {
    public static String URL = "url";

    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        // A missing extra passes null on to WebFragment.load.
        WebFragment.load(webView, getIntent().getStringExtra(URL));
    }
}

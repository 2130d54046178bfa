package com.galvatro.waimai.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvatro.waimai.R;
import com.galvatro.waimai.home.fragment.WebFragment;

/** Shows the web page whose address comes under {@link #URL}; the title bar shows the page's title. */
public class WebViewActivity extends BaseActivity {
    public static String URL = "url";

    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        TextView tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        WebFragment.load(webView, getIntent().getStringExtra(URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

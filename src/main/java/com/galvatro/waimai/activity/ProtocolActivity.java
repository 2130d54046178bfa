/*
 * Shows the privacy agreement screen. The title comes from a string resource with the app name
 * filled in, and the body is a WebView loading a URL that arrives through MyProtocolViewModel.
 * When that data arrives, the three agreement URLs are also copied into static Api fields. Confirm
 * opens MainActivity and closes this screen; cancel only closes it.
 */
package com.galvatro.waimai.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvatro.common.utils.Api;
import com.galvatro.waimai.R;
import com.galvatro.waimai.model.MyProtocolViewModel;

//隐私协议
public class ProtocolActivity extends AppCompatActivity {
    @BindView(R.id.p_title)
    TextView pTitle;
    @BindView(R.id.p_content)
    WebView pContent;
    @BindView(R.id.b_confirm)
    TextView bConfirm;
    @BindView(R.id.b_cancel)
    TextView bCancel;

    private static final String TAG = "jyw";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        // Must follow setContentView, since binding searches the layout it installed; initData
        // relies on pContent being bound.
        ButterKnife.bind(this);

        String title = String.format(getString(R.string.用户隐私协议), getString(R.string.app_name));
        pTitle.setText(title);

        initData();

    }
    private void initData() {

        // The observer is tied to this activity's lifecycle, so it runs only while the screen is
        // active. Any exception while reading the model, such as a null data object, is only
        // printed, leaving the WebView unloaded.
        ViewModelProviders.of(this).get(MyProtocolViewModel.class).getContent().observe(this, model -> {
            if (model != null) {
                try {
                    //初始化 webview
                    Log.d(TAG, "initData: 数据发生变化了... " + model.getData().getPrivacy_protocol());
                    Api.privacy_protocol = model.getData().getPrivacy_protocol();
                    Api.privacy_policy = model.getData().getPrivacy_policy();
                    Api.protocol = model.getData().getProtocol();
                    pContent.loadUrl(Api.privacy_protocol);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick({R.id.b_cancel, R.id.b_confirm})
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only the two ids in the OnClick annotation reach this switch; cancel returns early, so
        // no activity is started.
        switch (view.getId()) {
            case R.id.b_confirm:
                //确认进行授权
                intent.setClass(this, MainActivity.class);
                break;
            case R.id.b_cancel:
                //取消，退出应用
                this.finish();
                return;
        }
        this.startActivity(intent);
        this.finish();
    }
}

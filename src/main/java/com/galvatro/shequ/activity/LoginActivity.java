/*
 * Signs the user in. The login button checks both fields, posts them as JSON to
 * client/passport/login and, on success, hands the returned token to Auth.login and closes the
 * page. Views are looked up by id in initView rather than bound, so no ButterKnife binding is
 * involved.
 */
package com.galvatro.shequ.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatro.common.utils.Auth;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.ToastUtil;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.BaseActivity;
import com.google.gson.JsonObject;

import static com.galvatro.shequ.activity.PersonalActivity.text;

/** Logs in by mobile and password; the token is kept by Auth and the page closes. */
public class LoginActivity extends BaseActivity {
    private EditText etMobile;
    private EditText etPassword;

    /**
     * Static entry point that starts the login page from any context; it needs no extras.
     */
    public static void goLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.str_login);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    /**
     * There is nothing to load, because all setup is done in initView.
     */
    @Override
    protected void initData() {
    }

    private void login() {
        // Both fields are trimmed before the check, so spaces alone count as empty.
        if (text(etMobile).isEmpty() || text(etPassword).isEmpty()) {
            ToastUtil.show(R.string.str_input_empty);
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("mobile", text(etMobile));
        json.addProperty("password", text(etPassword));
        HttpUtils.postUrlWithBaseResponse(this, "client/passport/login", json.toString(), true,
                new OnRequestSuccess<BaseResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<JsonObject> data) {
                        // Expects the reply's data to hold a string token. The page closes only
                        // after Auth has it.
                        Auth.login(data.getData().get("token").getAsString());
                        finish();
                    }
                });
    }
}

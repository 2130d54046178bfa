/*
 * Shows and edits the logged-in member's profile, and also holds the static helpers that the other
 * account screens call. loadMember fetches the member record, post sends key-value pairs as a JSON
 * body and runs a callback once the backend accepts, sendCode checks a mobile before asking for an
 * SMS code, and text reads a trimmed field. Each edit opens a change screen, posts directly and
 * reloads, or uploads a picked image.
 */
package com.galvatro.shequ.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvatro.common.utils.Auth;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.ToastUtil;
import com.galvatro.common.utils.Utils;
import com.galvatro.waimai.MyApplication;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.BaseActivity;
import com.galvatro.waimai.mine.widget.CircleImage;
import com.galvatro.waimai.model.MineProfileBean;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


import butterknife.ButterKnife;

/**
 * The member's page: avatar, nickname, sex, mobile, WeChat binding, password, cancellation,
 * version and log-out. Reloads on every resume, so changes made on the change screens show.
 */
public class PersonalActivity extends BaseActivity {
    /**
     * Request code that marks the avatar picker's result in onActivityResult.
     */
    private static final int PICK_FACE = 1;

    // Set by PersonalActivity_ViewBinding (ButterKnife.bind), which also sends the clicks to onClick.
    TextView tvTitle;
    TextView nameTv;
    TextView sexTv;
    TextView mobileTv;
    TextView statusTv;
    TextView changeTv;
    TextView versionNameTv;
    TextView tvExitLogin;
    ImageView ivBack;
    CircleImage headIv;
    RelativeLayout rlHeader;
    RelativeLayout rlNickname;
    RelativeLayout rlSex;
    RelativeLayout rlPhone;
    RelativeLayout rlBindWechat;
    RelativeLayout rlPassword;
    RelativeLayout rlCancellation;

    /** 0 male, 1 female, -1 unset: the index into R.array.account_sex. */
    private int sexIndex = -1;

    /**
     * Callback that is given the member record once client/member/info answers. It runs only on
     * success.
     */
    public interface OnMember {
        void show(MineProfileBean member);
    }

    // Helpers shared by the account screens.

    /** Asks client/member/info for the logged-in member. */
    public static void loadMember(Context context, OnMember onMember) {
        // No body is sent. The callback receives data.getData() as parsed into MineProfileBean.
        HttpUtils.postUrlWithBaseResponse(context, "client/member/info", null, false,
                new OnRequestSuccess<BaseResponse<MineProfileBean>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<MineProfileBean> data) {
                        onMember.show(data.getData());
                    }
                });
    }

    /** Posts the fields (key, value, key, value...); on success toasts the backend's message and runs done. */
    static void post(Context context, String url, Runnable done, String... fields) {
        JsonObject json = new JsonObject();
        // Fields must come in pairs, with the key at an even index and its value right after. For
        // ("sex", "2") the body is {"sex":"2"}; an odd count reads past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            json.addProperty(fields[i], fields[i + 1]);
        }
        HttpUtils.postUrlWithBaseResponse(context, url, json.toString(), true,
                new OnRequestSuccess<BaseResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<JsonObject> data) {
                        // The toast shows the backend's own message, so callers such as sendCode
                        // need no toast of their own.
                        ToastUtil.show(data.getMessage());
                        done.run();
                    }
                });
    }

    /** Asks the backend to send a code to the mobile; an empty or malformed number is refused. */
    static void sendCode(Context context, EditText mobile) {
        String number = text(mobile);
        // The number must be a 1 followed by exactly ten digits, eleven in all. An empty field, or
        // one with spaces inside, fails here and no request goes out.
        if (!number.matches("1\\d{10}")) {
            ToastUtil.show(R.string.str_mobile_error);
            return;
        }
        // The done callback does nothing, because sending a code changes nothing on this page.
        post(context, "client/passport/sms_code", () -> { }, "mobile", number);
    }

    /**
     * Returns the field's text with leading and trailing spaces trimmed. The empty checks and
     * request values built with it ignore those spaces.
     */
    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.str_personal);
        versionNameTv.setText(versionName());
    }

    @Override
    protected void initData() {
    }

    /**
     * onResume also runs after onCreate, so the first load happens here and initData has nothing
     * to do.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadInfo();
    }

    private void loadInfo() {
        // The application context: the reply may come after this page has closed.
        loadMember(this, member -> {
            Glide.with(getApplicationContext()).load(member.face).placeholder(R.mipmap.ic_default_avatar).into(headIv);
            nameTv.setText(member.nickname);
            // Maps the backend's sex codes to the dialog index: "1" gives 0, "2" gives 1, and
            // anything else gives -1. With -1 the label is blank and no item is checked in the sex
            // dialog.
            sexIndex = "1".equals(member.sex) ? 0 : "2".equals(member.sex) ? 1 : -1;
            sexTv.setText(sexIndex < 0 ? "" : getResources().getStringArray(R.array.account_sex)[sexIndex]);
            mobileTv.setText(member.mobile);
            // An empty or missing wx_openid means no WeChat account is linked.
            statusTv.setText(TextUtils.isEmpty(member.wx_openid) ? R.string.str_wechat_unbound : R.string.str_wechat_bound);
        });
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit_login:
                Auth.logout();
                finish();
                break;
            case R.id.rl_header:
                // Any content provider that offers images can answer. Its result comes back to
                // onActivityResult under PICK_FACE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_FACE);
                break;
            case R.id.rl_nickname:
                startActivity(new Intent(this, ChangeNameActivity.class));
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
            case R.id.rl_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rl_sex:
                new AlertDialog.Builder(this).setSingleChoiceItems(R.array.account_sex, sexIndex, (dialog, which) -> {
                    dialog.dismiss();
                    // Sends the index plus one, which reverses the mapping in loadInfo: choosing
                    // the second item (which is 1) posts "2". loadInfo then reloads the page to
                    // show the change.
                    post(this, "client/member/updatesex", this::loadInfo, "sex", String.valueOf(which + 1));
                }).show();
                break;
            case R.id.rl_bind_wecat:
                // Signing in with WeChat needs the WeChat app; the SDK stand-in reports it missing.
                if (!WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID, true).isWXAppInstalled()) {
                    ToastUtil.show(R.string.str_wechat_unavailable);
                }
                break;
            case R.id.rl_version:
                ToastUtil.show(versionName());
                break;
            case R.id.rl_cancellation:
                // The cancel request is posted only after the user confirms. On success the
                // account is logged out locally and the page closes.
                new AlertDialog.Builder(this).setMessage(R.string.str_cancel_confirm)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> post(this, "client/member/cancel", () -> {
                            Auth.logout();
                            finish();
                        })).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick, and a result with no image uri.
        if (requestCode != PICK_FACE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            // Utils.readBase64 is evaluated before post is called. If it throws, no request is
            // sent and the catch toasts its message; on success the picked uri is drawn at once.
            post(this, "client/member/updateface", () -> Glide.with(getApplicationContext()).load(uri).into(headIv),
                    "face", Utils.readBase64(this, uri));
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }
    }
}

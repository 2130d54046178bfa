/*
 * Resets the password. The mobile field is prefilled from the member record but stays editable,
 * and the verify button sends a code to whatever number it holds. Commit posts the mobile, the
 * code and the new password to client/member/updatepasswd and closes the page on success.
 */
package com.galvatro.shequ.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatro.common.utils.ToastUtil;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.BaseActivity;

import butterknife.ButterKnife;

import static com.galvatro.shequ.activity.PersonalActivity.text;

/** Sets a new password, confirmed by a code sent by SMS to the member's mobile. */
public class ChangePasswordActivity extends BaseActivity {
    // Set by ChangePasswordActivity_ViewBinding (ButterKnife.bind), which also sends the clicks to onClick.
    TextView tvTitle;
    TextView mVerifyBtn;
    ImageView ivBack;
    EditText mMobileEt;
    EditText mVerifyEt;
    EditText mPasswordEt;
    EditText mConfirmPasswordEt;
    Button mCommitBtn;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.str_change_password);
    }

    @Override
    protected void initData() {
        PersonalActivity.loadMember(this, member -> mMobileEt.setText(member.mobile));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.verify_btn:
                PersonalActivity.sendCode(this, mMobileEt);
                break;
            case R.id.commit_btn:
                // These three values are trimmed and must be present. The confirmation field is
                // read separately below, and only after these three pass.
                String mobile = text(mMobileEt), code = text(mVerifyEt), password = text(mPasswordEt);
                if (mobile.isEmpty() || code.isEmpty() || password.isEmpty()) {
                    ToastUtil.show(R.string.str_input_empty);
                } else if (!password.equals(text(mConfirmPasswordEt))) {
                    ToastUtil.show(R.string.str_password_mismatch);
                } else {
                    // The confirmation is not sent. The backend receives only the first password
                    // field.
                    PersonalActivity.post(this, "client/member/updatepasswd", this::finish,
                            "mobile", mobile, "code", code, "passwd", password);
                }
                break;
        }
    }
}

/*
 * Moves the account to a new mobile. initData fills mtvPhone from the member record, and the
 * verify button asks for a code to the number typed in mMobileEt. Commit posts that number, the
 * code and the password to client/member/updatemobile and closes the page once the backend
 * accepts. ButterKnife.bind must run in initView before initData touches any bound field.
 */
package com.galvatro.shequ.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.common.utils.ToastUtil;
import com.galvatro.common.widget.ClearEditText;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.BaseActivity;

import butterknife.ButterKnife;

import static com.galvatro.shequ.activity.PersonalActivity.text;

/**
 * Moves the account to a new mobile (mobile_et), proven by the code sent to it (new_mobile_et)
 * and the account's password (confirm_password_et). mtvPhone shows the current mobile.
 */
public class ChangeMobileActivity extends BaseActivity {
    // Set by ChangeMobileActivity_ViewBinding (ButterKnife.bind), which also sends the clicks to onClick.
    ClearEditText mMobileEt;
    EditText mNewMobileEt;
    EditText mConfirmPasswordEt;
    TextView mVerifyBtn;
    TextView mtvPhone;
    TextView tvTitle;
    Button mCommitBtn;
    ImageView ivBack;
    LinearLayout top;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.str_change_mobile);
    }

    @Override
    protected void initData() {
        PersonalActivity.loadMember(this, member -> mtvPhone.setText(member.mobile));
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
                // All three values are trimmed, so input made only of spaces counts as empty and
                // stops the request.
                String mobile = text(mMobileEt), code = text(mNewMobileEt), password = text(mConfirmPasswordEt);
                if (mobile.isEmpty() || code.isEmpty() || password.isEmpty()) {
                    ToastUtil.show(R.string.str_input_empty);
                } else {
                    // finish runs only from the success callback, so a refused change keeps the
                    // page open for another try.
                    PersonalActivity.post(this, "client/member/updatemobile", this::finish,
                            "mobile", mobile, "code", code, "passwd", password);
                }
                break;
        }
    }
}

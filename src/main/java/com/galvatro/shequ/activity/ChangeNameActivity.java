/*
 * Edits the member's nickname. initData prefills the field from client/member/info, and any click
 * other than back posts the trimmed name to client/member/updatename, closing the page on success.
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

/** Changes the member's nickname. */
public class ChangeNameActivity extends BaseActivity {
    // Set by ChangeNameActivity_ViewBinding (ButterKnife.bind), which also sends the clicks to onClick.
    ImageView mBackIv;
    TextView mTitleTv;
    EditText mNameEt;
    Button mCommitBtn;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.str_change_name);
    }

    @Override
    protected void initData() {
        PersonalActivity.loadMember(this, member -> mNameEt.setText(member.nickname));
    }

    /**
     * Only the back view is tested by id, so every other bound click, the commit button included,
     * falls through to the save path.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
            return;
        }
        String name = mNameEt.getText().toString().trim();
        // A name made only of spaces trims to empty and is refused before any request.
        if (name.isEmpty()) {
            ToastUtil.show(R.string.str_name_empty);
            return;
        }
        PersonalActivity.post(this, "client/member/updatename", this::finish, "nickname", name);
    }
}

/*
 * Shows the member's balance by loading the member through PersonalActivity.loadMember and writing
 * its money field into the balance view.
 */
package com.galvatro.waimai.activity;

import android.view.View;
import android.widget.TextView;

import com.galvatro.shequ.activity.PersonalActivity;
import com.galvatro.waimai.R;

/** The member's balance; the mine tab's "allow_tixian" ("1") says whether it can be withdrawn. */
public class WaimaiBalanceActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_waimai_balance);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.str_balance);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Any other value, or no extra at all, hides the withdraw entry.
        findViewById(R.id.tv_tixian).setVisibility("1".equals(getIntent().getStringExtra("allow_tixian")) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        TextView tvBalance = findViewById(R.id.tv_balance);
        // The balance stays empty until the member callback arrives.
        PersonalActivity.loadMember(this, member -> tvBalance.setText(member.money));
    }
}

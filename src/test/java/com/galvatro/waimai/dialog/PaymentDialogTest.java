/*
 * Shows PaymentDialog in a plain host activity with a given amount and balance, and records each
 * confirmation in paid as "code json". JUnit makes a new instance for each test, so paid starts
 * empty in each.
 */
package com.galvatro.waimai.dialog;

import static com.galvatro.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvatro.waimai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The payment dialog: its confirm hands the listener the selection; a zero balance can't be chosen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentDialogTest {
    private final List<String> paid = new ArrayList<>();

    private PaymentDialog show(double amount, double balance) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentDialog dialog = new PaymentDialog(host, "1003", amount, balance, (json, code) -> paid.add(code + " " + json));
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmHandsTheListenerTheSelection() {
        // 30 against a balance of 100 preselects balance; picking WeChat replaces it, and the JSON
        // then carries no use_money.
        PaymentDialog single = show(30, 100);
        assertTrue(single.findViewById(R.id.ivMoney).isSelected());
        click(single.findViewById(R.id.clWechat));
        click(single.findViewById(R.id.btConfirm));
        assertEquals("wxpay {\"order_id\":\"1003\",\"code\":\"wxpay\"}", paid.get(0));
        assertFalse(single.isShowing());

        // 150 against 100 can't be paid from balance alone, so the default is Alipay with
        // use_money set to 1.
        PaymentDialog combined = show(150, 100);
        click(combined.findViewById(R.id.btConfirm));
        assertEquals("alipay {\"order_id\":\"1003\",\"code\":\"alipay\",\"use_money\":1}", paid.get(1));
    }

    @Test
    public void zeroBalanceCannotBeChosen() {
        // With a zero balance the balance row won't select, and confirming with nothing chosen
        // calls no listener.
        PaymentDialog dialog = show(0, 0);
        click(dialog.findViewById(R.id.clMoney));
        click(dialog.findViewById(R.id.btConfirm));
        assertFalse(dialog.findViewById(R.id.ivMoney).isSelected());
        assertTrue(paid.isEmpty());
    }
}

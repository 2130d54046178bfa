/*
 * Checks the payment screen against the backend while logged in as member 1, whose record is kept
 * so balance changes can be read straight from the server data. open() adds an unpaid copy of
 * order 1001 under id 1003 and opens the screen the way the checkout would. Each test therefore
 * starts from state "0" and a balance of 100.00. The order object stays in the field, so whatever
 * the server changes on it shows up in later assertions.
 */
package com.galvatro.waimai.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.server;
import static com.galvatro.TestSupport.waitFor;
import static com.galvatro.waimai.activity.ConfirmOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The payment page: balance payment settled at the stand-in, third-party payment unpaid, the combined-mode balance row. */
@RunWith(RobolectricTestRunner.class)
public class ToPayNewActivityTest {
    private JsonObject order;
    private JsonObject member;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
        member = BackendServer.find(server.data.getAsJsonArray("members"), "uid", "1");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** An unpaid order 1003 of the amount at the stand-in, and its payment page as the checkout opens it. */
    private ToPayNewActivity open(String amount) {
        JsonArray orders = server.data.getAsJsonArray("orders");
        // deepCopy keeps order 1001 unchanged; setting state to 0 and removing money_paid makes
        // the copy unpaid.
        order = BackendServer.find(orders, "order_id", "1001").deepCopy();
        order.addProperty("order_id", "1003");
        order.addProperty("state", "0");
        order.addProperty("amount", amount);
        order.remove("money_paid");
        orders.add(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToPayNewActivity.class)
                .putExtra(ToPayNewActivity.ORDER_ID, "1003").putExtra(ToPayNewActivity.MONEY, Double.parseDouble(amount))
                .putExtra(ToPayNewActivity.FROM, ToPayNewActivity.TO_WAIMAI);
        ToPayNewActivity activity = Robolectric.buildActivity(ToPayNewActivity.class, intent).setup().get();
        // The money tip is filled once the screen has its data, so later clicks act on a loaded
        // page.
        waitFor(() -> !text(activity, R.id.tv_money_tip).isEmpty());
        return activity;
    }

    @Test
    public void balancePaysTheOrderAndOpensItsDetails() {
        ToPayNewActivity activity = open("28.50");
        click(activity.findViewById(R.id.bt_confirm));
        waitFor(activity::isFinishing);
        assertEquals("1", order.get("state").getAsString());
        // 100.00 − 28.50 = 71.50, since balance is the default choice when it covers the amount.
        assertEquals("71.50", member.get("money").getAsString());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra(SwipeBaseActivity.ORDER_ID));
    }

    @Test
    public void backToAScreenThisAppHasNotOnlyLeaves() {
        // This intent has no MONEY extra and sets FROM to TO_GROUP; back must finish the screen
        // and start nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToPayNewActivity.class)
                .putExtra(ToPayNewActivity.ORDER_ID, "1001").putExtra(ToPayNewActivity.FROM, ToPayNewActivity.TO_GROUP);
        ToPayNewActivity activity = Robolectric.buildActivity(ToPayNewActivity.class, intent).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thirdPartyPaymentAnswersUnpaid() {
        ToPayNewActivity activity = open("28.50");
        click(activity.findViewById(R.id.cl_ali));
        // Choosing Alipay deselects the balance row when the balance alone covers the order.
        assertFalse(activity.findViewById(R.id.iv_money).isSelected());
        click(activity.findViewById(R.id.bt_confirm));
        waitFor(() -> "支付宝支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A failed third-party payment leaves the order unpaid and the balance at 100.00, and the
        // screen stays open.
        assertEquals("0", order.get("state").getAsString());
        assertEquals("100.00", member.get("money").getAsString());
    }

    @Test
    public void combinedModeBalanceRowTogglesBothWays() {
        ToPayNewActivity activity = open("150.00");
        View money = activity.findViewById(R.id.iv_money);
        // 150.00 is more than the 100.00 balance, so both rows start selected: balance plus
        // Alipay.
        assertTrue(money.isSelected() && activity.findViewById(R.id.iv_ali).isSelected());
        click(activity.findViewById(R.id.cl_money));
        assertFalse(money.isSelected());
        click(activity.findViewById(R.id.cl_money));
        assertTrue(money.isSelected());
        // After the balance row is deselected and then reselected, Alipay still owes 150.00 −
        // 100.00 = 50.00.
        assertEquals("还需支付 ¥50.00", text(activity, R.id.tv_ali_tip));
    }
}

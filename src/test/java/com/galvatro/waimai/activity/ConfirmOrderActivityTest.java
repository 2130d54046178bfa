/*
 * Walks one checkout from start to finish. It logs in, empties the carts, opens goods page "1",
 * adds the item twice, and submits. It then builds ConfirmOrderActivity from the intent the submit
 * recorded. There it checks the totals, picks a red packet, leaves a message and pays. Finally it
 * checks that the cart is empty, that the server's newest order holds these values, and that the
 * payment page was started with the matching extras. text() and choose() are package-visible so
 * that other tests here can reuse them.
 */
package com.galvatro.waimai.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.server;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.galvatro.waimai.model.ShopCart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Checkout from a goods page's cart: the stand-in's totals, a red packet chosen, the order created and the payment page opened. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks item i of the latest single-choice dialog, checking its title. */
    static void choose(int i, String title) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(title, list.getAdapter().getItem(i));
        // No view is passed, and i serves as both position and id, so the dialog's listener gets
        // the same index whose title was just checked.
        list.performItemClick(null, i, i);
    }

    @Test
    public void checkoutWithARedPacketOpensThePaymentPage() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
        // Carts are emptied first so that leftovers cannot change the count or the totals, which
        // assume exactly these two items.
        TestSupport.clearCarts();
        Activity goods = Robolectric.buildActivity(ShopDetailActivity.class, new Intent().putExtra(ShopDetailActivity.PRODUCT_ID, "1")).setup().get();
        // The shop name shows once the goods reply has arrived, so the add taps act on a loaded
        // product.
        waitFor(() -> text(goods, R.id.tv_shop_name).length() > 0);
        click(goods.findViewById(R.id.tvAdd));
        click(goods.findViewById(R.id.tvAdd));
        click(goods.findViewById(R.id.tvSubmit));
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        // 2 × 18.00 + packing 2 × 1.00 + delivery 3.00
        waitFor(() -> text(activity, R.id.tv_tobePaid).equals("¥41.00"));
        assertEquals("老王面馆", text(activity, R.id.tv_shop_name));
        assertEquals("¥3.00", text(activity, R.id.tv_delivery_fee));
        assertEquals("南京东路200号3号楼101", text(activity, R.id.tv_address));

        click(activity.findViewById(R.id.ll_red));
        choose(1, "满减红包 -¥4.00");
        // Choosing the 4.00 red packet takes the 41.00 total down to 37.00.
        waitFor(() -> text(activity, R.id.tv_tobePaid).equals("¥37.00"));
        assertEquals("满减红包 -¥4.00", text(activity, R.id.tv_red));

        ((EditText) activity.findViewById(R.id.et_message)).setText("少放辣");
        click(activity.findViewById(R.id.tv_toPay));
        waitFor(activity::isFinishing);
        // The cart count drops to zero once the order is placed.
        assertEquals(0, ShopCart.allCount());
        JsonArray orders = server.data.getAsJsonArray("orders");
        // The order just created is the last entry in the server's orders array.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("37.00", order.get("amount").getAsString());
        assertEquals("少放辣", order.get("intro").getAsString());
        assertEquals("0", order.get("state").getAsString());
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToPayNewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("order_id").getAsString(), pay.getStringExtra(ToPayNewActivity.ORDER_ID));
        // The MONEY extra is a double equal to the amount paid, 37.0, within 0.001.
        assertEquals(37.0, pay.getDoubleExtra(ToPayNewActivity.MONEY, 0), 0.001);
        assertEquals(ToPayNewActivity.TO_WAIMAI, pay.getStringExtra(ToPayNewActivity.FROM));
    }
}

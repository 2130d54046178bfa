/*
 * Logs in as member 1, opens MainActivity, taps the second bottom-bar tab and reads the orders
 * list. Each row's first line holds the shop name and status, and its second line a summary that
 * starts with the first goods, the item count and the amount. Tapping a row opens
 * OrderDetailsActivity for that order's id.
 */
package com.galvatro.waimai.fragment;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.MainActivity;
import com.galvatro.waimai.activity.OrderDetailsActivity;
import com.galvatro.waimai.activity.SwipeBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The orders tab in MainActivity: the member's orders, newest first; a tap opens the order's details. */
@RunWith(RobolectricTestRunner.class)
public class WaiMai_OrderFragmentTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void ordersTabListsTheMembersOrdersAndOpensOne() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.appbar_bottom);
        // The tap waits until the bar has a second child to tap.
        waitFor(() -> bar.getChildCount() > 1);
        TestSupport.click(bar.getChildAt(1));
        // rv_order is null until the tab's fragment view exists, so it is null-checked before the
        // two rows are counted.
        waitFor(() -> activity.findViewById(R.id.rv_order) != null && ((RecyclerView) activity.findViewById(R.id.rv_order)).getChildCount() == 2);
        RecyclerView list = activity.findViewById(R.id.rv_order);
        // The newer order, from 甜心奶茶, comes first, and order 1001 from 老王面馆 comes second.
        assertEquals("甜心奶茶  待评价", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("老王面馆  配送中", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // startsWith leaves the rest of the summary line unchecked.
        assertTrue(((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString().startsWith("牛肉面等2件  ¥28.50"));
        TestSupport.click(list.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra(SwipeBaseActivity.ORDER_ID));
    }
}

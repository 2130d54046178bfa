/*
 * Opens the shop coupon list for shop "1" as a logged-in member and polls until both rows are
 * bound. The first row is unclaimed and the second already marked. Tapping the first claims it on
 * the server and marks it; then, after the first item is removed from the adapter's data, a tap on
 * the remaining row is checked to claim that row's own coupon.
 */
package com.galvatro.mall.activity;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.mall.adapter.ShopCouponsAdapter;
import com.galvatro.waimai.R;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The shop's coupons: claimed ones marked, a tap claims an unclaimed one. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponsActivityTest {
    /**
     * Stopping the server here runs even when the test fails partway through.
     */
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void tappingAnUnclaimedCouponClaimsItAndMarksTheRow() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCouponsActivity.class).putExtra("shopId", "1");
        ShopCouponsActivity activity = Robolectric.buildActivity(ShopCouponsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvShopCoupons);
        // Rows arrive after the network reply, so the test polls for the two children before
        // reading them.
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("10", ((TextView) row.findViewById(R.id.tvAmount)).getText().toString());
        // ivHasGet is the claimed mark, hidden on the unclaimed first coupon and shown on the
        // second.
        assertEquals(View.GONE, row.findViewById(R.id.ivHasGet).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivHasGet).getVisibility());

        TestSupport.click(row);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.find(TestSupport.server.data.getAsJsonArray("mall_coupons"), "coupon_id", "1")
                .getAsJsonArray("uids").contains(new JsonPrimitive("1")));
        // The mark appears only after the claim reply, so it is polled rather than read once.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.ivHasGet).getVisibility() == View.VISIBLE);

        // With the first row gone, a tap on the other (not bound again) claims its own coupon.
        ((ShopCouponsAdapter) list.getAdapter()).getData().remove(0);
        // The RecyclerView relays out after the data change, so the test polls until one child
        // remains.
        waitFor(() -> list.getChildCount() == 1);
        TestSupport.click(list.findViewHolderForAdapterPosition(0).itemView);
        // The remaining row's coupon was already claimed, so the server's refusal shows that the
        // tap used that row's coupon and not the removed first one.
        waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }
}

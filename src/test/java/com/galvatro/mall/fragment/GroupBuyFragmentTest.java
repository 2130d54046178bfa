/*
 * Opens CommonsActivity against the test server and checks its group-buy list, whose order is
 * newest first. It polls until three rows are laid out, with the h2000dp qualifier making room for
 * all of them. It then checks titles, the first price and that tapping a row starts the group-buy
 * detail page for that row's product id.
 */
package com.galvatro.mall.fragment;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.mall.activity.CommonsActivity;
import com.galvatro.mall.activity.PintuanGoodsDetailsActivity;
import com.galvatro.waimai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** CommonsActivity's group-buy list, newest first; a row opens its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupBuyFragmentTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void listsTheGroupBuyGoodsNewestFirst() throws Exception {
        TestSupport.startServer();
        CommonsActivity activity = Robolectric.buildActivity(CommonsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvProducts);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("拼团商品", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Expected titles in row order, the newest goods first.
        String[] titles = {"不锈钢保温杯", "纯棉短袖T恤", "蓝牙无线耳机"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // The price is prefixed with a full-width yen sign and shown to two decimals.
        assertEquals("￥39.00", ((TextView) list.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());

        // Row 1 is the goods with product id "1", which the started intent carries in
        // INTENT_PARAM_PRODUCTID.
        TestSupport.click(list.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PintuanGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(PintuanGoodsDetailsActivity.INTENT_PARAM_PRODUCTID));
    }
}

/*
 * Runs MyBargainActivity against the test server, with the h2000dp qualifier giving a screen tall
 * enough that every row of a tab is laid out as a child. The list helper reaches a page's fragment
 * through the pager adapter and returns its list only once that fragment has a view, so the tests
 * poll on it. One test checks the tabs, the rows of two states and their buttons for a logged-in
 * member; the other checks that a logged-out visit shows the server's refusal and an empty list.
 */
package com.galvatro.mall.fragment;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.mall.activity.MyBargainActivity;
import com.galvatro.waimai.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** MyBargainActivity's tabs: each lists the member's bargains of its state, with their buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BargainListFragmentTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Returns null until the fragment at that page has created its view, so callers wrap it in
     * waitFor.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        View view = fragment.getView();
        return view == null ? null : view.findViewById(R.id.rvList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aTabListsItsStatesBargainsWithTheirButtons() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
        // A button key the app has no button for.
        JsonObject buttons34 = new JsonObject();
        buttons34.addProperty("remind", "1");
        // Bargain log 34 gets a button map whose only key is one the page has no button for.
        BackendServer.find(TestSupport.server.data.getAsJsonArray("mall_bargains"), "log_id", "34").add("button", buttons34);
        MyBargainActivity activity = Robolectric.buildActivity(MyBargainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpPages);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.stlTabs)).getChildAt(0);
        // The tab strip's first child holds one view per tab, six in all.
        assertEquals(6, tabs.getChildCount());
        assertEquals("我的砍价", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The first tab holds four rows once the reply is bound.
        waitFor(() -> list(pager, 0) != null && list(pager, 0).getChildCount() == 4);
        View voucher = list(pager, 0).getChildAt(3);
        assertEquals("50元代金券", text(voucher, R.id.tv_goods_desc));
        // This row's bottom container holds no buttons.
        assertEquals(0, ((ViewGroup) voucher.findViewById(R.id.ll_bottom_container)).getChildCount());

        // Selecting tab 2 lets its fragment load and lay out its list, which is polled for a
        // single row.
        TestSupport.click(tabs.getChildAt(2));
        waitFor(() -> list(pager, 2) != null && list(pager, 2).getChildCount() == 1);
        View row = list(pager, 2).getChildAt(0);
        assertEquals("保温杯", text(row, R.id.tv_goods_desc));
        assertEquals("待付款", text(row, R.id.tv_order_status));
        ViewGroup buttons = row.findViewById(R.id.ll_bottom_container);
        // The pending-payment row gets two buttons, with cancel order before pay.
        assertEquals(2, buttons.getChildCount());
        assertEquals("取消订单", ((TextView) buttons.getChildAt(0)).getText().toString());
        assertEquals("去支付", ((TextView) buttons.getChildAt(1)).getText().toString());
    }

    @Test
    public void loggedOutTheServersRefusalIsShown() throws Exception {
        TestSupport.startServer();
        MyBargainActivity activity = Robolectric.buildActivity(MyBargainActivity.class).setup().get();
        // Without a login the server's refusal text is shown as a toast, and the first tab's
        // adapter stays empty.
        waitFor(() -> "please log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(activity.findViewById(R.id.vpPages), 0).getAdapter().getItemCount());
    }
}

/*
 * Drives ShopActivity for shop "1" against the test backend and reads the goods rows out of the
 * GoodsFragment's view. It checks the cart bar, the minimum-order gate and the screens that taps
 * start. setUp starts the server and empties the carts before open(), so each test begins with an
 * empty cart. One test edits the server's shop and goods data and then calls open() again, so a
 * fresh activity loads the changed prices. Rows are looked up by title on every call through
 * list() and titles() rather than held in fields.
 */
package com.galvatro.waimai.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.server;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The shop page: header, goods by category, the cart bar and what its ids open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ShopActivityTest {
    private ShopActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.clearCarts();
        open();
    }

    private void open() {
        // Waits for all six titled rows and the shop notice, so no test reads a half-loaded page;
        // categories and goods share this one list of six titles.
        activity = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra(ShopActivity.SHOP_ID, "1")).setup().get();
        waitFor(() -> titles().size() == 6 && text(activity.findViewById(R.id.tv_notice)).equals("本店面条现煮，请耐心等待"));
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String text(int id) {
        return text(activity.findViewById(id));
    }

    /**
     * Returns the GoodsFragment's root view, or null while no such fragment has a view yet;
     * titles() checks for that null, so it can be polled before loading finishes.
     */
    private ViewGroup list() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopActivity.GoodsFragment && f.getView() != null) {
                return (ViewGroup) f.getView();
            }
        }
        return null;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // list() is called again on each pass, so the loop reads whatever view the fragment has at
        // that moment; with no view it yields an empty list.
        for (int i = 0; list() != null && i < list().getChildCount(); i++) {
            titles.add(text(list().getChildAt(i).findViewById(R.id.tv_item_title)));
        }
        return titles;
    }

    private View row(String title) {
        // If the title is absent, indexOf gives -1 and getChildAt returns null, so a mistyped
        // title fails with a NullPointerException at the caller.
        return list().getChildAt(titles().indexOf(title));
    }

    @Test
    public void showsTheShopAndItsGoodsByCategory() {
        assertEquals("老王面馆", text(R.id.tv_shop_name));
        assertEquals(Arrays.asList("招牌面", "牛肉面", "葱油拌面", "小菜", "拍黄瓜", "卤蛋"), titles());
        // 卤蛋 shows the sold-out label in its count view instead of a number.
        assertEquals("已售罄", text(row("卤蛋").findViewById(R.id.tv_item_num)));
    }

    @Test
    public void buildsACartAndSubmitsItOnceItMeetsTheMinimumExactly() {
        // 2.20 + 3 × 6.60 is 22.00, the shop's minimum.
        BackendServer.find(server.data.getAsJsonArray("shops"), "shop_id", "1").addProperty("min_amount", "22");
        BackendServer.find(server.data.getAsJsonArray("goods"), "product_id", "2").addProperty("price", "2.20");
        BackendServer.find(server.data.getAsJsonArray("goods"), "product_id", "3").addProperty("price", "6.60");
        // A second open() builds a new page so it loads the edited minimum and prices; the
        // activity from setUp is left as it was.
        open();
        click(row("拍黄瓜").findViewById(R.id.tv_item_add));
        assertEquals("1", text(row("拍黄瓜").findViewById(R.id.tv_item_num)));
        // One 6.60 item leaves 22.00 − 6.60 = 15.40 short, shown both in the tip and, on submit,
        // as a toast, and no screen opens.
        assertEquals("¥6.60", text(R.id.tvCost));
        assertEquals("还差¥15.40起送", text(R.id.tvTips));
        click(activity.findViewById(R.id.tvSubmit));
        assertEquals("还差¥15.40起送", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(row("葱油拌面").findViewById(R.id.tv_item_add));
        for (int i = 0; i < 3; i++) {
            click(row("拍黄瓜").findViewById(R.id.tv_item_add));
        }
        // 拍黄瓜 goes 1 → 4 → 3, so the cart is 3 × 6.60 + 1 × 2.20 = 22.00 over 4 items; meeting the
        // minimum exactly must clear the tip and let submit through.
        click(row("拍黄瓜").findViewById(R.id.tv_item_minus));
        assertEquals("4", text(R.id.tvCount));
        assertEquals("¥22.00", text(R.id.tvCost));
        assertEquals("", text(R.id.tvTips));
        click(activity.findViewById(R.id.tvSubmit));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(ConfirmOrderActivity.SHOP_ID));
        // Gson compares arrays in order, so the cart must list product 3, added first, before
        // product 2.
        assertEquals(JsonParser.parseString("[{'product_id':'3','num':3},{'product_id':'2','num':1}]"),
                JsonParser.parseString(next.getStringExtra(ConfirmOrderActivity.CART)));
    }

    @Test
    public void noticeGoodsAndCartBarOpenWhatTheirNamesSay() {
        click(activity.findViewById(R.id.ll_notice));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopAnnouncementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(ShopActivity.SHOP_ID));

        // Tapping the row itself, not its add button, opens the goods detail with product id 2.
        click(row("葱油拌面"));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra(ShopDetailActivity.PRODUCT_ID));

        click(row("葱油拌面").findViewById(R.id.tv_item_add));
        // The bottom bar opens the cart sheet, whose text lists the one item just added.
        click(activity.findViewById(R.id.ll_bottom));
        BottomSheetLayout sheet = activity.findViewById(R.id.bottomShopCartSheetLayout);
        assertTrue(text(sheet.getSheetView()).contains("葱油拌面 ×1"));
    }
}

/*
 * Each test builds one screen directly from an Intent and checks what it shows and what its taps
 * start. Tests that read from the backend start it themselves, and tearDown stops it after every
 * test; the map and preview tests use no server data. The cart test fills carts through the goods
 * detail screen's add button, then reads the cart screen, which has one text row per shop.
 */
package com.galvatro.waimai.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The goods detail, the shop notice, the picture preview, the map in its two modes and the cart page. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeShowsTheShopAndCloses() throws Exception {
        TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(ShopAnnouncementActivity.class,
                new Intent().putExtra(ShopActivity.SHOP_ID, "3")).setup().get();
        // The other fields are checked only after the notice text has arrived.
        waitFor(() -> text(activity, R.id.tv_announcment).equals("今日休息"));
        assertEquals("炸鸡小站", text(activity, R.id.tv_shop_name));
        assertEquals("休息中", text(activity, R.id.tv_shop_status));
        // The rating is a float, so it is compared with a 0.01 tolerance.
        assertEquals(4.9f, ((RatingBar) activity.findViewById(R.id.rb_service)).getRating(), 0.01f);
        // The first child of the offers container holds the first offer's text.
        assertEquals("满50减10", ((TextView) ((ViewGroup) activity.findViewById(R.id.all_youhui)).getChildAt(0)).getText().toString());
        click(activity.findViewById(R.id.iv_close));
        // The close icon must finish the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsTheIndexOfTheTotal() {
        // Index 1 of three URLs is the second picture, so the counter reads 2/3: the counter is
        // one-based while the index is zero-based.
        Intent intent = PicturePreviewActivity.intent(RuntimeEnvironment.getApplication(), Arrays.asList("a.jpg", "b.jpg", "c.jpg"), 1);
        Activity activity = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        assertEquals("2/3", text(activity, R.id.tab_viewpager));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("3/3", text(activity, R.id.tab_viewpager));
    }

    /**
     * Builds a map screen from the intent, checks that it holds exactly one marker at the given
     * point with the camera centred there, and returns that marker's options for further checks.
     */
    private static MarkerOptions marker(Intent intent, double lat, double lng) {
        Activity activity = Robolectric.buildActivity(ShopMapActivity.class, intent).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        assertEquals(1, map.getMapScreenMarkers().size());
        MarkerOptions options = map.getMapScreenMarkers().get(0).getOptions();
        assertEquals(new LatLng(lat, lng), options.getPosition());
        assertEquals(new LatLng(lat, lng), map.getCameraPosition().target);
        return options;
    }

    @Test
    public void mapPutsOneMarkerInShopAndRiderMode() {
        // Shop mode: a plain intent carrying lat and lng extras, the same extras the details tab
        // sends.
        marker(new Intent().putExtra("lat", 31.238).putExtra("lng", 121.48), 31.238, 121.48);

        // Rider mode, built through the factory method, also gives the marker a title and uses the
        // distance string as its snippet.
        MarkerOptions rider = marker(ShopMapActivity.getDisplayDeliveryStaffLocationIntent(
                RuntimeEnvironment.getApplication(), 31.24, 121.49, "1.2km"), 31.24, 121.49);
        assertEquals("骑手位置", rider.getTitle());
        assertEquals("1.2km", rider.getSnippet());
    }

    @Test
    public void cartScreenListsEachShopsCartAndOpensItsShop() throws Exception {
        TestSupport.startServer();
        TestSupport.clearCarts();
        // Product 1 twice from shop 1 and product 5 once from another shop, so the cart screen
        // gets two rows.
        Activity noodles = open("1");
        click(noodles.findViewById(R.id.tvAdd));
        click(noodles.findViewById(R.id.tvAdd));
        click(open("5").findViewById(R.id.tvAdd));
        Activity activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        ViewGroup carts = activity.findViewById(R.id.ll_carts);
        // Both rows must be present before their full text is compared.
        waitFor(() -> ((TextView) carts.getChildAt(0)).getText().toString().startsWith("老王面馆")
                && ((TextView) carts.getChildAt(1)).getText().toString().startsWith("甜心奶茶"));
        // 2 × 18.00 = 36.00 for 牛肉面; product 5 costs 15.00.
        assertEquals("老王面馆\n牛肉面 ×2\n合计¥36.00", ((TextView) carts.getChildAt(0)).getText().toString());
        assertEquals("甜心奶茶\n珍珠奶茶 ×1\n合计¥15.00", ((TextView) carts.getChildAt(1)).getText().toString());
        // The second row belongs to shop 2, and a tap on it opens that shop.
        click(carts.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra(ShopActivity.SHOP_ID));
    }

    /**
     * Opens the goods detail for the product and waits until its shop name is filled, which marks
     * the product as loaded.
     */
    private static Activity open(String productId) {
        Activity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra(ShopDetailActivity.PRODUCT_ID, productId)).setup().get();
        waitFor(() -> text(activity, R.id.tv_shop_name).length() > 0);
        return activity;
    }

    @Test
    public void goodsCountChangesTheTotalAndSubmitsTheCartUnlessSoldOut() throws Exception {
        TestSupport.startServer();
        TestSupport.clearCarts();
        Activity activity = open("1");
        assertEquals("牛肉面", text(activity, R.id.tv_comm_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_activity).getVisibility());

        click(activity.findViewById(R.id.tvAdd));
        click(activity.findViewById(R.id.tvAdd));
        assertEquals("2", text(activity, R.id.count));
        // Each tap changes the count by one and the total by 18.00: a count of 2 gives ¥36.00, and
        // then 1 gives ¥18.00.
        assertEquals("¥36.00", text(activity, R.id.tvCost));
        click(activity.findViewById(R.id.tvMinus));
        assertEquals("1", text(activity, R.id.count));
        assertEquals("¥18.00", text(activity, R.id.tvCost));

        click(activity.findViewById(R.id.tvSubmit));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(ConfirmOrderActivity.SHOP_ID));
        // The submitted cart holds only what remains after the minus.
        assertEquals(JsonParser.parseString("[{'product_id':'1','num':1}]"),
                JsonParser.parseString(next.getStringExtra(ConfirmOrderActivity.CART)));

        click(activity.findViewById(R.id.tv_shop_name));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(ShopActivity.SHOP_ID));
        click(activity.findViewById(R.id.iv_shop_call));
        next = shadowOf(activity).getNextStartedActivity();
        // The call icon dials the shop's number through ACTION_DIAL, which needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:02150000001", next.getDataString());

        // Product 4 is sold out, so its sold-out bar replaces the normal add controls.
        Activity soldOut = open("4");
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.ll_sold_out).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.ll_normal).getVisibility());
    }
}

/*
 * Checks both order-detail screens, one drawn with the AMap MapView and one with the Google Maps
 * MapView. setUp starts the server and logs in for each test. open() builds a screen for an order
 * id and waits until the status label reads the expected text. On the AMap screen, the test checks
 * the rider marker and confirms receipt, which changes the server state, then checks the
 * order-again intent. On the Google screen, it opens the review and checks that returning shows a
 * state changed on the server.
 */
package com.galvatro.waimai.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.server;
import static com.galvatro.TestSupport.waitFor;
import static com.galvatro.waimai.activity.ConfirmOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Both order-detail screens: the order, its rider on the map, and the actions the stand-in lists. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * The controller is returned rather than the activity so a caller can replay the lifecycle.
     * Waiting on the status text ensures the order reply is applied before any assertion.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls, String orderId, String state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(SwipeBaseActivity.ORDER_ID, orderId);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        waitFor(() -> text(controller.get(), R.id.tv_order_status).equals(state));
        return controller;
    }

    @Test
    public void amapDetailsShowTheRiderAndConfirmReceipt() {
        OrderDetailsActivity activity = open(OrderDetailsActivity.class, "1001", "配送中").get();
        assertEquals("老王面馆", text(activity, R.id.tv_shop_name));
        // Order 1001 lists two item rows in ll_allcomm.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_allcomm)).getChildCount());
        assertEquals("¥28.50", text(activity, R.id.tv_total_price));
        MapView map = activity.findViewById(R.id.map_staff);
        // The first marker on the AMap map sits at the rider's coordinates from the order data.
        assertEquals(new LatLng(31.2385, 121.4805), map.getMap().getMapScreenMarkers().get(0).getOptions().getPosition());
        click(map);
        Intent rider = shadowOf(activity).getNextStartedActivity();
        // Tapping the map starts a screen whose display-type extra asks for the delivery staff's
        // location.
        assertEquals(ShopMapActivity.DISPLAY_TYPE_DELIVERY_STAFF_LOCATION, rider.getIntExtra(ShopMapActivity.INTENT_VALUE_DISPLAY_TYPE, 0));

        ViewGroup buttons = activity.findViewById(R.id.ll_btn_container);
        assertEquals("确认收货", ((TextView) buttons.getChildAt(0)).getText().toString());
        click(buttons.getChildAt(0));
        // After "确认收货" the label changes to "待评价" and the server's order moves to state "3".
        waitFor(() -> text(activity, R.id.tv_order_status).equals("待评价"));
        assertEquals("3", BackendServer.find(server.data.getAsJsonArray("orders"), "order_id", "1001").get("state").getAsString());

        // 再来一单 checks out the order's items; the shop's cart is not this order.
        assertEquals("再来一单", ((TextView) buttons.getChildAt(1)).getText().toString());
        click(buttons.getChildAt(1));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra(ConfirmOrderActivity.SHOP_ID));
        // SHOP_ID is "1", and the CART extra parses as a JSON array of 2 entries, matching the two
        // item rows above.
        assertEquals(2, JsonParser.parseString(again.getStringExtra(ConfirmOrderActivity.CART)).getAsJsonArray().size());
        assertFalse(again.getBooleanExtra(ConfirmOrderActivity.FROM_CART, false));
    }

    @Test
    public void googleDetailsShowTheRiderAndReviewReturnsToTheNewState() {
        ActivityController<OrderDetailsGMSActivity> controller = open(OrderDetailsGMSActivity.class, "1002", "待评价");
        OrderDetailsGMSActivity activity = controller.get();
        assertEquals("甜心奶茶", text(activity, R.id.tv_shop_name));
        assertEquals("李师傅 13900000002", text(activity, R.id.tv_staff));
        List<Marker> markers = new ArrayList<>();
        ((com.google.android.gms.maps.MapView) activity.findViewById(R.id.map_staff)).getMapAsync(m -> markers.addAll(m.getMarkers()));
        assertEquals(31.239, markers.get(0).getPosition().latitude, 1e-9);
        // For state "待评价", stv_three is hidden and stv_four opens the review screen for the same
        // order id.
        assertEquals(View.GONE, activity.findViewById(R.id.stv_three).getVisibility());
        click(activity.findViewById(R.id.stv_four));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookMerchantEvaluationActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("1002", review.getStringExtra(SwipeBaseActivity.ORDER_ID));
        // reviewed there: back here the new state shows
        BackendServer.find(server.data.getAsJsonArray("orders"), "order_id", "1002").addProperty("state", "4");
        // Replaying pause through resume on this instance makes it fetch the order again. State
        // "4" must then show as "已完成".
        controller.pause().stop().restart().start().resume();
        waitFor(() -> text(activity, R.id.tv_order_status).equals("已完成"));
    }
}

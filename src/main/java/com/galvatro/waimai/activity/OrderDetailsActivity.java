/*
 * Shows one order: the paid amount, the estimated delivery time, the rider's card with an AMap
 * marker, and one button per allowed server action, all redrawn each time show receives the order
 * JSON. show calls the superclass first and then reads the inherited staff and order objects. When
 * staff is null the rider card and map are hidden. The MapView is given each lifecycle call
 * (create, resume, pause, save, destroy) after the superclass call. Taps on the map, call row and
 * tip row reach onClick, which opens the rider map page, the dialer or doAction.
 */
package com.galvatro.waimai.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.classic.common.MultipleStatusView;
import com.galvatro.common.utils.Utils;
import com.galvatro.common.widget.RoundImageView;
import com.galvatro.waimai.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * Order detail with the rider on the AMap map; the order's actions are buttons in ll_btn_container.
 */
public class OrderDetailsActivity extends SwipeBaseActivity {
    RelativeLayout rlStaff;
    TextView tvStaffCall;
    MapView mapStaff;
    MultipleStatusView statusview;
    RoundImageView ivStaffHead;
    TextView tvStaffName;
    TextView tvStaffTable;
    LinearLayout llBtnContainer;
    TextView tvTotal;
    TextView tvEstimatedDeliveryTime;
    /**
     * The one rider marker on the map, kept so the next show can destroy it before adding a new
     * one. Repeated refreshes therefore leave a single marker.
     */
    private Marker marker;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map must receive the saved state before it can draw. This line needs mapStaff to be
        // bound by the time super.onCreate returns.
        mapStaff.onCreate(savedInstanceState);
    }

    @Override
    void show(JsonObject o) {
        super.show(o);
        tvTotal.setText("实付 ¥" + str(o, "amount"));
        tvEstimatedDeliveryTime.setText(str(o, "estimated_time"));
        // Card and map hide together when the order has no rider yet.
        rlStaff.setVisibility(staff == null ? View.GONE : View.VISIBLE);
        mapStaff.setVisibility(staff == null ? View.GONE : View.VISIBLE);
        if (staff != null) {
            tvStaffName.setText(str(staff, "name"));
            tvStaffTable.setText(str(staff, "mobile"));
            tvStaffCall.setText("联系骑手");
            Utils.LoadCircslPicture(this, str(staff, "face"), ivStaffHead);
            // Both coordinates arrive as strings and go through Utils.parseDouble before the
            // LatLng is built.
            LatLng at = new LatLng(Utils.parseDouble(str(staff, "lat")), Utils.parseDouble(str(staff, "lng")));
            if (marker != null) marker.destroy();
            // The marker's snippet is the distance text from distance(), for example "距您2.3公里".
            marker = mapStaff.getMap().addMarker(new MarkerOptions().position(at).title(str(staff, "name")).snippet(distance()));
            // Centres on the rider at zoom 16 with no tilt and no rotation.
            mapStaff.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(at, 16f, 0f, 0f)));
        }
        // The buttons are rebuilt from scratch, so calling show again does not stack duplicates.
        llBtnContainer.removeAllViews();
        for (JsonElement e : o.getAsJsonArray("actions")) {
            String code = str(e.getAsJsonObject(), "code");
            // Only these five codes get a button. Any other code, such as "tip", is skipped here;
            // tip is reached through the bounty row in onClick instead.
            if (!Arrays.asList("cancel", "pay", "confirm", "comment", "again").contains(code)) continue;
            TextView button = new TextView(this);
            button.setText(str(e.getAsJsonObject(), "title"));
            // setPadding takes raw pixels, so the size of the padding changes with screen density.
            button.setPadding(24, 12, 24, 12);
            // Each lambda captures that iteration's own code, so every button fires the action it
            // was built for.
            button.setOnClickListener(v -> doAction(code));
            llBtnContainer.addView(button);
        }
    }

    /** The rider's distance to the delivery address, as the rider map's snippet. */
    String distance() {
        // distanceBetween writes the metres into m[0]. It is divided by 1000 and printed to one
        // decimal: 2340 m becomes "2.3". The result compares the rider's position with the order's
        // lat/lng.
        float[] m = new float[1];
        Location.distanceBetween(Utils.parseDouble(str(staff, "lat")), Utils.parseDouble(str(staff, "lng")),
                Utils.parseDouble(str(order, "lat")), Utils.parseDouble(str(order, "lng")), m);
        return String.format("距您%.1f公里", m[0] / 1000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // None of the branches runs until an order has been loaded.
        if (order == null) return;
        switch (v.getId()) {
            case R.id.map_staff:
                if (staff != null) {
                    // The rider page receives the rider's coordinates and the same distance text
                    // the marker shows.
                    startActivity(ShopMapActivity.getDisplayDeliveryStaffLocationIntent(this,
                            Utils.parseDouble(str(staff, "lat")), Utils.parseDouble(str(staff, "lng")), distance()));
                }
                break;
            case R.id.ll_staff_call:
                dial(str(staff, "mobile"));
                break;
            case R.id.ll_staff_bounty:
                // Tipping is not among the generated buttons, so it is started from its own row.
                doAction("tip");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view does not follow the activity lifecycle by itself. Each override passes the
        // event on after the superclass call.
        mapStaff.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapStaff.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapStaff.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapStaff.onDestroy();
    }
}

/*
 * Shows one point on an AMap map, either a shop's or a delivery rider's location, chosen from the
 * launching intent. onCreate binds the views, passes its saved state to the MapView and then calls
 * initData. initData reads the coordinates and display type from the intent, sets the title and
 * animates the camera to a single marker. The lifecycle overrides pass resume, pause, save and
 * destroy on to the MapView so that it can render and release the map.
 */
package com.galvatro.waimai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.galvatro.waimai.R;
import com.lzy.okgo.OkGo;

public class ShopMapActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * 骑手
     */
    public static final int DISPLAY_TYPE_DELIVERY_STAFF_LOCATION = 0x22;
    /**
     * 店铺
     */
    public static final int DISPLAY_TYPE_SHOP_LOCATION = 0x23;

    /**
     * Extra keys for the display type and for the rider marker's snippet text; the coordinates use
     * the literal keys "lat" and "lng".
     */
    public static final String INTENT_VALUE_DISPLAY_TYPE = "displayType";
    public static final String INTENT_VALUE_MARKER_DESC_FOR_STAFFLOCATION_DISPLAYTYPE = "distanceForDeleveryStaffLocation_DisplayType";

    @BindView(R.id.map)
    MapView map;
    private AMap aMap;
    private MarkerOptions markerOptions;
    private Marker marker;
    /**
     * Set once in initData from the intent. A value other than the two known types leaves the map
     * without a marker and the title unchanged.
     */
    private int displayLocationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_map);
        // Binding must come before map.onCreate because map stays null until ButterKnife fills it;
        // initData comes last because it needs the created MapView.
        ButterKnife.bind(this);
        map.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Builds the rider-mode intent; distance becomes the marker's snippet text. Shop mode is
     * chosen when the type extra is absent.
     */
    public static Intent getDisplayDeliveryStaffLocationIntent(Context context, double lat, double lng, String distance) {
        Intent intent = new Intent(context, ShopMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra(INTENT_VALUE_DISPLAY_TYPE, DISPLAY_TYPE_DELIVERY_STAFF_LOCATION);
        intent.putExtra(INTENT_VALUE_MARKER_DESC_FOR_STAFFLOCATION_DISPLAYTYPE, distance);
        return intent;
    }

    private void initData() {
        // The map is fetched and its zoom buttons hidden only while aMap is null, so a repeated
        // initData call does not redo this.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }

        // Missing extras default to 0, so an intent without coordinates centres the map at
        // latitude 0, longitude 0.
        double locationLat = getIntent().getDoubleExtra("lat", 0);
        double locationLng = getIntent().getDoubleExtra("lng", 0);

        String distance = getIntent().getStringExtra(INTENT_VALUE_MARKER_DESC_FOR_STAFFLOCATION_DISPLAYTYPE);

        LatLng target = new LatLng(locationLat, locationLng);
        // A missing type extra yields -1, which maps to shop mode; for example, an intent carrying
        // only lat and lng shows the shop marker under the title 商家位置.
        displayLocationType = getIntent().getIntExtra(INTENT_VALUE_DISPLAY_TYPE, -1);
        if (displayLocationType == -1){
            displayLocationType = DISPLAY_TYPE_SHOP_LOCATION;
        }
        if (displayLocationType == DISPLAY_TYPE_SHOP_LOCATION) {
            tvTitle.setText("商家位置");
            // 地图初始化标注样式
            addShopMarkersToMap(target);
        } else if (displayLocationType == DISPLAY_TYPE_DELIVERY_STAFF_LOCATION) {
            tvTitle.setText("骑手位置");
            addDeliveryStaffMarkersToMap(target, distance);
        }

        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * 添加骑手坐标
     *
     * @param target 目标点
     * @param desc 描述文字
     */
    private void addDeliveryStaffMarkersToMap(LatLng target, String desc) {
        // CameraPosition receives the target, zoom 18, tilt 30 and bearing 30. The move is
        // animated, with no completion callback.
        changeCamera(
                CameraUpdateFactory.newCameraPosition(new CameraPosition(target, 18f, 30f, 30f)),
                null
        );

        markerOptions = new MarkerOptions()
                .position(target)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_qishou))
                .title(getString(R.string.骑手位置))
                .snippet(desc)
                .draggable(true);

        // Any earlier marker is destroyed before the new one is added, so only one rider marker is
        // shown.
        if (marker != null) marker.destroy();

        marker = aMap.addMarker(markerOptions);
        // showInfoWindow opens the marker's title and snippet bubble at once, without a tap.
        marker.showInfoWindow();
    }

    /**
     * 添加商铺坐标
     *
     * @param latLng 目标点
     */
    private void addShopMarkersToMap(LatLng latLng) {
        changeCamera(
                CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18f, 30f, 30f)),
                null);

        // The shop marker gets no title or snippet, so these options add no text to the info
        // window opened below.
        markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon_in_map))
                .draggable(true);

        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    /**
     * 对镜头进行移动
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // The 1000 is the animation duration in milliseconds; a null callback means nothing runs
        // when the move ends or is cancelled.
        aMap.animateCamera(update, 1000, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, so none of them completes into a
        // destroyed screen, then releases the map.
        OkGo.getInstance().cancelTag(this);
        map.onDestroy();
    }
}

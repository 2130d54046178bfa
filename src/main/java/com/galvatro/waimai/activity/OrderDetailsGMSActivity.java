/*
 * Shows the order detail on Google Maps with buttons that are fixed in the layout. Each button is
 * paired by array index with an action code. show makes a button visible only when the inherited
 * actions list contains its code, and onClick maps the clicked view back to that code for
 * doAction. The rider card and marker follow the same null-staff rule as the AMap page. The
 * MapView receives each lifecycle call.
 */
package com.galvatro.waimai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.coorchice.library.SuperTextView;
import com.galvatro.common.utils.Utils;
import com.galvatro.waimai.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;

/**
 * Order detail with the rider on the Google map; each action has its own button, shown when the
 * server lists that action for the order's state.
 */
public class OrderDetailsGMSActivity extends SwipeBaseActivity {
    SuperTextView stvFour;
    SuperTextView stvThree;
    SuperTextView stvTwo;
    SuperTextView stvOne;
    TextView tvStaff;
    ImageView ivStaffCall;
    MapView mapStaff;
    RelativeLayout rlStaffInfo;
    SuperTextView StvSeven;
    SuperTextView StvEight;
    SuperTextView STvFive;
    SuperTextView mStvSix;
    SuperTextView mTvagain;
    MultipleStatusView multiplestatusview;
    /**
     * Index pairing with buttons: 0 stvOne is "cancel", 1 stvTwo is "pay", and so on up to 8
     * mTvagain, which is "again". Both arrays have nine entries, so reordering either one alone
     * sends taps to the wrong action.
     */
    private static final String[] ACTIONS = {"cancel", "pay", "confirm", "comment", "complain", "tip", "hongbao", "code", "again"};
    private SuperTextView[] buttons;
    private Marker marker;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_details_gms);
        ButterKnife.bind(this);
        // Built after binding, because the view fields are still null before that.
        buttons = new SuperTextView[]{stvOne, stvTwo, stvThree, stvFour, STvFive, mStvSix, StvSeven, StvEight, mTvagain};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapStaff.onCreate(savedInstanceState);
    }

    @Override
    void show(JsonObject o) {
        super.show(o);
        for (int i = 0; i < buttons.length; i++) {
            // For example, if actions holds "pay" and "comment", only stvTwo and stvFour are shown
            // and the rest are GONE.
            buttons[i].setVisibility(actions.contains(ACTIONS[i]) ? View.VISIBLE : View.GONE);
        }
        rlStaffInfo.setVisibility(staff == null ? View.GONE : View.VISIBLE);
        mapStaff.setVisibility(staff == null ? View.GONE : View.VISIBLE);
        if (staff != null) {
            tvStaff.setText(str(staff, "name") + " " + str(staff, "mobile"));
            LatLng at = new LatLng(Utils.parseDouble(str(staff, "lat")), Utils.parseDouble(str(staff, "lng")));
            // The map is handed over asynchronously. The callback removes the old marker, adds the
            // new one, then centres on the position captured in at, at zoom 16.
            mapStaff.getMapAsync(map -> {
                if (marker != null) marker.remove();
                marker = map.addMarker(new MarkerOptions().position(at).title(str(staff, "name")));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 16f));
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (order == null) return;
        // The call icon dials the rider's mobile. The loop below finds no match for it.
        if (v.getId() == R.id.iv_staff_call) dial(str(staff, "mobile"));
        for (int i = 0; i < buttons.length; i++) {
            // Matching is by view identity, and the index then selects the code from ACTIONS.
            if (v == buttons[i]) doAction(ACTIONS[i]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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

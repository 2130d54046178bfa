/*
 * Binds the views of an order-details screen to fields of OrderDetailsActivity and sends clicks on
 * nine views to the activity's single onClick method. The constructor finds each view by resource
 * id under a root view and casts it to the field's type. For clickable views it also attaches a
 * debouncing listener and keeps the view in a private field. unbind reverses both steps: it nulls
 * the activity's view fields, then detaches every listener. It must follow construction and may
 * run only once, because a second call throws.
 */
package com.galvatro.waimai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.MapView;
import com.classic.common.MultipleStatusView;
import com.galvatro.common.widget.ListViewForListView;
import com.galvatro.common.widget.RoundImageView;
import com.galvatro.waimai.R;

/**
 * Holds the bound activity plus one reference per clickable view, so unbind can reach each view it
 * attached a listener to.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * This and the other View fields exist only for unbind to remove listeners; they are not exposed
   * to the activity.
   */
  private View tvOrderStatusClick;

  private View mapStaffClick;

  private View llShopNameClick;

  private View ivSaomaClick;

  private View ivRedbagClick;

  private View ivCallClick;

  private View ivComplainClick;

  /**
   * Kept even though the activity has no matching field, because this view still gets a click
   * listener that must be removed.
   */
  private View llStaffCallClick;

  private View llStaffBountyClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * activity's content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once as a plain View and then cast. The field and the listener
    // therefore share one instance, and the click view field stores that same object for later
    // detaching.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onClick'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    tvOrderStatusClick = view;
    // Debouncing collapses rapid repeated taps before they reach the activity, so onClick is not
    // fired several times by one burst of touches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onClick. The activity must tell click sources
        // apart by the id of v; adding a clickable view here means handling its id there.
        target.onClick(v);
      }
    });
    target.mLayOrderDescription = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'mLayOrderDescription'", LinearLayout.class);
    target.rlStaff = Utils.findRequiredViewAsType(source, R.id.rl_staff, "field 'rlStaff'", RelativeLayout.class);
    target.tvStaffCall = Utils.findRequiredViewAsType(source, R.id.tv_staff_call, "field 'tvStaffCall'", TextView.class);
    // The map view is treated like any other clickable view: its click goes to onClick, not to
    // map-specific callbacks.
    view = Utils.findRequiredView(source, R.id.map_staff, "field 'mapStaff' and method 'onClick'");
    target.mapStaff = Utils.castView(view, R.id.map_staff, "field 'mapStaff'", MapView.class);
    mapStaffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName' and method 'onClick'");
    target.llShopName = Utils.castView(view, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    llShopNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAllcomm = Utils.findRequiredViewAsType(source, R.id.ll_allcomm, "field 'llAllcomm'", LinearLayout.class);
    target.tvDeliveryPrices = Utils.findRequiredViewAsType(source, R.id.tv_delivery_prices, "field 'tvDeliveryPrices'", TextView.class);
    target.tvPackingPrices = Utils.findRequiredViewAsType(source, R.id.tv_packing_prices, "field 'tvPackingPrices'", TextView.class);
    // Cast to the app's own list class rather than the platform ListView, so the layout must
    // declare that exact class for this id.
    target.mYouhuiListview = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'mYouhuiListview'", ListViewForListView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvEstimatedDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_delivery_time, "field 'tvEstimatedDeliveryTime'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPayway = Utils.findRequiredViewAsType(source, R.id.tv_order_payway, "field 'tvOrderPayway'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'ivSaoma' and method 'onClick'");
    target.ivSaoma = Utils.castView(view, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    ivSaomaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redbag, "field 'ivRedbag' and method 'onClick'");
    target.ivRedbag = Utils.castView(view, R.id.iv_redbag, "field 'ivRedbag'", ImageView.class);
    ivRedbagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complain, "field 'ivComplain' and method 'onClick'");
    target.ivComplain = Utils.castView(view, R.id.iv_complain, "field 'ivComplain'", ImageView.class);
    ivComplainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.statusview = Utils.findRequiredViewAsType(source, R.id.multiplestatusview, "field 'statusview'", MultipleStatusView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdownView'", CountdownView.class);
    target.lat_delivery_address = Utils.findRequiredViewAsType(source, R.id.lat_delivery_address, "field 'lat_delivery_address'", LinearLayout.class);
    target.persongUser = Utils.findRequiredViewAsType(source, R.id.personguser, "field 'persongUser'", TextView.class);
    // The resource id itself is named SwipeRefreshLayout, matching the class name; the lookup is
    // by id and only then checked against the class.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivStaffHead = Utils.findRequiredViewAsType(source, R.id.iv_staff_head, "field 'ivStaffHead'", RoundImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffTable = Utils.findRequiredViewAsType(source, R.id.tv_staff_table, "field 'tvStaffTable'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'llBtnContainer'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // This lookup binds a click only, with no activity field, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_staff_call, "method 'onClick'");
    llStaffCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same click-only binding as the call row above; its view is reachable later only through
    // llStaffBountyClick.
    view = Utils.findRequiredView(source, R.id.ll_staff_bounty, "method 'onClick'");
    llStaffBountyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing. A repeated call therefore
    // sees null and throws instead of clearing twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every listed view field on the activity reads null, so activity code
    // running after unbind must not touch these views.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvOrderStatus = null;
    target.mLayOrderDescription = null;
    target.rlStaff = null;
    target.tvStaffCall = null;
    target.mapStaff = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.llAllcomm = null;
    target.tvDeliveryPrices = null;
    target.tvPackingPrices = null;
    target.mYouhuiListview = null;
    target.tvDeliveryTime = null;
    target.tvEstimatedDeliveryTime = null;
    target.tvDeliveryAddress = null;
    target.tvDeliveryMode = null;
    target.llDelivery = null;
    target.tvOrderNum = null;
    target.tvOrderPayway = null;
    target.tvOrderTime = null;
    target.tvOrderNote = null;
    target.ivSaoma = null;
    target.ivRedbag = null;
    target.ivCall = null;
    target.ivComplain = null;
    target.statusview = null;
    target.countdownView = null;
    target.lat_delivery_address = null;
    target.persongUser = null;
    target.mSwipeRefreshLayout = null;
    target.ivStaffHead = null;
    target.tvStaffName = null;
    target.tvStaffTable = null;
    target.tvYouhui = null;
    target.tvTotalPrice = null;
    target.llBtnContainer = null;
    target.tvTotal = null;

    // Listeners are detached after the fields are cleared. The anonymous listeners capture target,
    // so removing them stops the views from keeping the activity reachable. Each click view field
    // is then dropped as well.
    tvOrderStatusClick.setOnClickListener(null);
    tvOrderStatusClick = null;
    mapStaffClick.setOnClickListener(null);
    mapStaffClick = null;
    llShopNameClick.setOnClickListener(null);
    llShopNameClick = null;
    ivSaomaClick.setOnClickListener(null);
    ivSaomaClick = null;
    ivRedbagClick.setOnClickListener(null);
    ivRedbagClick = null;
    ivCallClick.setOnClickListener(null);
    ivCallClick = null;
    ivComplainClick.setOnClickListener(null);
    ivComplainClick = null;
    // The two click-only views are cleared here too, since no activity field was nulled for them
    // above.
    llStaffCallClick.setOnClickListener(null);
    llStaffCallClick = null;
    llStaffBountyClick.setOnClickListener(null);
    llStaffBountyClick = null;
  }
}

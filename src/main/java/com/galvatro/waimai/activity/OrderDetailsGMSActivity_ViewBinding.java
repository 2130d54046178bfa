/*
 * Looks up the order-details screen's views by resource id and stores each one in the matching
 * field of OrderDetailsGMSActivity. It also wires sixteen clickable views to the activity's single
 * onClick handler. The constructor does all the binding at once. unbind later reverses it by
 * nulling the activity's view fields and then detaching every click listener it attached. Each
 * clickable view is also kept in a private field here, because unbind needs it to remove the
 * listener after the activity's own field is cleared. A missing or wrongly typed view makes
 * construction throw, so a layout change must keep every id listed here.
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

import com.classic.common.MultipleStatusView;
import com.coorchice.library.SuperTextView;
import com.google.android.gms.maps.MapView;
import com.galvatro.common.widget.ListViewForListView;
import com.galvatro.waimai.R;

/**
 * Holds one bound activity and every view that was given a click listener; a second unbind on the
 * same instance throws.
 */
public class OrderDetailsGMSActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  private OrderDetailsGMSActivity target;

  /**
   * This and the fifteen fields below keep the clickable views untyped only so unbind can call
   * setOnClickListener(null) on them; the activity never reads them.
   */
  private View tvOrderStatusView;

  private View stvFourView;

  private View stvThreeView;

  private View stvTwoView;

  private View stvOneView;

  private View ivStaffCallView;

  private View llShopNameView;

  private View ivSaomaView;

  private View ivRedbagView;

  private View ivCallView;

  private View ivComplainView;

  private View stvSevenView;

  private View stvEightView;

  private View stvFiveView;

  private View stvSixView;

  private View tvAgainView;

  /**
   * Uses the window's decor view as the lookup root, so it finds the views only once the
   * activity's content view has been set; called earlier, the first required lookup throws.
   */
  @UiThread
  public OrderDetailsGMSActivity_ViewBinding(OrderDetailsGMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: plain views go through findRequiredViewAsType, while clickable views
   * are first found untyped, then cast for the activity field, remembered here and given a
   * listener. Any failed lookup or cast throws before later fields are set, leaving the activity
   * partly bound.
   */
  @UiThread
  public OrderDetailsGMSActivity_ViewBinding(final OrderDetailsGMSActivity target, View source) {
    this.target = target;

    // Reused for every clickable view; after the next lookup overwrites it, only the matching
    // holder field still keeps each one.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and onClick, so the exception thrown for a missing view
    // says which binding needs it.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onClick'");
    // Casting the view already found avoids a second lookup; a wrong widget type in the layout
    // fails here rather than at first use.
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    tvOrderStatusView = view;
    // Every clickable view forwards to the same target.onClick, so the activity must tell them
    // apart by the clicked view's id. The debouncing listener drops a click on any debounced view
    // that arrives before the main thread has run the re-enable step posted by the previous click,
    // so a fast double tap yields one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayOrderDescription = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'mLayOrderDescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_four, "field 'stvFour' and method 'onClick'");
    target.stvFour = Utils.castView(view, R.id.stv_four, "field 'stvFour'", SuperTextView.class);
    stvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_three, "field 'stvThree' and method 'onClick'");
    target.stvThree = Utils.castView(view, R.id.stv_three, "field 'stvThree'", SuperTextView.class);
    stvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_two, "field 'stvTwo' and method 'onClick'");
    target.stvTwo = Utils.castView(view, R.id.stv_two, "field 'stvTwo'", SuperTextView.class);
    stvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_one, "field 'stvOne' and method 'onClick'");
    target.stvOne = Utils.castView(view, R.id.stv_one, "field 'stvOne'", SuperTextView.class);
    stvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_staff_call, "field 'ivStaffCall' and method 'onClick'");
    target.ivStaffCall = Utils.castView(view, R.id.iv_staff_call, "field 'ivStaffCall'", ImageView.class);
    ivStaffCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the reference is stored; nothing here forwards lifecycle calls to the MapView, so the
    // activity has to do that itself for the map to work.
    target.mapStaff = Utils.findRequiredViewAsType(source, R.id.map_staff, "field 'mapStaff'", MapView.class);
    target.rlStaffInfo = Utils.findRequiredViewAsType(source, R.id.rl_staff_info, "field 'rlStaffInfo'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName' and method 'onClick'");
    target.llShopName = Utils.castView(view, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    llShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAllcomm = Utils.findRequiredViewAsType(source, R.id.ll_allcomm, "field 'llAllcomm'", LinearLayout.class);
    target.tvDeliveryPrices = Utils.findRequiredViewAsType(source, R.id.tv_delivery_prices, "field 'tvDeliveryPrices'", TextView.class);
    target.tvPackingPrices = Utils.findRequiredViewAsType(source, R.id.tv_packing_prices, "field 'tvPackingPrices'", TextView.class);
    target.mYouhuiListview = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'mYouhuiListview'", ListViewForListView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPayway = Utils.findRequiredViewAsType(source, R.id.tv_order_payway, "field 'tvOrderPayway'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'ivSaoma' and method 'onClick'");
    target.ivSaoma = Utils.castView(view, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    ivSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redbag, "field 'ivRedbag' and method 'onClick'");
    target.ivRedbag = Utils.castView(view, R.id.iv_redbag, "field 'ivRedbag'", ImageView.class);
    ivRedbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complain, "field 'ivComplain' and method 'onClick'");
    target.ivComplain = Utils.castView(view, R.id.iv_complain, "field 'ivComplain'", ImageView.class);
    ivComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the ids, the activity fields and the holder fields are spelled differently
    // (Stvfive binds STvFive, StvSix binds mStvSix, again binds mTvagain). A rename must keep the
    // R.id reference and the activity field name in step, while the quoted text only affects error
    // messages.
    view = Utils.findRequiredView(source, R.id.StvSeven, "field 'StvSeven' and method 'onClick'");
    target.StvSeven = Utils.castView(view, R.id.StvSeven, "field 'StvSeven'", SuperTextView.class);
    stvSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.StvEight, "field 'StvEight' and method 'onClick'");
    target.StvEight = Utils.castView(view, R.id.StvEight, "field 'StvEight'", SuperTextView.class);
    stvEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Stvfive, "field 'STvFive' and method 'onClick'");
    target.STvFive = Utils.castView(view, R.id.Stvfive, "field 'STvFive'", SuperTextView.class);
    stvFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.StvSix, "field 'mStvSix' and method 'onClick'");
    target.mStvSix = Utils.castView(view, R.id.StvSix, "field 'mStvSix'", SuperTextView.class);
    stvSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again, "field 'mTvagain' and method 'onClick'");
    target.mTvagain = Utils.castView(view, R.id.again, "field 'mTvagain'", SuperTextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listeners, so unbind only nulls their fields.
    target.multiplestatusview = Utils.findRequiredViewAsType(source, R.id.multiplestatusview, "field 'multiplestatusview'", MultipleStatusView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdownView'", CountdownView.class);
    target.lat_delivery_address = Utils.findRequiredViewAsType(source, R.id.lat_delivery_address, "field 'lat_delivery_address'", LinearLayout.class);
    target.persongUser = Utils.findRequiredViewAsType(source, R.id.personguser, "field 'persongUser'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  /**
   * Run it once, on the main thread; afterwards the activity's view fields are null. A second call
   * throws IllegalStateException instead of passing silently. Overrides must call through, as the
   * CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared at once while the rest of the method still reaches
    // the activity.
    OrderDetailsGMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on views; any code that dereferences one of
    // them after unbind gets a NullPointerException.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvOrderStatus = null;
    target.mLayOrderDescription = null;
    target.stvFour = null;
    target.stvThree = null;
    target.stvTwo = null;
    target.stvOne = null;
    target.tvStaff = null;
    target.ivStaffCall = null;
    target.mapStaff = null;
    target.rlStaffInfo = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.llAllcomm = null;
    target.tvDeliveryPrices = null;
    target.tvPackingPrices = null;
    target.mYouhuiListview = null;
    target.tvDeliveryTime = null;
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
    target.StvSeven = null;
    target.StvEight = null;
    target.STvFive = null;
    target.mStvSix = null;
    target.mTvagain = null;
    target.multiplestatusview = null;
    target.countdownView = null;
    target.lat_delivery_address = null;
    target.persongUser = null;
    target.mSwipeRefreshLayout = null;
    target.tvYouhui = null;
    target.tvTotalPrice = null;

    // Detaching matters because each anonymous listener captures the activity as target, so
    // clearing it removes that path from the views back to the activity. These holder fields are
    // never null here, since the constructor throws before returning if any clickable view is
    // missing.
    tvOrderStatusView.setOnClickListener(null);
    tvOrderStatusView = null;
    stvFourView.setOnClickListener(null);
    stvFourView = null;
    stvThreeView.setOnClickListener(null);
    stvThreeView = null;
    stvTwoView.setOnClickListener(null);
    stvTwoView = null;
    stvOneView.setOnClickListener(null);
    stvOneView = null;
    ivStaffCallView.setOnClickListener(null);
    ivStaffCallView = null;
    llShopNameView.setOnClickListener(null);
    llShopNameView = null;
    ivSaomaView.setOnClickListener(null);
    ivSaomaView = null;
    ivRedbagView.setOnClickListener(null);
    ivRedbagView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivComplainView.setOnClickListener(null);
    ivComplainView = null;
    stvSevenView.setOnClickListener(null);
    stvSevenView = null;
    stvEightView.setOnClickListener(null);
    stvEightView = null;
    stvFiveView.setOnClickListener(null);
    stvFiveView = null;
    stvSixView.setOnClickListener(null);
    stvSixView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}

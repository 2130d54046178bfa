/*
 * Connects a ShopDetailsFragment to its inflated layout, looking up each view by id in the source
 * view and storing it in the fragment's matching field. The phone and address rows get debounced
 * click listeners that both forward to the fragment's onViewClicked. unbind reverses the setup: it
 * clears every field, then detaches both listeners. The constructor must run first, and unbind may
 * be called only once.
 */
package com.galvatro.waimai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.galvatro.waimai.R;

public class ShopDetailsFragment_ViewBinding implements Unbinder {
  private ShopDetailsFragment target;

  /**
   * Kept here rather than read back from the fragment, because unbind nulls the fragment's field
   * before it detaches this view's listener.
   */
  private View llShopPhoneView;

  private View llShopAddressView;

  @UiThread
  public ShopDetailsFragment_ViewBinding(final ShopDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout has no view with this id or the view is of
    // another type, and the quoted field name is used in that error.
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_phone, "field 'llShopPhone' and method 'onViewClicked'");
    target.llShopPhone = Utils.castView(view, R.id.ll_shop_phone, "field 'llShopPhone'", LinearLayout.class);
    llShopPhoneView = view;
    // Both rows pass the clicked view to the same onViewClicked, so the fragment has to tell phone
    // from address by the view's id. Debouncing drops a second click that arrives right after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_address, "field 'llShopAddress' and method 'onViewClicked'");
    target.llShopAddress = Utils.castView(view, R.id.ll_shop_address, "field 'llShopAddress'", LinearLayout.class);
    llShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYyPeitime = Utils.findRequiredViewAsType(source, R.id.tv_yy_peitime, "field 'tvYyPeitime'", TextView.class);
    target.allYouhui = Utils.findRequiredViewAsType(source, R.id.all_youhui, "field 'allYouhui'", LinearLayout.class);
    target.rvQualification = Utils.findRequiredViewAsType(source, R.id.rv_qualification, "field 'rvQualification'", RecyclerView.class);
    target.rvRealScene = Utils.findRequiredViewAsType(source, R.id.rv_real_scene, "field 'rvRealScene'", RecyclerView.class);
    target.tvPeiType = Utils.findRequiredViewAsType(source, R.id.tv_pei_type, "field 'tvPeiType'", TextView.class);
    target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
    target.ivPlaceLogo = Utils.findRequiredViewAsType(source, R.id.iv_place_logo, "field 'ivPlaceLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken and the field is nulled before any clearing, so a second call fails on
    // the null check instead of clearing twice.
    ShopDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopPhone = null;
    target.llShopPhone = null;
    target.tvShopAddress = null;
    target.llShopAddress = null;
    target.tvYyPeitime = null;
    target.allYouhui = null;
    target.rvQualification = null;
    target.rvRealScene = null;
    target.tvPeiType = null;
    target.statusview = null;
    target.ivPlaceLogo = null;

    // Listeners are removed through the saved views, since the fragment's references are already
    // null by this point.
    llShopPhoneView.setOnClickListener(null);
    llShopPhoneView = null;
    llShopAddressView.setOnClickListener(null);
    llShopAddressView = null;
  }
}

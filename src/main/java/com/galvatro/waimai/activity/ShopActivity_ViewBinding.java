/*
 * Binds the shop screen's views from a layout into the fields of a ShopActivity and routes taps on
 * ten of them to its onBindClick handler. The constructor looks up each view by id and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field here and
 * installs a debounced listener. Construction must follow the activity's setContentView, since
 * every lookup is required and fails when an id is missing. unbind may run only once; afterwards
 * the activity's view fields are null and all ten listeners are removed.
 */
package com.galvatro.waimai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.coorchice.library.SuperTextView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.waimai.R;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that nullness is the only marker that unbinding has already happened.
   */
  private ShopActivity target;

  /**
   * One saved View per clickable id, so unbind can detach each listener after the activity's own
   * fields are cleared; iv_coucou has no field on the activity at all, so its saved view is the
   * only reference kept.
   */
  private View llNoticeView;
  private View tvTipsView;
  private View tvSubmitView;
  private View llBottomView;
  private View llHuodongView;
  private View ivMoreView;
  private View tvSelectedView;
  private View tvZitiView;
  private View tvBottomTipView;
  private View ivCoucouView;

  /**
   * Uses the decor view as the source, so the whole window is searched; calling this before
   * setContentView makes the first required lookup throw.
   */
  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The listeners below capture the final parameter target, not this field, so they keep calling
   * the activity after unbind clears the field until the listeners themselves are removed.
   */
  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // Scratch for each clickable lookup: the view is fetched untyped, cast for the activity's
    // field, saved in the matching private field, then given its listener.
    View view;
    // Each of these lookups throws an IllegalStateException carrying the quoted description if the
    // id is absent from source or the view is not of the given class, so a layout change that
    // drops or retypes an id fails at bind time instead of leaving a null field.
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", SuperTextView.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.tvShopDelivery = Utils.findRequiredViewAsType(source, R.id.tv_shop_delivery, "field 'tvShopDelivery'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // The description names both the field and the method, so an error for a missing ll_notice
    // shows that both bindings depend on it.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onBindClick'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    llNoticeView = view;
    // The debounced listener ignores a tap that arrives while an earlier debounced tap is still
    // waiting for the main looper to re-enable clicks; that gate is shared by all such listeners,
    // so two quick taps on any of these views reach onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views call this same handler with the tapped view, so the activity
        // must tell them apart by that argument.
        target.onBindClick(p0);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.rlShopCart = Utils.findRequiredViewAsType(source, R.id.rl_shopCart, "field 'rlShopCart'", RelativeLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTips, "field 'tvTips' and method 'onBindClick'");
    target.tvTips = Utils.castView(view, R.id.tvTips, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onBindClick'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // rlBottom is bound to id ll_shop_cart_bottom and typed LinearLayout; field name and id
    // differ, so search by the id when editing the layout.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_bottom, "field 'rlBottom'", LinearLayout.class);
    // anim_mask_layout comes from content_view and only has to be a ViewGroup, so any container
    // type there passes the cast.
    target.anim_mask_layout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'anim_mask_layout'", ViewGroup.class);
    target.shopCartLayout = Utils.findRequiredViewAsType(source, R.id.bottomShopCartSheetLayout, "field 'shopCartLayout'", BottomSheetLayout.class);
    target.minatoLayout = Utils.findRequiredViewAsType(source, R.id.minatoLayout, "field 'minatoLayout'", BottomSheetLayout.class);
    target.formatLayout = Utils.findRequiredViewAsType(source, R.id.bottomFormatSheetLayout, "field 'formatLayout'", BottomSheetLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.tvHuodongNum = Utils.findRequiredViewAsType(source, R.id.tv_huodong_num, "field 'tvHuodongNum'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'statusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.ll_huodong, "field 'llHuodong' and method 'onBindClick'");
    target.llHuodong = Utils.castView(view, R.id.ll_huodong, "field 'llHuodong'", LinearLayout.class);
    llHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onBindClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onBindClick'");
    target.tvSelected = Utils.castView(view, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    tvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvOldCost = Utils.findRequiredViewAsType(source, R.id.tv_old_cost, "field 'tvOldCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'tvZiti' and method 'onBindClick'");
    target.tvZiti = Utils.castView(view, R.id.tv_ziti, "field 'tvZiti'", TextView.class);
    tvZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_tip, "field 'tvBottomTip' and method 'onBindClick'");
    target.tvBottomTip = Utils.castView(view, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    tvBottomTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliverPrice'", TextView.class);
    target.mIvLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'mIvLive'", ImageView.class);
    // Bound only for its click, so the description names just the method and no field on the
    // activity is set.
    view = Utils.findRequiredView(source, R.id.iv_coucou, "method 'onBindClick'");
    ivCoucouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * Nulls every view field on the activity, then detaches every listener the constructor
   * installed; a second call throws because the first cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopStatus = null;
    target.llShopInfo = null;
    target.tvShopDelivery = null;
    target.tvNotice = null;
    target.llNotice = null;
    target.headLayout = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.toolbarTab = null;
    target.appBar = null;
    target.mainVpContainer = null;
    target.rootLayout = null;
    target.imgCart = null;
    target.tvCount = null;
    target.rlShopCart = null;
    target.tvCost = null;
    target.tvTips = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.rlBottom = null;
    target.anim_mask_layout = null;
    target.shopCartLayout = null;
    target.minatoLayout = null;
    target.formatLayout = null;
    target.contentLayout = null;
    target.tvHuodongNum = null;
    target.statusView = null;
    target.llHuodong = null;
    target.ivMore = null;
    target.marqueeView = null;
    target.tvSelected = null;
    target.tvOldCost = null;
    target.tvZiti = null;
    target.tvBottomTip = null;
    target.tvDeliverPrice = null;
    target.mIvLive = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // here; this also drops each view's listener reference to the activity.
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    llHuodongView.setOnClickListener(null);
    llHuodongView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    tvZitiView.setOnClickListener(null);
    tvZitiView = null;
    tvBottomTipView.setOnClickListener(null);
    tvBottomTipView = null;
    ivCoucouView.setOnClickListener(null);
    ivCoucouView = null;
  }
}

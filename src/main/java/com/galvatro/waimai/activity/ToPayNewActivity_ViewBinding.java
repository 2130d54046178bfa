/*
 * Connects ToPayNewActivity's annotated fields to views found by id in its layout, and forwards
 * clicks on the back icon and the three payment rows to onViewClicked. The constructor does every
 * lookup at once and fails if a required view is missing or has the wrong type. unbind reverses
 * the binding by clearing the fields and detaching the four click listeners. The confirm button is
 * bound only as a field, and the activity handles its clicks itself.
 */
package com.galvatro.waimai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.waimai.R;

public class ToPayNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private ToPayNewActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View ivBackView;

  private View clMoneyView;

  private View clAliView;

  private View clWechatView;

  @UiThread
  public ToPayNewActivity_ViewBinding(ToPayNewActivity target) {
    // Looks up views in the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToPayNewActivity_ViewBinding(final ToPayNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and method, when the id is
    // absent; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
    // them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_money, "field 'clMoney' and method 'onViewClicked'");
    target.clMoney = Utils.castView(view, R.id.cl_money, "field 'clMoney'", ConstraintLayout.class);
    clMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_ali, "field 'clAli' and method 'onViewClicked'");
    target.clAli = Utils.castView(view, R.id.cl_ali, "field 'clAli'", ConstraintLayout.class);
    clAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_wechat, "field 'clWechat' and method 'onViewClicked'");
    target.clWechat = Utils.castView(view, R.id.cl_wechat, "field 'clWechat'", ConstraintLayout.class);
    clWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vBg and vBg2 are kept as plain View, so no type check is done for them.
    target.vBg2 = Utils.findRequiredView(source, R.id.v_bg2, "field 'vBg2'");
    // Bound as a field only; the activity wires its clicks through RxView.
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.tvAliTip = Utils.findRequiredViewAsType(source, R.id.tv_ali_tip, "field 'tvAliTip'", TextView.class);
    target.tvWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'tvWechatTip'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToPayNewActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.vBg = null;
    target.tvPaymentAmount = null;
    target.tvTime = null;
    target.tag1 = null;
    target.tag2 = null;
    target.ivMoney = null;
    target.clMoney = null;
    target.tag3 = null;
    target.ivAli = null;
    target.clAli = null;
    target.tag4 = null;
    target.ivWechat = null;
    target.clWechat = null;
    target.vBg2 = null;
    target.btConfirm = null;
    target.tvMoneyTip = null;
    target.tvAliTip = null;
    target.tvWechatTip = null;
    target.tvCover = null;

    // Listeners are removed through the stored views, because the target's fields were nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clMoneyView.setOnClickListener(null);
    clMoneyView = null;
    clAliView.setOnClickListener(null);
    clAliView = null;
    clWechatView.setOnClickListener(null);
    clWechatView = null;
  }
}

/*
 * Binds views from a ChangeMobileActivity layout into the activity's fields and sends clicks on
 * three of them to the activity's onClick. The constructor finds each view by resource id under a
 * root view and stores it on the target. For each clickable view it also keeps its own reference,
 * so unbind can still detach the listener after the target's fields are cleared. Binding must
 * happen after the layout is inflated, and unbind may be called only once.
 */
package com.galvatro.shequ.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.common.widget.ClearEditText;
import com.galvatro.waimai.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * Kept here as well as on the target, so unbind can still reach the view to remove its listener
   * after the target's field has been nulled.
   */
  private View verifyBtnView;

  private View commitBtnView;

  private View ivBackView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Uses the window's decor view as the search root, so any view in the inflated content can be
    // found. If the content is not set yet, the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileEt'", ClearEditText.class);
    target.mNewMobileEt = Utils.findRequiredViewAsType(source, R.id.new_mobile_et, "field 'mNewMobileEt'", EditText.class);
    // Fetched first as a plain View, so the same instance can be cast into the field and also get
    // the click listener. A missing id throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'mVerifyBtn' and method 'onClick'");
    target.mVerifyBtn = Utils.castView(view, R.id.verify_btn, "field 'mVerifyBtn'", TextView.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'mConfirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.mtvPhone, "field 'mtvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEt = null;
    target.mNewMobileEt = null;
    target.mVerifyBtn = null;
    target.mConfirmPasswordEt = null;
    target.mCommitBtn = null;
    target.mtvPhone = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.top = null;

    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

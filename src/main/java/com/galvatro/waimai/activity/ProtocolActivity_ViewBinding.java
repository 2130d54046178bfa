/*
 * Binds the privacy agreement screen's title, WebView and two buttons into ProtocolActivity's
 * fields and routes clicks on both buttons to its onClick. unbind nulls those fields and removes
 * both listeners, each of which holds the activity.
 */
package com.galvatro.waimai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.waimai.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept only so unbind can remove the listeners after the activity's button fields are nulled.
   */
  private View bConfirmView;

  private View bCancelView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.pTitle = Utils.findRequiredViewAsType(source, R.id.p_title, "field 'pTitle'", TextView.class);
    target.pContent = Utils.findRequiredViewAsType(source, R.id.p_content, "field 'pContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.b_confirm, "field 'bConfirm' and method 'onClick'");
    target.bConfirm = Utils.castView(view, R.id.b_confirm, "field 'bConfirm'", TextView.class);
    bConfirmView = view;
    // Both buttons share this debounced path to onClick, so a second tap arriving before the main
    // thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_cancel, "field 'bCancel' and method 'onClick'");
    target.bCancel = Utils.castView(view, R.id.b_cancel, "field 'bCancel'", TextView.class);
    bCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // Throws on a second call; the two holder fields are non-null by then, because the constructor
    // fails if either button is missing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pTitle = null;
    target.pContent = null;
    target.bConfirm = null;
    target.bCancel = null;

    bConfirmView.setOnClickListener(null);
    bConfirmView = null;
    bCancelView.setOnClickListener(null);
    bCancelView = null;
  }
}

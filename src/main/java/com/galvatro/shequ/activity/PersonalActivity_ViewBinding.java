/*
 * Binds the personal-settings layout to PersonalActivity. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches click listeners that all forward to
 * the activity's single onClick method. The private View fields keep every clickable view so that
 * unbind can later detach its listener. Bind once per layout, then call unbind at most once; a
 * second unbind throws.
 */
package com.galvatro.shequ.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.waimai.R;
import com.galvatro.waimai.mine.widget.CircleImage;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind runs, and null is what marks the bindings
   * as cleared.
   */
  private PersonalActivity target;

  /**
   * Each of these fields holds the exact view that received a listener, so unbind can remove that
   * listener without going through the activity's fields.
   */
  private View ivBackView;

  private View tvExitLoginView;

  private View rlHeaderView;

  private View rlNicknameView;

  private View rlSexView;

  private View rlPhoneView;

  private View rlBindWechatView;

  private View rlPasswordView;

  private View rlCancellationView;

  private View rlVersionView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity;
    // otherwise the required lookups below fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message raised when the id is missing
    // or the view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views, lookup and cast are split so that one View instance is both assigned to
    // the activity field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener passes the clicked view into the same target.onClick, so that method has to
    // tell the sources apart, for example by id; the debouncing base class collapses rapid
    // repeated clicks so they are not each dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fails if the layout's head_iv view is not a CircleImage, even though it is used as a plain
    // field.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImage.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onClick'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onClick'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onClick'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wecat, "field 'rlBindWechat' and method 'onClick'");
    target.rlBindWechat = Utils.castView(view, R.id.rl_bind_wecat, "field 'rlBindWechat'", RelativeLayout.class);
    rlBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = Utils.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    rlPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "field 'rlCancellation' and method 'onClick'");
    target.rlCancellation = Utils.castView(view, R.id.rl_cancellation, "field 'rlCancellation'", RelativeLayout.class);
    rlCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rl_version gets only a click listener and no activity field, so this local reference is the
    // only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields and listeners
   * below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a repeated call hits
    // the guard and throws instead of unbinding twice.
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches any of these fields gets a NullPointerException, so
    // field access has to stop once unbind has run.
    target.tvTitle = null;
    target.ivBack = null;
    target.headIv = null;
    target.nameTv = null;
    target.sexTv = null;
    target.mobileTv = null;
    target.statusTv = null;
    target.changeTv = null;
    target.versionNameTv = null;
    target.tvExitLogin = null;
    target.rlHeader = null;
    target.rlNickname = null;
    target.rlSex = null;
    target.rlPhone = null;
    target.rlBindWechat = null;
    target.rlPassword = null;
    target.rlCancellation = null;

    // Each anonymous listener holds a reference to the activity. Clearing the listeners stops late
    // clicks from reaching a torn-down activity and drops those references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlBindWechatView.setOnClickListener(null);
    rlBindWechatView = null;
    rlPasswordView.setOnClickListener(null);
    rlPasswordView = null;
    rlCancellationView.setOnClickListener(null);
    rlCancellationView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
  }
}

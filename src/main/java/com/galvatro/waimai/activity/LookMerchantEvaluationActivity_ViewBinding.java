/*
 * Finds the merchant-evaluation screen's views from a root view, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's onClick; unbind undoes all of it.
 * The constructor must run on the UI thread after the layout is set. Each lookup is a required
 * one, so an id missing from the layout or a view of the wrong type fails at bind time rather than
 * later. The three clickable views are also kept in this object's own fields so unbind can detach
 * their listeners after the activity's fields are nulled.
 */
package com.galvatro.waimai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.common.widget.GridViewForScrollView;
import com.galvatro.common.widget.RoundImageView;
import com.galvatro.waimai.R;

public class LookMerchantEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the binding has already
     * been undone.
     */
    private LookMerchantEvaluationActivity target;

    /**
     * Held only so unbind can remove the click listener, since the activity's matching field is
     * nulled separately.
     */
    private View llEvaStaffTimeView;
    private View tvEvaPublishView;
    private View ivTakephotoView;

    @UiThread
    public LookMerchantEvaluationActivity_ViewBinding(LookMerchantEvaluationActivity target) {
        // Searches from the window's decor view, so any view in the activity's whole hierarchy can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookMerchantEvaluationActivity_ViewBinding(final LookMerchantEvaluationActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: found once, cast into the
        // field, then given the listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rivEvaShopLogo = Utils.findRequiredViewAsType(source, R.id.riv_eva_shop_logo, "field 'rivEvaShopLogo'", RoundImageView.class);
        target.tvEvaShopName = Utils.findRequiredViewAsType(source, R.id.tv_eva_shop_name, "field 'tvEvaShopName'", TextView.class);
        target.rbEvaShop = Utils.findRequiredViewAsType(source, R.id.rb_eva_shop, "field 'rbEvaShop'", RatingBar.class);
        target.etEvaShop = Utils.findRequiredViewAsType(source, R.id.et_eva_shop, "field 'etEvaShop'", EditText.class);
        target.rvEvaComm = Utils.findRequiredViewAsType(source, R.id.rv_eva_comm, "field 'rvEvaComm'", RecyclerView.class);
        target.tvEvaStaffTime = Utils.findRequiredViewAsType(source, R.id.tv_eva_staff_time, "field 'tvEvaStaffTime'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.ll_eva_staff_time, "field 'llEvaStaffTime' and method 'onClick'");
        target.llEvaStaffTime = Utils.castView(view, R.id.ll_eva_staff_time, "field 'llEvaStaffTime'", LinearLayout.class);
        llEvaStaffTimeView = view;
        // ButterKnife's debouncing listener filters out rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share the activity's single onClick, which has to tell
                // them apart by the view passed in.
                target.onClick(p0);
            }
        });
        target.rbEvaStaff = Utils.findRequiredViewAsType(source, R.id.rb_eva_staff, "field 'rbEvaStaff'", RatingBar.class);
        target.tvEvaIntegral = Utils.findRequiredViewAsType(source, R.id.tv_eva_integral, "field 'tvEvaIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_eva_publish, "field 'tvEvaPublish' and method 'onClick'");
        target.tvEvaPublish = Utils.castView(view, R.id.tv_eva_publish, "field 'tvEvaPublish'", TextView.class);
        tvEvaPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakephoto' and method 'onClick'");
        target.ivTakephoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakephoto'", ImageView.class);
        ivTakephotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
        // Names such as Staff and shop_reply are used exactly as the activity declares them.
        target.Staff = Utils.findRequiredViewAsType(source, R.id.Staff, "field 'Staff'", LinearLayout.class);
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", LinearLayout.class);
        target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", TextView.class);
        target.mPhontoGrildview = Utils.findRequiredViewAsType(source, R.id.PhonoGrild, "field 'mPhontoGrildview'", GridViewForScrollView.class);
        target.songdaImage = Utils.findRequiredViewAsType(source, R.id.songdaImage, "field 'songdaImage'", ImageView.class);
        target.shop_reply = Utils.findRequiredViewAsType(source, R.id.shop_reply, "field 'shop_reply'", TextView.class);
        target.cbHideName = Utils.findRequiredViewAsType(source, R.id.cb_hide_name, "field 'cbHideName'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookMerchantEvaluationActivity target = this.target;
        // A second unbind throws instead of doing nothing, and it does so before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rivEvaShopLogo = null;
        target.tvEvaShopName = null;
        target.rbEvaShop = null;
        target.etEvaShop = null;
        target.rvEvaComm = null;
        target.tvEvaStaffTime = null;
        target.llEvaStaffTime = null;
        target.rbEvaStaff = null;
        target.tvEvaIntegral = null;
        target.tvEvaPublish = null;
        target.bottom = null;
        target.ivTakephoto = null;
        target.rvPhoto = null;
        target.llTakePhoto = null;
        target.Staff = null;
        target.photoLayout = null;
        target.mContentText = null;
        target.mPhontoGrildview = null;
        target.songdaImage = null;
        target.shop_reply = null;
        target.cbHideName = null;

        // Each listener captures the activity through target, so it is removed to stop the view
        // from keeping the activity reachable.
        llEvaStaffTimeView.setOnClickListener(null);
        llEvaStaffTimeView = null;
        tvEvaPublishView.setOnClickListener(null);
        tvEvaPublishView = null;
        ivTakephotoView.setOnClickListener(null);
        ivTakephotoView = null;
    }
}

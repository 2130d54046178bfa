/*
 * Binds the detail screen's views from a layout root into fields of ShopDetailActivity and routes
 * clicks on thirteen views to the activity's single onClick(View) method. The constructor looks up
 * each view by id and fails at once if a required view is missing or of the wrong class. It also
 * keeps its own reference to every clickable view. unbind() may run only once: it clears the
 * activity's fields, then uses those kept references to detach each listener.
 */
package com.galvatro.waimai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.coorchice.library.SuperTextView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.common.widget.ListenerScrollView;
import com.galvatro.waimai.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private ShopDetailActivity target;

    /**
     * Clickable views are kept apart from the activity's fields because unbind() nulls those
     * fields before it detaches listeners, so it needs its own references.
     */
    private View tvMinusView;
    private View tvAddView;
    private View tvShopNameView;
    private View ivShopCallView;
    private View tvTipsView;
    private View tvSubmitView;
    private View llBottomView;
    private View rlShopCartView;
    private View tvGuigeView;
    private View tvZitiView;
    private View tvBottomTipView;
    private View tvSelectedView;
    private View ivCoucouView;

    /**
     * Uses the window's decor view as the search root, so every id below must already be in the
     * activity's content; before setContentView the required lookups fail.
     */
    @UiThread
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. The target is final so that each anonymous listener below can
     * capture it.
     */
    @UiThread
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the untyped lookup result is cast into the typed field,
        // and the same View is stored in a *View field for unbind().
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // description, when the id is absent or the view has another class.
        target.ivCommPic = Utils.findRequiredViewAsType(source, R.id.iv_comm_pic, "field 'ivCommPic'", ImageView.class);
        target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tv_comm_title, "field 'tvCommTitle'", TextView.class);
        target.tvCommentPrice = Utils.findRequiredViewAsType(source, R.id.tv_comment_price, "field 'tvCommentPrice'", TextView.class);
        target.tvCommentSales = Utils.findRequiredViewAsType(source, R.id.tv_comment_sales, "field 'tvCommentSales'", TextView.class);
        target.tvCommIntro = Utils.findRequiredViewAsType(source, R.id.tv_comm_intro, "field 'tvCommIntro'", TextView.class);
        // The description names both the field and the onClick method, so a missing view reports
        // that both bindings failed.
        view = Utils.findRequiredView(source, R.id.tvMinus, "field 'tvMinus' and method 'onClick'");
        target.tvMinus = Utils.castView(view, R.id.tvMinus, "field 'tvMinus'", TextView.class);
        tvMinusView = view;
        // DebouncingOnClickListener ignores a further click until a later main-thread message
        // re-enables clicks, so two rapid taps on tvMinus give one onClick call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same target.onClick, passing the clicked view p0,
                // so the activity receives which of the thirteen views was tapped.
                target.onClick(p0);
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
        target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        tvShopNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_call, "field 'ivShopCall' and method 'onClick'");
        target.ivShopCall = Utils.castView(view, R.id.iv_shop_call, "field 'ivShopCall'", ImageView.class);
        ivShopCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvTips, "field 'tvTips' and method 'onClick'");
        target.tvTips = Utils.castView(view, R.id.tvTips, "field 'tvTips'", TextView.class);
        tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llBottom is both a container and a click target. It is cast to LinearLayout, so changing
        // its class in the layout breaks this cast.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
        target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shopCart, "field 'rlShopCart' and method 'onClick'");
        target.rlShopCart = Utils.castView(view, R.id.rl_shopCart, "field 'rlShopCart'", RelativeLayout.class);
        rlShopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ListenerScrollView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The field name differs from the id: containerLayout is bound to R.id.content_view, so
        // renaming one leaves the other unchanged.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'containerLayout'", RelativeLayout.class);
        // One of two BottomSheetLayout fields. The other, minatoSheetLayout, is bound to a
        // different id, so the activity holds two separate sheet containers.
        target.shopCartLayout = Utils.findRequiredViewAsType(source, R.id.bottomShopCartSheetLayout, "field 'shopCartLayout'", BottomSheetLayout.class);
        target.statusview = Utils.findRequiredViewAsType(source, R.id.multiplestatusview, "field 'statusview'", MultipleStatusView.class);
        target.tvGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_good_rate, "field 'tvGoodRate'", TextView.class);
        target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tvGuige' and method 'onClick'");
        // tvGuige and tvGuigeNum are cast to SuperTextView rather than TextView; the cast throws
        // if the layout declares another class.
        target.tvGuige = Utils.castView(view, R.id.tv_guige, "field 'tvGuige'", SuperTextView.class);
        tvGuigeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGuigeNum = Utils.findRequiredViewAsType(source, R.id.tv_guige_num, "field 'tvGuigeNum'", SuperTextView.class);
        target.llGuige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
        target.llSoldOut = Utils.findRequiredViewAsType(source, R.id.ll_sold_out, "field 'llSoldOut'", LinearLayout.class);
        target.minatoSheetLayout = Utils.findRequiredViewAsType(source, R.id.minatoSheetLayout, "field 'minatoSheetLayout'", BottomSheetLayout.class);
        target.tvActivitySymbol = Utils.findRequiredViewAsType(source, R.id.tv_activity_symbol, "field 'tvActivitySymbol'", TextView.class);
        target.tvXiangou = Utils.findRequiredViewAsType(source, R.id.tv_xiangou, "field 'tvXiangou'", TextView.class);
        target.tvShenyu = Utils.findRequiredViewAsType(source, R.id.tv_shenyu, "field 'tvShenyu'", TextView.class);
        target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'tvZiti' and method 'onClick'");
        target.tvZiti = Utils.castView(view, R.id.tv_ziti, "field 'tvZiti'", TextView.class);
        tvZitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_tip, "field 'tvBottomTip' and method 'onClick'");
        target.tvBottomTip = Utils.castView(view, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
        tvBottomTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onClick'");
        target.tvSelected = Utils.castView(view, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        tvSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.tvOldCost = Utils.findRequiredViewAsType(source, R.id.tv_old_cost, "field 'tvOldCost'", TextView.class);
        // iv_coucou gets no target field. Only its listener is bound, so ivCoucouView is the
        // sole reference used to clear it.
        view = Utils.findRequiredView(source, R.id.iv_coucou, "method 'onClick'");
        ivCoucouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Copies the target to a local before clearing this.target, so a repeat call finds null and
     * throws instead of clearing the fields a second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor filled, 41 in all, so the activity no longer
        // refers to views of its layout.
        target.ivCommPic = null;
        target.tvCommTitle = null;
        target.tvCommentPrice = null;
        target.tvCommentSales = null;
        target.tvCommIntro = null;
        target.tvMinus = null;
        target.count = null;
        target.tvAdd = null;
        target.tvShopName = null;
        target.ivShopCall = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.tvCost = null;
        target.tvTips = null;
        target.tvSubmit = null;
        target.llBottom = null;
        target.imgCart = null;
        target.tvCount = null;
        target.rlShopCart = null;
        target.scrollView = null;
        target.progressBar = null;
        target.containerLayout = null;
        target.shopCartLayout = null;
        target.statusview = null;
        target.tvGoodRate = null;
        target.llNormal = null;
        target.tvGuige = null;
        target.tvGuigeNum = null;
        target.llGuige = null;
        target.llSoldOut = null;
        target.minatoSheetLayout = null;
        target.tvActivitySymbol = null;
        target.tvXiangou = null;
        target.tvShenyu = null;
        target.llActivity = null;
        target.tvOriginalPrice = null;
        target.tvZiti = null;
        target.tvBottomTip = null;
        target.tvSelected = null;
        target.tvZan = null;
        target.tvOldCost = null;

        // Each anonymous listener captures the activity, so removing it breaks the link from the
        // view back to the activity. The kept *View references are used here because the
        // activity's fields were just cleared.
        tvMinusView.setOnClickListener(null);
        tvMinusView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvShopNameView.setOnClickListener(null);
        tvShopNameView = null;
        ivShopCallView.setOnClickListener(null);
        ivShopCallView = null;
        tvTipsView.setOnClickListener(null);
        tvTipsView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
        rlShopCartView.setOnClickListener(null);
        rlShopCartView = null;
        tvGuigeView.setOnClickListener(null);
        tvGuigeView = null;
        tvZitiView.setOnClickListener(null);
        tvZitiView = null;
        tvBottomTipView.setOnClickListener(null);
        tvBottomTipView = null;
        tvSelectedView.setOnClickListener(null);
        tvSelectedView = null;
        // iv_coucou is detached like the others, even though it had no activity field to clear.
        ivCoucouView.setOnClickListener(null);
        ivCoucouView = null;
    }
}

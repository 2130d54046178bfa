/*
 * Binds the title, back-button and map views into ShopMapActivity's fields, and throws during
 * construction if any id is absent or of the wrong class. unbind() nulls its own target first and
 * then clears all three fields, so a second call throws IllegalStateException.
 */
package com.galvatro.waimai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galvatro.waimai.R;

public class ShopMapActivity_ViewBinding implements Unbinder {
    private ShopMapActivity target;

    @UiThread
    public ShopMapActivity_ViewBinding(ShopMapActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMapActivity_ViewBinding(ShopMapActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.map = null;
    }
}

/*
 * Shows one text entry per shop cart; tapping an entry opens that shop, and a later server reply
 * puts the shop's title in front of the entry's text. The list is rebuilt in onResume, so the
 * carts are read again each time the screen returns.
 */
package com.galvatro.waimai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.NumberFormatUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.waimai.R;
import com.galvatro.waimai.model.ShopBean;
import com.galvatro.waimai.model.ShopCart;
import com.google.gson.Gson;

import java.util.Collections;

public class ShopCartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /** Lists each shop whose cart holds goods, with its goods and total; an entry opens its shop. */
    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout llCarts = findViewById(R.id.ll_carts);
        // Clearing first keeps entries from piling up, since this runs on every resume.
        llCarts.removeAllViews();
        for (ShopCart cart : ShopCart.filled()) {
            // Entry text is the cart's items, a newline, then the total formatted into the
            // shop_cart_total string.
            String items = cart.items() + "\n" + getString(R.string.shop_cart_total, NumberFormatUtils.getInstance().format(cart.total()));
            TextView entry = new TextView(this);
            // This 40-pixel bottom padding is the only gap between entries.
            entry.setPadding(0, 0, 0, 40);
            entry.setText(items);
            entry.setOnClickListener(v -> startActivity(new Intent(this, ShopActivity.class).putExtra(ShopActivity.SHOP_ID, cart.shopId)));
            llCarts.addView(entry);
            String body = new Gson().toJson(Collections.singletonMap(ShopActivity.SHOP_ID, cart.shopId));
            // One detail request goes out per cart on every resume; on success the entry text
            // becomes the title followed by the items text built above, so without a successful
            // reply the entry shows no title.
            HttpUtils.postUrlWithBaseResponse(this, "client/waimai/shop/detail", body, false, new OnRequestSuccess<BaseResponse<ShopBean>>() {
                @Override
                public void onSuccess(String url, BaseResponse<ShopBean> data) {
                    entry.setText(data.getData().title + items);
                }
            });
        }
    }
}

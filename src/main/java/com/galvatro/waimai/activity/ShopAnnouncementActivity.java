/*
 * Fills the shop notice page from the same shop detail request that ShopActivity sends: name,
 * status, score as a rating, the promotion list and the notice text. The shop id comes from the
 * ShopActivity.SHOP_ID extra. No failure handler is overridden, so a failed request leaves the
 * views empty.
 */
package com.galvatro.waimai.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.common.widget.RatingBar;
import com.galvatro.waimai.R;
import com.galvatro.waimai.model.ShopBean;
import com.google.gson.Gson;

import java.util.Collections;

/** The shop's notice: name, status, rating, promotions and notice text (extra ShopActivity.SHOP_ID). */
public class ShopAnnouncementActivity extends AppCompatActivity {
    // Set by ShopAnnouncementActivity_ViewBinding.
    TextView tvShopName;
    TextView tvAnnouncment;
    SuperTextView tvShopStatus;
    RatingBar rbService;
    LinearLayout allYouhui;
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_announcement);
        ButterKnife.bind(this);
        // The body is built the same way as in ShopActivity, with that class's key.
        String body = new Gson().toJson(Collections.singletonMap(ShopActivity.SHOP_ID, getIntent().getStringExtra(ShopActivity.SHOP_ID)));
        HttpUtils.postUrlWithBaseResponse(this, "client/waimai/shop/detail", body, false, new OnRequestSuccess<BaseResponse<ShopBean>>() {
            @Override
            public void onSuccess(String url, BaseResponse<ShopBean> data) {
                ShopBean shop = data.getData();
                tvShopName.setText(shop.title);
                tvShopStatus.setText(shop.status());
                // The score arrives as a string, is parsed to a double, and is narrowed to the
                // float the rating bar takes.
                rbService.setRating((float) Utils.parseDouble(shop.score));
                // The shop model fills the promotion container itself.
                shop.showHuodong(allYouhui);
                tvAnnouncment.setText(shop.notice);
            }
        });
    }

    /**
     * Any bound click closes the page.
     */
    public void onClick() {
        finish();
    }
}

/*
 * Shows one goods item, loaded by its product_id extra. On success the progress bar hides and show
 * fills the page. show also picks the cart by the goods' shop_id, and showCart and onClick read
 * that cart. Until the response arrives, goods and cart are null: onClick returns early and
 * onResume skips the redraw. Plus and the spec button add one, minus removes one. Other views open
 * the shop, the dialer or the announcement, submit the cart, or show the cart sheet.
 */
package com.galvatro.waimai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.coorchice.library.SuperTextView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.common.widget.ListenerScrollView;
import com.galvatro.waimai.R;
import com.galvatro.waimai.model.ShopBean;
import com.galvatro.waimai.model.ShopCart;
import com.google.gson.Gson;

import java.util.Collections;

/** One goods: picture, price, sales, promotion and its count in the shop's cart. */
public class ShopDetailActivity extends AppCompatActivity {
    public static final String PRODUCT_ID = "product_id";

    // Set by ShopDetailActivity_ViewBinding.
    ImageView ivCommPic;
    ImageView ivShopCall;
    ImageView ivBack;
    ImageView imgCart;
    TextView tvCommTitle;
    TextView tvCommentPrice;
    TextView tvCommentSales;
    TextView tvCommIntro;
    TextView tvMinus;
    TextView count;
    TextView tvAdd;
    TextView tvShopName;
    TextView tvTitle;
    TextView tvCost;
    TextView tvTips;
    TextView tvSubmit;
    TextView tvCount;
    TextView tvGoodRate;
    TextView tvActivitySymbol;
    TextView tvXiangou;
    TextView tvShenyu;
    TextView tvOriginalPrice;
    TextView tvZiti;
    TextView tvBottomTip;
    TextView tvSelected;
    TextView tvZan;
    TextView tvOldCost;
    LinearLayout llBottom;
    LinearLayout llNormal;
    LinearLayout llGuige;
    LinearLayout llSoldOut;
    LinearLayout llActivity;
    RelativeLayout rlShopCart;
    RelativeLayout containerLayout;
    ListenerScrollView scrollView;
    ProgressBar progressBar;
    BottomSheetLayout shopCartLayout;
    BottomSheetLayout minatoSheetLayout;
    MultipleStatusView statusview;
    SuperTextView tvGuige;
    SuperTextView tvGuigeNum;

    private ShopBean.Goods goods;
    private ShopCart cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> finish());
        HttpUtils.postUrlWithBaseResponse(this, "client/waimai/product/detail",
                new Gson().toJson(Collections.singletonMap(PRODUCT_ID, getIntent().getStringExtra(PRODUCT_ID))), false,
                new OnRequestSuccess<BaseResponse<ShopBean.Goods>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<ShopBean.Goods> data) {
                        // The progress bar hides on both success and failure.
                        progressBar.setVisibility(View.GONE);
                        show(data.getData());
                    }

                    @Override
                    public void onFailure(String url, String message) {
                        progressBar.setVisibility(View.GONE);
                        statusview.showError();
                        super.onFailure(url, message);
                    }
                });
    }

    private void show(ShopBean.Goods goods) {
        this.goods = goods;
        // The cart is chosen only now, because the shop id comes from the goods.
        cart = ShopCart.get(goods.shop_id);
        boolean soldOut = "0".equals(goods.sale_sku);
        // The promotion section shows only when the old price is higher: 12 against 9.9 shows it,
        // and equal prices hide it.
        boolean activity = Utils.parseDouble(goods.oldprice) > Utils.parseDouble(goods.price);
        Utils.LoadStrPicture(this, goods.photo, ivCommPic);
        tvTitle.setText(goods.title);
        tvCommTitle.setText(goods.title);
        tvCommentPrice.setText("¥" + goods.price);
        tvCommentSales.setText(getString(R.string.shop_sales, goods.sales));
        tvGoodRate.setText(getString(R.string.shop_good_rate, goods.good_rate));
        tvZan.setText(getString(R.string.shop_zan, goods.zan));
        tvCommIntro.setText(goods.intro);
        llActivity.setVisibility(activity ? View.VISIBLE : View.GONE);
        tvOriginalPrice.setText("¥" + goods.oldprice);
        // The purchase-limit text appears only for a positive limit. Otherwise it is empty.
        tvXiangou.setText(Utils.parseDouble(goods.xiangou) > 0 ? getString(R.string.shop_xiangou, goods.xiangou) : "");
        tvShenyu.setText(getString(R.string.shop_shenyu, goods.sale_sku));
        llSoldOut.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        llNormal.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        // The spec row is always hidden on this page.
        llGuige.setVisibility(View.GONE);
        tvShopName.setText(goods.shop.title);
        // The first promotion of the goods' shop is the bottom tip, or empty when there is none.
        tvBottomTip.setText(goods.shop.huodong.isEmpty() ? "" : goods.shop.huodong.get(0).title);
        showCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // goods stays null until the response arrives, and showCart reads both goods and cart.
        if (goods != null) {
            showCart();
        }
    }

    private void showCart() {
        // The count is shown even at 0. The minus button turns invisible there so the count cannot
        // go lower from this page.
        int num = cart.num(goods.product_id);
        count.setText(String.valueOf(num));
        tvMinus.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        // The cart bar is checked against the minimum order of this goods' shop.
        cart.show(tvCount, tvCost, tvTips, Utils.parseDouble(goods.shop.min_amount));
    }

    public void onClick(View v) {
        if (goods == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAdd:
            // The spec button adds one, the same as plus.
            case R.id.tv_guige:
                cart.add(goods, 1);
                showCart();
                break;
            case R.id.tvMinus:
                cart.add(goods, -1);
                showCart();
                break;
            case R.id.tv_shop_name:
            case R.id.iv_coucou:
                startActivity(new Intent(this, ShopActivity.class).putExtra(ShopActivity.SHOP_ID, goods.shop_id));
                break;
            case R.id.iv_shop_call:
                // ACTION_DIAL opens the dialer with the shop's number filled in and leaves the
                // call to the user.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goods.shop.phone)));
                break;
            case R.id.tv_bottom_tip:
                startActivity(new Intent(this, ShopAnnouncementActivity.class).putExtra(ShopActivity.SHOP_ID, goods.shop_id));
                break;
            case R.id.tvSubmit:
            case R.id.tv_ziti:
                cart.submit(this, Utils.parseDouble(goods.shop.min_amount));
                break;
            default:
                // Any other bound view opens the cart list sheet.
                cart.showList(shopCartLayout);
        }
    }
}

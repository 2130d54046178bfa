/*
 * Drives checkout from one request body kept in params. initData seeds it with the shop id and the
 * cart from the intent, and every call to load sends it, with the current message text, to either
 * the preview or the create endpoint. show stores each preview reply in preview and copies its
 * chosen values back into params, so the server decides which options stand. choose changes one
 * key and asks for a new preview, and pick offers the preview's options for a key. A create reply
 * opens the payment page.
 */
package com.galvatro.waimai.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.waimai.R;
import com.galvatro.waimai.model.ShopCart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.galvatro.waimai.activity.SwipeBaseActivity.str;

/**
 * Checkout: shows the order preview the server computes for the shop and cart it is given, lets
 * each option be chosen (asking for the preview again) and creates the order.
 */
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Intent extra that holds the shop id as a string.
     */
    public static final String SHOP_ID = "shop_id";
    /** The cart: a JSON array string [{"product_id":"3","num":2}, ...]. */
    public static final String CART = "cart";
    /** Set when the cart is the shop's ShopCart, which is emptied once the order is created. */
    public static final String FROM_CART = "from_cart";
    /** The choices sent with each preview; the server's reply gives their current values. */
    private static final String[] CHOICES = {"pei_type", "addr_id", "pei_time", "pay_type", "hongbao_id", "coupon_id", "buy_vip", "first_order"};

    TextView tvTitle;
    Toolbar toolbar;
    TextView tvTobePaid;
    TextView tvToPay;
    LinearLayout llPay;
    TextView tvServiceTime;
    LinearLayout llServiceTime;
    TextView tvPaymentMethod;
    LinearLayout llPaymentMethod;
    TextView tvRed;
    LinearLayout llRed;
    TextView tvCoupon;
    LinearLayout llCoupon;
    LinearLayout llAllcomm;
    LinearLayout llDeliveryFee;
    TextView tvDeliveryFee;
    LinearLayout llPackingFee;
    TextView tvPackingFee;
    TextView tvNumberProducts;
    TextView tvTotal;
    EditText etMessage;
    TextView tvShopName;
    LinearLayout llShopName;
    BottomSheetLayout bottomsheet;
    TextView tvTimeInfo;
    MultipleStatusView statusView;
    LinearLayout llYouhui;
    TextView tvHuangouTotalPrice;
    TextView tvHuangouPackagePrice;
    TextView tvHuangouCount;
    RecyclerView rvHuangou;
    LinearLayout llHuangou;
    TextView tvCardPrice;
    TextView tvValidDay;
    TextView tvVipCardName;
    RelativeLayout rlVipCardContainer;
    LinearLayout llDeliveryVipCard;
    LinearLayout llDeliveryVipCardInfo;
    TextView tvDeliveryVipCard;
    LinearLayout llFirstOrder;
    SwitchCompat scFirstOrder;
    TextView tvWaimai;
    View vWaimai;
    TextView tvZitiTag;
    View vZiti;
    ConstraintLayout clAddress;
    ConstraintLayout clShopAddress;
    TextView tvAddress;
    TextView tvContact;
    TextView tvShopAddress;
    View divider1;
    ImageView ivArrow;
    TextView tvHongbaoName;
    TextView tvHongbaoTip;
    TextView tvHongbaoPackage;
    RelativeLayout rlHongbaoContainer;
    ImageView ivDeliveryArrow;

    /**
     * Request body reused by every preview and by the final create. Keys persist between calls, so
     * each choice stays in effect until a reply overwrites it.
     */
    private final JsonObject params = new JsonObject();
    /**
     * Latest preview reply. It stays null until the first answer arrives, and onClick checks for
     * that before any option can be picked.
     */
    private JsonObject preview;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("确认订单");
        params.addProperty("shop_id", getIntent().getStringExtra(SHOP_ID));
        // String.valueOf turns a missing cart extra into the text "null", which parses to a JSON
        // null instead of throwing.
        params.add("products", new JsonParser().parse(String.valueOf(getIntent().getStringExtra(CART))));
        // The switch has already toggled when the click arrives, so isChecked gives the new state.
        // The next show then sets the switch to what the server answered.
        scFirstOrder.setOnClickListener(v -> choose("first_order", scFirstOrder.isChecked() ? "1" : "0"));
        load("client/waimai/order/preview");
    }

    private void load(String path) {
        // The message is read on every load, so the text typed last goes with both previews and
        // the create request.
        params.addProperty("intro", etMessage.getText().toString());
        HttpUtils.postUrlWithBaseResponse(this, path, params.toString(), true, new OnRequestSuccess<BaseResponse<JsonObject>>() {
            @Override
            public void onSuccess(String url, BaseResponse<JsonObject> data) {
                // One callback serves both endpoints, which are told apart by the url the request
                // was posted to.
                if (url.endsWith("create")) {
                    // Without FROM_CART, the shop's ShopCart is left untouched.
                    if (getIntent().getBooleanExtra(FROM_CART, false)) {
                        ShopCart.get(str(params, "shop_id")).clear();
                    }
                    // Hands the new order id and its amount, parsed from the reply's string, to
                    // the payment page, then closes checkout.
                    ToPayNewActivity.startActivity(ConfirmOrderActivity.this, str(data.getData(), "order_id"),
                            Utils.parseDouble(str(data.getData(), "amount")), ToPayNewActivity.TO_WAIMAI);
                    finish();
                } else {
                    show(data.getData());
                }
            }
        });
    }

    private void choose(String key, String value) {
        // Overwrites only this one key; the others keep their last server values.
        params.addProperty(key, value);
        load("client/waimai/order/preview");
    }

    private void show(JsonObject p) {
        preview = p;
        // Copies each CHOICES key from the reply back into params, so the next request carries
        // exactly the values this reply reports.
        for (String key : CHOICES) params.addProperty(key, str(p, key));
        JsonObject shop = p.getAsJsonObject("shop");
        // pei_type "0" means delivery. Any other value shows the pickup layout, with the shop
        // address in place of the delivery address and no delivery fee row.
        boolean delivery = "0".equals(str(p, "pei_type"));
        vWaimai.setVisibility(delivery ? View.VISIBLE : View.INVISIBLE);
        vZiti.setVisibility(delivery ? View.INVISIBLE : View.VISIBLE);
        tvWaimai.setSelected(delivery);
        tvZitiTag.setSelected(!delivery);
        clAddress.setVisibility(delivery ? View.VISIBLE : View.GONE);
        clShopAddress.setVisibility(delivery ? View.GONE : View.VISIBLE);
        llDeliveryFee.setVisibility(delivery ? View.VISIBLE : View.GONE);
        JsonObject addr = p.getAsJsonObject("addr");
        tvAddress.setText(addr == null ? "请选择收货地址" : str(addr, "addr") + str(addr, "house"));
        tvContact.setText(addr == null ? "" : str(addr, "contact") + " " + str(addr, "mobile"));
        tvShopAddress.setText(str(shop, "addr"));
        tvShopName.setText(str(shop, "title"));
        tvTimeInfo.setText(delivery ? "送达时间" : "自取时间");
        tvServiceTime.setText(label("pei_time"));
        tvPaymentMethod.setText(label("pay_type"));
        tvRed.setText(label("hongbao_id"));
        tvCoupon.setText(label("coupon_id"));
        SwipeBaseActivity.showGoods(llAllcomm, p.getAsJsonArray("products"));
        tvDeliveryFee.setText("¥" + str(p, "freight"));
        tvPackingFee.setText("¥" + str(p, "package_price"));
        tvNumberProducts.setText("共" + str(p, "product_number") + "件");
        // The discount rows are rebuilt from scratch on each preview, so old rows do not pile up.
        llYouhui.removeAllViews();
        for (JsonElement e : p.getAsJsonArray("youhui")) {
            TextView tv = new TextView(this);
            tv.setText(str(e.getAsJsonObject(), "title") + "  -¥" + str(e.getAsJsonObject(), "amount"));
            llYouhui.addView(tv);
        }
        tvTotal.setText("小计 ¥" + str(p, "amount"));
        tvTobePaid.setText("¥" + str(p, "amount"));
        JsonObject card = p.getAsJsonObject("vip_card");
        rlVipCardContainer.setVisibility(card != null && delivery ? View.VISIBLE : View.GONE);
        tvVipCardName.setText(str(card, "title"));
        tvCardPrice.setText("¥" + str(card, "price"));
        tvValidDay.setText(str(card, "days") + "天");
        // buy_vip "1" means the card is chosen for this order, which changes the wording in front
        // of the fee saving.
        tvDeliveryVipCard.setText(("1".equals(str(p, "buy_vip")) ? "已选开通，" : "开通后") + "本单减配送费¥" + str(card, "reduce"));
        // The first-order switch shows only when the reply has a first_discount key, whatever its
        // value.
        llFirstOrder.setVisibility(p.has("first_discount") ? View.VISIBLE : View.GONE);
        scFirstOrder.setChecked("1".equals(str(p, "first_order")));
    }

    /** The title of the chosen option of a choice. */
    private String label(String key) {
        // Matches ids as strings against params, which agree with the reply after show. If the
        // pay_type options are [{"id":"1","title":"A"},{"id":"2","title":"B"}] and params holds
        // "2", the label is B. No match gives an empty label.
        for (JsonElement e : options(key)) {
            if (str(e.getAsJsonObject(), "id").equals(str(params, key))) return str(e.getAsJsonObject(), "title");
        }
        return "";
    }

    private JsonArray options(String key) {
        // Needs preview to be set. It is called only from show, after preview is assigned, or from
        // pick, which sits behind the null check in onClick.
        return preview.getAsJsonObject("options").getAsJsonArray(key);
    }

    /** A single-choice dialog over the preview's options for key. */
    private void pick(String title, String key) {
        JsonArray options = options(key);
        String[] titles = SwipeBaseActivity.titles(options, "title");
        // A value of -1 leaves no item checked when the current value is not among the options.
        int checked = -1;
        for (int i = 0; i < titles.length; i++) {
            if (str(options.get(i).getAsJsonObject(), "id").equals(str(params, key))) checked = i;
        }
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(titles, checked, (d, which) -> {
            d.dismiss();
            // The chosen option's id, not its title, goes into params and triggers a fresh
            // preview.
            choose(key, str(options.get(which).getAsJsonObject(), "id"));
        }).show();
    }

    public void onClick(View view) {
        // Clicks before the first preview arrives are ignored, because pick and the shop cases
        // read from the preview.
        if (preview == null) return;
        switch (view.getId()) {
            case R.id.ll_address:
                choose("pei_type", "0");
                break;
            case R.id.ll_ziti:
                choose("pei_type", "1");
                break;
            case R.id.cl_address:
                pick("收货地址", "addr_id");
                break;
            case R.id.ll_service_time:
                pick("送达时间", "pei_time");
                break;
            case R.id.ll_payment_method:
                pick("支付方式", "pay_type");
                break;
            case R.id.ll_red:
                pick("红包", "hongbao_id");
                break;
            case R.id.ll_coupon:
                pick("优惠券", "coupon_id");
                break;
            case R.id.tv_vip_card_name:
            case R.id.ll_delivery_vip_card_info:
                pick("配送会员卡", "buy_vip");
                break;
            case R.id.cl_shop_address:
                JsonObject shop = preview.getAsJsonObject("shop");
                startActivity(new Intent(this, ShopMapActivity.class)
                        .putExtra("lat", Utils.parseDouble(str(shop, "lat")))
                        .putExtra("lng", Utils.parseDouble(str(shop, "lng"))));
                break;
            case R.id.ll_shop_name:
                startActivity(new Intent(this, ShopActivity.class).putExtra(ShopActivity.SHOP_ID, str(params, "shop_id")));
                break;
            case R.id.tv_toPay:
                // Create uses the same params as the last preview, so the order carries the
                // choices shown on screen.
                load("client/waimai/order/create");
                break;
        }
    }
}

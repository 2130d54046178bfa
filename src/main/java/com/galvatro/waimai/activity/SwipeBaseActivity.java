/*
 * Shows one order and runs the actions the server offers for its current state. post sends the
 * order id, plus at most one extra field, to client/waimai/order/{path}. Each reply except the
 * "hongbao" one goes to show. show stores the order, rebuilds the actions set and refills the
 * views. onClick and doAction read that stored order and set, so both do nothing until the first
 * reply has arrived. A swipe, a return to the screen and any action that posts all reload the
 * order the same way, so the views always follow the server's last answer.
 */
package com.galvatro.waimai.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.galvatro.common.utils.Api;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.ToastUtil;
import com.galvatro.common.utils.Utils;
import com.galvatro.common.widget.ListViewForListView;
import com.galvatro.waimai.MyApplication;
import com.galvatro.waimai.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the two order detail screens (AMap and Google map): loads the order given under
 * ORDER_ID from client/waimai/order/detail, shows it in the views both layouts share and runs the
 * actions the server lists for the order's state.
 */
public abstract class SwipeBaseActivity extends BaseActivity {
    /**
     * Intent extra key for the order id, read in initData. It is also the key passed to the review
     * screen in doAction.
     */
    public static String ORDER_ID = "order_id";

    TextView tvTitle;
    Toolbar toolbar;
    TextView tvOrderStatus;
    LinearLayout mLayOrderDescription;
    TextView tvShopName;
    LinearLayout llShopName;
    LinearLayout llAllcomm;
    TextView tvDeliveryPrices;
    TextView tvPackingPrices;
    ListViewForListView mYouhuiListview;
    TextView tvDeliveryTime;
    TextView tvDeliveryAddress;
    TextView tvDeliveryMode;
    LinearLayout llDelivery;
    TextView tvOrderNum;
    TextView tvOrderPayway;
    TextView tvOrderTime;
    TextView tvOrderNote;
    ImageView ivSaoma;
    ImageView ivRedbag;
    ImageView ivCall;
    ImageView ivComplain;
    CountdownView countdownView;
    LinearLayout lat_delivery_address;
    TextView persongUser;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvYouhui;
    TextView tvTotalPrice;

    String orderId;
    /**
     * The last order reply. It stays null until the first successful post, and onClick and
     * doAction return early while it is null.
     */
    JsonObject order;
    /**
     * Null when the reply has no "staff" member.
     */
    JsonObject staff;
    /**
     * Action codes from the reply's "actions" array. They gate the icons in show and every call to
     * doAction.
     */
    final Set<String> actions = new HashSet<>();

    /** The detail screen for the map provider in MyApplication.MAP. */
    public static Intent detailIntent(Context context, String orderId) {
        // Any MAP value other than Api.GOOGLE, including null, opens the AMap screen.
        Class<?> cls = Api.GOOGLE.equals(MyApplication.MAP) ? OrderDetailsGMSActivity.class : OrderDetailsActivity.class;
        return new Intent(context, cls).putExtra(ORDER_ID, orderId);
    }

    public static String str(JsonObject o, String key) {
        // A null object and a missing key are treated alike.
        JsonElement e = o == null ? null : o.get(key);
        // Returns "" for a missing key or a JSON null, otherwise the value's text. For example,
        // {"num":2} with key "num" gives "2" and {"num":null} gives "". The value is expected to
        // be a primitive.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One row per goods: title ×num ¥amount. */
    static void showGoods(LinearLayout ll, JsonArray items) {
        // Clears old rows so a reload replaces the list instead of appending to it.
        ll.removeAllViews();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            TextView tv = new TextView(ll.getContext());
            // For example, title "Rice", num 2 and amount 18 give "Rice ×2  ¥18".
            tv.setText(str(o, "title") + " ×" + str(o, "num") + "  ¥" + str(o, "amount"));
            ll.addView(tv);
        }
    }

    /**
     * With a null key the elements must be plain strings, as in choose. Otherwise each element is
     * an object and its key field is read. An empty array gives an empty result.
     */
    static String[] titles(JsonArray list, String key) {
        String[] s = new String[list.size()];
        for (int i = 0; i < s.length; i++) {
            JsonElement e = list.get(i);
            s[i] = key == null ? e.getAsString() : str(e.getAsJsonObject(), key);
        }
        return s;
    }

    @Override
    protected void initData() {
        // Read once. Every later post sends this id, and show displays it as the order number.
        orderId = getIntent().getStringExtra(ORDER_ID);
        tvTitle.setText("订单详情");
        // A pull-to-refresh reloads the detail. The spinner is stopped in both the success and the
        // failure callback.
        mSwipeRefreshLayout.setOnRefreshListener(() -> post("detail", null, null));
        post("detail", null, null);
    }

    /** Back from a screen an action opened (the review, say): the order as it now is. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so that whatever an opened screen changed, such as a review, shows up on return.
        post("detail", null, null);
    }

    /** Posts client/waimai/order/{path} for this order; the reply is the order as it now is. */
    void post(String path, String key, String value) {
        JsonObject body = new JsonObject();
        body.addProperty("order_id", orderId);
        // Adds at most one extra field, for example {"order_id":"42","reason":"late"} for a
        // complaint.
        if (key != null) body.addProperty(key, value);
        HttpUtils.postUrlWithBaseResponse(this, "client/waimai/order/" + path, body.toString(), false,
                new OnRequestSuccess<BaseResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<JsonObject> data) {
                        // Stops the spinner on every reply, whether or not a swipe started the
                        // request.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The hongbao reply carries share text, not an order. It returns before
                        // show so the stored order and views stay as they were.
                        if (path.equals("hongbao")) {
                            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                                    str(data.getData(), "title") + " " + str(data.getData(), "link"));
                            startActivity(Intent.createChooser(send, "分享红包"));
                            return;
                        }
                        // Only the silent detail reload skips the server's message. Cancel,
                        // confirm, complain and tip show it.
                        if (!path.equals("detail")) ToastUtil.show(data.getMessage());
                        show(data.getData());
                    }

                    @Override
                    public void onFailure(String url, String message) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Hands the error to the default failure handling once the spinner is
                        // stopped.
                        super.onFailure(url, message);
                    }
                });
    }

    /**
     * Expects the reply to hold "shop", "actions", "items" and "youhui"; a missing array makes the
     * loops below throw. actions is rebuilt before the icons and countdown are set because they
     * read it.
     */
    void show(JsonObject o) {
        order = o;
        JsonObject shop = o.getAsJsonObject("shop");
        staff = o.has("staff") ? o.getAsJsonObject("staff") : null;
        // Cleared so that actions the server no longer lists, after a state change, disappear and
        // can no longer run.
        actions.clear();
        for (JsonElement e : o.getAsJsonArray("actions")) actions.add(str(e.getAsJsonObject(), "code"));
        tvOrderStatus.setText(str(o, "state_label"));
        tvShopName.setText(str(shop, "title"));
        showGoods(llAllcomm, o.getAsJsonArray("items"));
        tvDeliveryPrices.setText("¥" + str(o, "freight"));
        tvPackingPrices.setText("¥" + str(o, "package_price"));
        mYouhuiListview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                titles(o.getAsJsonArray("youhui"), "title")));
        tvYouhui.setText("-¥" + str(o, "youhui_amount"));
        tvTotalPrice.setText("¥" + str(o, "amount"));
        // Only pei_type "0" is treated as delivery by the shop. Any other value, including a
        // missing one read as "", counts as pickup and hides the address row.
        boolean delivery = "0".equals(str(o, "pei_type"));
        tvDeliveryMode.setText(delivery ? "商家配送" : "到店自取");
        tvDeliveryTime.setText(str(o, "pei_time"));
        lat_delivery_address.setVisibility(delivery ? View.VISIBLE : View.GONE);
        tvDeliveryAddress.setText(str(o, "addr") + str(o, "house"));
        persongUser.setText(str(o, "contact") + " " + str(o, "mobile"));
        // Shows the id from the intent rather than a field of the reply.
        tvOrderNum.setText(orderId);
        tvOrderPayway.setText(str(o, "pay_label"));
        tvOrderTime.setText(Utils.convertDate(str(o, "dateline"), "yyyy-MM-dd HH:mm"));
        tvOrderNote.setText(str(o, "intro"));
        // pay_deadline is in seconds, so it is scaled to milliseconds before now is subtracted. A
        // deadline 600 s ahead gives left = 600000, a ten-minute countdown.
        long left = Utils.parseLong(str(o, "pay_deadline")) * 1000 - System.currentTimeMillis();
        // The countdown runs only while "pay" is offered and the deadline is still ahead;
        // otherwise it is hidden.
        boolean counting = actions.contains("pay") && left > 0;
        countdownView.setVisibility(counting ? View.VISIBLE : View.GONE);
        if (counting) countdownView.start(left);
        ivSaoma.setVisibility(actions.contains("code") ? View.VISIBLE : View.GONE);
        ivRedbag.setVisibility(actions.contains("hongbao") ? View.VISIBLE : View.GONE);
        ivComplain.setVisibility(actions.contains("complain") ? View.VISIBLE : View.GONE);
    }

    /** Handles the ids both layouts bind; the screens add their own. */
    public void onClick(View v) {
        // Handlers below read order, so taps before the first load are ignored.
        if (order == null) return;
        switch (v.getId()) {
            case R.id.tv_order_status:
                // The log dialog is read-only; its items have no click listener.
                new AlertDialog.Builder(this).setTitle("订单状态").setItems(logs(), null).show();
                break;
            case R.id.ll_shop_name:
                startActivity(new Intent(this, ShopActivity.class).putExtra(ShopActivity.SHOP_ID, str(order, "shop_id")));
                break;
            case R.id.iv_call:
                dial(str(order.getAsJsonObject("shop"), "phone"));
                break;
            case R.id.iv_saoma:
                // The icons go through doAction, which checks actions again in case the state
                // changed since the icons were set.
                doAction("code");
                break;
            case R.id.iv_redbag:
                doAction("hongbao");
                break;
            case R.id.iv_complain:
                doAction("complain");
                break;
        }
    }

    /**
     * Produces one entry per log, formatted "MM-dd HH:mm  title", in the reply's order.
     */
    private String[] logs() {
        JsonArray logs = order.getAsJsonArray("logs");
        String[] s = new String[logs.size()];
        for (int i = 0; i < s.length; i++) {
            JsonObject log = logs.get(i).getAsJsonObject();
            s[i] = Utils.convertDate(str(log, "dateline"), "MM-dd HH:mm") + "  " + str(log, "title");
        }
        return s;
    }

    void dial(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Runs one of the actions the server lists for the order's state. */
    void doAction(String action) {
        // Ignores codes the current state does not offer, so callers need not check first.
        if (order == null || !actions.contains(action)) return;
        switch (action) {
            case "cancel":
            case "confirm":
            case "hongbao":
                // These codes post with no extra field. The reply to cancel or confirm redraws the
                // order, while hongbao opens the share chooser.
                post(action, null, null);
                break;
            case "pay":
                startActivity(new Intent(this, ToPayNewActivity.class)
                        .putExtra(ToPayNewActivity.ORDER_ID, orderId)
                        .putExtra(ToPayNewActivity.MONEY, Utils.parseDouble(str(order, "amount")))
                        .putExtra(ToPayNewActivity.FROM, ToPayNewActivity.TO_WAIMAI)
                        .putExtra(ToPayNewActivity.INTENT_PARAM_COUNTDOWN_TIME, Utils.parseLong(str(order, "pay_deadline")) * 1000));
                // Closes the detail screen once payment is opened.
                finish();
                break;
            case "comment":
                startActivity(new Intent(this, LookMerchantEvaluationActivity.class).putExtra(ORDER_ID, orderId));
                break;
            case "again":
                // The order's items carry product_id and num, as a cart does.
                startActivity(new Intent(this, ConfirmOrderActivity.class)
                        .putExtra(ConfirmOrderActivity.SHOP_ID, str(order, "shop_id"))
                        .putExtra(ConfirmOrderActivity.CART, order.getAsJsonArray("items").toString()));
                break;
            case "complain":
                // Posts the picked entry of complain_reasons as "reason" to complain.
                choose("投诉原因", "complain_reasons", "complain", "reason");
                break;
            case "tip":
                // Posts the picked entry of tip_amounts as "amount" to tip.
                choose("打赏骑手(元)", "tip_amounts", "tip", "amount");
                break;
            case "code":
                new AlertDialog.Builder(this).setTitle("取餐码").setMessage(str(order, "ziti_code")).show();
                break;
        }
    }

    /** A single choice among the order's option list, posted under key. */
    private void choose(String title, String list, String path, String key) {
        // The option lists hold plain strings, so no key is passed.
        String[] options = titles(order.getAsJsonArray(list), null);
        // -1 preselects nothing. A tap closes the dialog and posts the chosen string at once.
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(options, -1, (d, which) -> {
            d.dismiss();
            post(path, key, options[which]);
        }).show();
    }
}

package com.galvatro.waimai.model;

import android.content.*;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.common.utils.*;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.ConfirmOrderActivity;
import com.google.gson.*;
import java.util.*;

/** The goods picked in each shop while the app runs, shared by the shop page and the goods detail. */
public class ShopCart {
    private static final Map<String, ShopCart> carts = new HashMap<>();
    private final Map<String, ShopBean.Goods> goods = new LinkedHashMap<>();
    private final Map<String, Integer> nums = new HashMap<>();
    private final String shopId;

    private ShopCart(String shopId) {
        this.shopId = shopId;
    }

    public static ShopCart get(String shopId) {
        ShopCart cart = carts.get(shopId);
        if (cart == null) {
            carts.put(shopId, cart = new ShopCart(shopId));
        }
        return cart;
    }

    /** The number of goods in all shops' carts. */
    public static int allCount() {
        int n = 0;
        for (ShopCart cart : carts.values()) {
            n += cart.count();
        }
        return n;
    }

    public int num(String productId) {
        Integer n = nums.get(productId);
        return n == null ? 0 : n;
    }

    public void add(ShopBean.Goods g, int delta) {
        int n = num(g.product_id) + delta;
        if (n > 0) {
            goods.put(g.product_id, g);
            nums.put(g.product_id, n);
        } else {
            goods.remove(g.product_id);
            nums.remove(g.product_id);
        }
    }

    public int count() {
        int n = 0;
        for (int i : nums.values()) {
            n += i;
        }
        return n;
    }

    public double total() {
        double sum = 0;
        for (ShopBean.Goods g : goods.values()) {
            sum += Utils.parseDouble(g.price) * num(g.product_id);
        }
        return sum;
    }

    /** Count, total and the minimum-order tip in a cart bar. */
    public void show(TextView tvCount, TextView tvCost, TextView tvTips, double minAmount) {
        tvCount.setVisibility(count() > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.valueOf(count()));
        tvCost.setText("¥" + NumberFormatUtils.getInstance().format(total()));
        tvTips.setText(total() >= minAmount && count() > 0 ? "" : tvTips.getContext().getString(R.string.shop_min_tip,
                NumberFormatUtils.getInstance().format(minAmount - total())));
    }

    /** Shows or hides the list of picked goods in the sheet. */
    public void showList(BottomSheetLayout sheet) {
        if (sheet.isSheetShowing()) {
            sheet.dismissSheet();
            return;
        }
        TextView list = new TextView(sheet.getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setPadding(40, 40, 40, 40);
        list.setText(R.string.shop_cart);
        for (ShopBean.Goods g : goods.values()) {
            list.append("\n" + g.title + " ×" + num(g.product_id));
        }
        sheet.showWithSheetView(list);
    }

    /** Opens ConfirmOrderActivity with this cart once it reaches the shop's minimum. */
    public void submit(Context context, double minAmount) {
        if (count() == 0 || total() < minAmount) {
            ToastUtil.show(context.getString(R.string.shop_min_tip, NumberFormatUtils.getInstance().format(minAmount - total())));
            return;
        }
        JsonArray cart = new JsonArray();
        for (String id : goods.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("product_id", id);
            item.addProperty("num", nums.get(id));
            cart.add(item);
        }
        context.startActivity(new Intent(context, ConfirmOrderActivity.class)
                .putExtra(ConfirmOrderActivity.SHOP_ID, shopId).putExtra(ConfirmOrderActivity.CART, cart.toString()));
    }
}

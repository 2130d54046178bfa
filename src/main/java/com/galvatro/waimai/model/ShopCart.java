/*
 * Keeps one cart per shop id in a static map that lasts as long as the process; get() creates a
 * cart the first time its id is asked for. Each cart tracks picked goods in two maps keyed by
 * product id, one holding the goods and one the count, and add() keeps their keys identical. The
 * shop screens call add() and then show() to update the cart bar, showList() to show the picked
 * goods, and submit() to open order confirmation with a JSON cart.
 */
package com.galvatro.waimai.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.common.utils.NumberFormatUtils;
import com.galvatro.common.utils.ToastUtil;
import com.galvatro.common.utils.Utils;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.ConfirmOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The goods picked in each shop while the app runs, shared by the shop page and the goods detail. */
public class ShopCart {
    private static final Map<String, ShopCart> carts = new HashMap<>();
    /**
     * The LinkedHashMap keeps goods in the order they were first added, which is the order items()
     * and submit() list them; putting an existing key again keeps its place.
     */
    private final Map<String, ShopBean.Goods> goods = new LinkedHashMap<>();
    private final Map<String, Integer> nums = new HashMap<>();
    public final String shopId;

    private ShopCart(String shopId) {
        this.shopId = shopId;
    }

    public static ShopCart get(String shopId) {
        ShopCart cart = carts.get(shopId);
        if (cart == null) {
            // The assignment inside put both stores the new cart and leaves it in cart to return.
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

    /** The carts that hold goods. */
    public static List<ShopCart> filled() {
        List<ShopCart> filled = new ArrayList<>();
        for (ShopCart cart : carts.values()) {
            if (cart.count() > 0) {
                filled.add(cart);
            }
        }
        return filled;
    }

    public int num(String productId) {
        Integer n = nums.get(productId);
        return n == null ? 0 : n;
    }

    public void add(ShopBean.Goods g, int delta) {
        // delta may be negative; when the count falls to zero or below, both entries are removed,
        // so the maps never hold a zero. Example: a count of 1 with delta -1 gives 0 and the
        // product leaves the cart; if it is added again later, it goes to the end of the order.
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

    /** Summed in cents, so that 2.20 + 3 × 6.60 is 22.00 and meets a ¥22 minimum. */
    public double total() {
        long cents = 0;
        for (ShopBean.Goods g : goods.values()) {
            // Each price is rounded to whole cents before it is multiplied by its count, which
            // keeps floating-point error out of the sum: "2.20" plus three of "6.60" gives 220 +
            // 660 × 3 = 2200 cents, returned as 22.0.
            cents += Math.round(Utils.parseDouble(g.price) * 100) * num(g.product_id);
        }
        return cents / 100.0;
    }

    /** Empties the cart once its order is created. */
    public void clear() {
        goods.clear();
        nums.clear();
    }

    /** Each goods' title × count, a line each. */
    public String items() {
        StringBuilder items = new StringBuilder();
        for (ShopBean.Goods g : goods.values()) {
            items.append("\n").append(g.title).append(" ×").append(num(g.product_id));
        }
        return items.toString();
    }

    /** Count, total and the minimum-order tip in a cart bar. */
    public void show(TextView tvCount, TextView tvCost, TextView tvTips, double minAmount) {
        tvCount.setVisibility(count() > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.valueOf(count()));
        tvCost.setText("¥" + NumberFormatUtils.getInstance().format(total()));
        // The tip is blank only when the cart has goods and reaches the minimum; otherwise it
        // shows the shortfall, so an empty cart with a minimum of 20 shows 20.
        tvTips.setText(total() >= minAmount && count() > 0 ? "" : tvTips.getContext().getString(R.string.shop_min_tip,
                NumberFormatUtils.getInstance().format(minAmount - total())));
    }

    /** Shows or hides the list of picked goods in the sheet. */
    public void showList(BottomSheetLayout sheet) {
        // A second call while the sheet is open closes it, so the method toggles the list.
        if (sheet.isSheetShowing()) {
            sheet.dismissSheet();
            return;
        }
        TextView list = new TextView(sheet.getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setPadding(40, 40, 40, 40);
        list.setText(sheet.getContext().getString(R.string.shop_cart) + items());
        sheet.showWithSheetView(list);
    }

    /** Opens ConfirmOrderActivity with this cart once it reaches the shop's minimum. */
    public void submit(Context context, double minAmount) {
        // An empty cart is refused even when the minimum is zero.
        if (count() == 0 || total() < minAmount) {
            ToastUtil.show(context.getString(R.string.shop_min_tip, NumberFormatUtils.getInstance().format(minAmount - total())));
            return;
        }
        JsonArray cart = new JsonArray();
        for (String id : goods.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("product_id", id);
            // nums.get(id) cannot be null here because add() keeps both maps' keys the same; each
            // entry has the form {"product_id":"7","num":2}.
            item.addProperty("num", nums.get(id));
            cart.add(item);
        }
        context.startActivity(new Intent(context, ConfirmOrderActivity.class)
                .putExtra(ConfirmOrderActivity.SHOP_ID, shopId).putExtra(ConfirmOrderActivity.CART, cart.toString())
                .putExtra(ConfirmOrderActivity.FROM_CART, true));
    }
}

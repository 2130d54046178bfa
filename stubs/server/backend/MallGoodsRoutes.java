package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Mall goods and coupons: mall/product/detail, mall/coupon/get_coupon, mall/coupon/items.
 * Seed times given as start_in / end_in (seconds after the stand-in starts) become ltime / end_time.
 */
class MallGoodsRoutes {
    static void register(BackendServer server) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement p : server.data.getAsJsonArray("mall_products")) {
            JsonObject pintuan = p.getAsJsonObject().getAsJsonObject("pintuan");
            if (pintuan == null) continue;
            pintuan.addProperty("ltime", String.valueOf(now + pintuan.get("start_in").getAsLong()));
            for (JsonElement g : pintuan.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                group.addProperty("end_time", String.valueOf(now + group.get("end_in").getAsLong()));
                group.addProperty("count", String.valueOf(group.getAsJsonArray("face").size()));
            }
        }
        server.route("mall/product/detail", call -> {
            JsonObject product = BackendServer.find(call.data().getAsJsonArray("mall_products"), "product_id", call.str("product_id"));
            if (product == null) throw new BackendServer.Fail("商品不存在");
            JsonObject detail = product.deepCopy();
            String shopId = product.getAsJsonObject("shopinfo").get("shop_id").getAsString();
            int products = 0;
            for (JsonElement p : call.data().getAsJsonArray("mall_products")) {
                if (p.getAsJsonObject().getAsJsonObject("shopinfo").get("shop_id").getAsString().equals(shopId)) products++;
            }
            detail.getAsJsonObject("shopinfo").addProperty("products", String.valueOf(products));
            detail.addProperty("length", String.valueOf(product.getAsJsonArray("attrgroups").size()));
            detail.add("coupons", coupons(call, shopId));
            return detail;
        });
        server.route("mall/coupon/items", call -> {
            JsonObject items = new JsonObject();
            items.add("items", coupons(call, call.str("shop_id")));
            return items;
        });
        server.route("mall/coupon/get_coupon", call -> {
            JsonObject member = call.member();
            JsonObject coupon = BackendServer.find(call.data().getAsJsonArray("mall_coupons"), "coupon_id", call.str("coupon_id"));
            if (coupon == null) throw new BackendServer.Fail("优惠券不存在");
            JsonPrimitive uid = member.getAsJsonPrimitive("uid");
            if (coupon.getAsJsonArray("uids").contains(uid)) throw new BackendServer.Fail("您已领取过该优惠券");
            coupon.getAsJsonArray("uids").add(uid);
            member.addProperty("coupon_count", String.valueOf(member.get("coupon_count").getAsInt() + 1));
            call.message = "领取成功";
            return view(coupon, uid);
        });
    }

    /** The shop's coupons, receive_status "1" where the caller (if logged in) has claimed one. */
    private static JsonArray coupons(BackendServer.Call call, String shopId) {
        JsonPrimitive uid;
        try {
            uid = call.member().getAsJsonPrimitive("uid");
        } catch (BackendServer.Fail e) {
            uid = null;
        }
        JsonArray items = new JsonArray();
        for (JsonElement c : call.data().getAsJsonArray("mall_coupons")) {
            if (c.getAsJsonObject().get("shop_id").getAsString().equals(shopId)) items.add(view(c.getAsJsonObject(), uid));
        }
        return items;
    }

    private static JsonObject view(JsonObject coupon, JsonPrimitive uid) {
        JsonObject item = coupon.deepCopy();
        item.remove("uids");
        item.addProperty("receive_status", uid != null && coupon.getAsJsonArray("uids").contains(uid) ? "1" : "0");
        return item;
    }
}

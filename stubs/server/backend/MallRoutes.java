package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Paths of the mall: shop home (detail, goods by category), group-buy list, my bargains and a bargain's detail. */
class MallRoutes {
    static void register(BackendServer server) {
        server.route("mall/shop/detail", call -> {
            JsonObject shop = BackendServer.find(call.data().getAsJsonArray("mall_shops"), "shop_id", call.str("shop_id"));
            if (shop == null) {
                throw new BackendServer.Fail("no such shop");
            }
            JsonObject reply = new JsonObject();
            reply.add("detail", shop);
            return reply;
        });
        server.route("mall/shop/product_items", call -> {
            String shopId = call.str("shop_id"), cateId = call.opt("cate_id", "");
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : call.data().getAsJsonArray("mall_shop_items")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("shop_id").getAsString().equals(shopId)
                        && (cateId.isEmpty() || item.get("cate_id").getAsString().equals(cateId))) {
                    items.add(item);
                }
            }
            return itemsOf(page(items, call, 4));
        });
        server.route("mall/huodong/pintuan/index", call -> {
            String cateId = call.opt("cate_id", "");
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : call.data().getAsJsonArray("mall_pintuan")) {
                if (cateId.isEmpty() || e.getAsJsonObject().get("cate_id").getAsString().equals(cateId)) {
                    items.add(e);
                }
            }
            if ("new".equals(call.opt("orderby", ""))) {
                items.sort((a, b) -> Long.compare(b.getAsJsonObject().get("dateline").getAsLong(),
                        a.getAsJsonObject().get("dateline").getAsLong()));
            }
            return itemsOf(page(items, call, 10));
        });
        // state 0 lists all of the member's bargains, another state only those in it (BargainOrderType)
        server.route("mall/huodong/cut/cut_items", call -> {
            String uid = call.member().get("uid").getAsString(), state = call.opt("state", "0");
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : call.data().getAsJsonArray("mall_bargains")) {
                JsonObject log = e.getAsJsonObject();
                if (log.get("uid").getAsString().equals(uid) && ("0".equals(state) || log.get("state").getAsString().equals(state))) {
                    items.add(log);
                }
            }
            return page(items, call, 10);
        });
        server.route("mall/huodong/cut/cutlog_detail", call -> {
            JsonObject log = BackendServer.find(call.data().getAsJsonArray("mall_bargains"), "log_id", call.str("log_id"));
            if (log == null) {
                throw new BackendServer.Fail("no such bargain");
            }
            return log;
        });
    }

    /** The request's page (from 1) of the list, size items a page. */
    private static JsonArray page(List<JsonElement> all, BackendServer.Call call, int size) {
        int from = (Math.max(1, Integer.parseInt(call.opt("page", "1"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject itemsOf(JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Paths of the shop screens: the home list, a shop, its goods and comments, a goods, the member's addresses. */
class ShopRoutes {
    static final int PAGE = 5;

    static void register(BackendServer server) {
        // {sort: default|distance|orders|score|min_amount, filter: all|open|free|huodong, cate_id, keyword, lat, lng}
        server.route("client/waimai/index", call -> {
            JsonObject d = call.data(), home = d.getAsJsonObject("home").deepCopy();
            double lat = Double.parseDouble(call.opt("lat", home.get("lat").getAsString()));
            double lng = Double.parseDouble(call.opt("lng", home.get("lng").getAsString()));
            String sort = call.opt("sort", ""), filter = call.opt("filter", ""), cate = call.opt("cate_id", ""), word = call.opt("keyword", "");
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("shops")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                if (!cate.isEmpty() && !cate.equals(s.get("cate_id").getAsString())
                        || filter.equals("open") && !s.get("yy_status").getAsString().equals("1")
                        || filter.equals("free") && num(s, "freight") > 0
                        || filter.equals("huodong") && s.getAsJsonArray("huodong").size() == 0
                        || !word.isEmpty() && !s.get("title").getAsString().contains(word)) {
                    continue;
                }
                double dy = (num(s, "lat") - lat) * 110.57, dx = (num(s, "lng") - lng) * 111.32 * Math.cos(Math.toRadians(lat));
                s.addProperty("juli", String.valueOf(Math.round(Math.sqrt(dx * dx + dy * dy) * 10) / 10.0));
                shops.add(s);
            }
            shops.sort(Comparator.comparingDouble(s -> sort.equals("distance") ? num(s, "juli") : sort.equals("orders") ? -num(s, "orders")
                    : sort.equals("score") ? -num(s, "score") : sort.equals("min_amount") ? num(s, "min_amount") : 0));
            JsonArray items = new JsonArray();
            shops.forEach(items::add);
            home.add("items", items);
            home.add("weather", d.get("weather"));
            home.add("cates", d.get("categories"));
            return home;
        });
        // {shop_id} -> the shop
        server.route("client/waimai/shop/detail", ShopRoutes::shop);
        // {shop_id} -> {items: [{cate_id, title, products: [goods]}]}
        server.route("client/waimai/shop/items", call -> {
            JsonObject shop = shop(call);
            JsonArray cates = new JsonArray();
            for (JsonElement c : shop.getAsJsonArray("cates")) {
                JsonObject cate = c.getAsJsonObject().deepCopy();
                JsonArray products = new JsonArray();
                for (JsonElement g : call.data().getAsJsonArray("goods")) {
                    JsonObject o = g.getAsJsonObject();
                    if (o.get("shop_id").equals(shop.get("shop_id")) && o.get("cate_id").equals(cate.get("cate_id"))) {
                        products.add(o);
                    }
                }
                cate.add("products", products);
                cates.add(cate);
            }
            return items(cates, cates.size());
        });
        // {product_id} -> the goods with its shop under "shop"
        server.route("client/waimai/product/detail", call -> {
            JsonObject goods = BackendServer.find(call.data().getAsJsonArray("goods"), "product_id", call.str("product_id"));
            if (goods == null) {
                throw new BackendServer.Fail("no such goods");
            }
            goods = goods.deepCopy();
            goods.add("shop", BackendServer.find(call.data().getAsJsonArray("shops"), "shop_id", goods.get("shop_id").getAsString()));
            return goods;
        });
        // {shop_id, page (from 1)} -> {total, items: PAGE comments, newest first}
        server.route("client/waimai/shop/comment", call -> {
            String id = shop(call).get("shop_id").getAsString();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : call.data().getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("shop_id").getAsString().equals(id)) {
                    all.add(e.getAsJsonObject());
                }
            }
            all.sort(Comparator.comparingDouble(c -> -num(c, "dateline")));
            int from = (Integer.parseInt(call.opt("page", "1")) - 1) * PAGE;
            JsonArray page = new JsonArray();
            all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())).forEach(page::add);
            return items(page, all.size());
        });
        // {} -> {items: the token's member's addresses}
        server.route("client/member/addr/items", call -> {
            JsonElement uid = call.member().get("uid");
            JsonArray mine = new JsonArray();
            for (JsonElement a : call.data().getAsJsonArray("addresses")) {
                if (a.getAsJsonObject().get("uid").equals(uid)) {
                    mine.add(a);
                }
            }
            return items(mine, mine.size());
        });
    }

    static JsonObject shop(BackendServer.Call call) throws BackendServer.Fail {
        JsonObject shop = BackendServer.find(call.data().getAsJsonArray("shops"), "shop_id", call.str("shop_id"));
        if (shop == null) {
            throw new BackendServer.Fail("no such shop");
        }
        return shop;
    }

    static JsonObject items(JsonArray items, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("items", items);
        return o;
    }

    static double num(JsonObject o, String key) {
        return Double.parseDouble(o.get(key).getAsString());
    }
}

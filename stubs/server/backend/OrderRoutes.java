package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.find;

/**
 * Paths of ordering and paying: checkout preview and order creation (amounts from the shop's goods,
 * packing fees and delivery fee), payment, the member's orders, their details and the actions each
 * state allows (cancel, confirm receipt, complain, tip the rider, share a red packet, review).
 */
class OrderRoutes {
    /** Actions per state: -1 cancelled, 0 unpaid, 1 paid (waiting for the shop), 2 on the way, 3 delivered, 4 reviewed. */
    static final String[] STATES = {"-1", "0", "1", "2", "3", "4"};
    static final String[] LABELS = {"已取消", "待付款", "待接单", "配送中", "待评价", "已完成"};
    static final String[][] ACTIONS = {{"again"}, {"cancel", "pay"}, {"cancel", "complain", "code"},
            {"confirm", "complain", "tip", "code"}, {"comment", "again", "hongbao", "complain"}, {"again", "hongbao"}};
    static final List<String> CODES = Arrays.asList("cancel", "pay", "confirm", "comment", "again", "complain", "tip", "hongbao", "code");
    static final String[] TITLES = {"取消订单", "去支付", "确认收货", "去评价", "再来一单", "投诉", "打赏骑手", "分享红包", "取餐码"};

    static void register(BackendServer server) {
        // {shop_id, products: [{product_id, num}], pei_type, addr_id, pei_time, pay_type, hongbao_id, coupon_id, buy_vip, first_order}
        server.route("client/waimai/order/preview", call -> price(call, call.member()));
        // the preview's fields + intro -> {order_id, amount}
        server.route("client/waimai/order/create", call -> {
            JsonObject m = call.member(), p = price(call, m), shop = p.getAsJsonObject("shop");
            if (!"1".equals(s(shop, "yy_status"))) throw new Fail("商家休息中");
            if (num(p, "product_price") < num(shop, "min_amount")) throw new Fail("未达到起送价¥" + s(shop, "min_amount"));
            if ("0".equals(s(p, "pei_type")) && !p.has("addr")) throw new Fail("请选择收货地址");
            int id = server.nextId("order");
            long now = System.currentTimeMillis() / 1000;
            JsonObject o = copy(p, copy(m, new JsonObject(), "uid"), "pei_type", "pei_time", "pay_type", "hongbao_id", "coupon_id", "buy_vip",
                    "product_number", "product_price", "package_price", "freight", "vip_price", "youhui", "youhui_amount", "amount");
            o.addProperty("order_id", String.valueOf(id));
            o.add("shop_id", shop.get("shop_id"));
            o.add("items", p.get("products"));
            o.addProperty("intro", call.opt("intro", ""));
            if (p.has("addr")) {
                copy(p.getAsJsonObject("addr"), o, "contact", "mobile", "addr", "house", "lat", "lng");
            } else {
                o.addProperty("ziti_code", String.format("%04d", id * 7919 % 10000));
            }
            o.addProperty("state", "0");
            o.addProperty("dateline", String.valueOf(now));
            o.addProperty("pay_deadline", String.valueOf(now + 900));
            o.add("logs", new JsonArray());
            log(o, "订单已提交");
            use(call, "hongbaos", "hongbao_id", s(p, "hongbao_id"));
            use(call, "order_coupons", "coupon_id", s(p, "coupon_id"));
            call.data().getAsJsonArray("orders").add(o);
            call.message = "下单成功";
            return copy(o, new JsonObject(), "order_id", "amount");
        });
        // {} -> {items: the member's orders, newest first}
        server.route("client/waimai/order/items", call -> {
            String uid = s(call.member(), "uid");
            JsonArray orders = call.data().getAsJsonArray("orders"), items = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (!uid.equals(s(o, "uid"))) continue;
                JsonObject r = copy(o, new JsonObject(), "order_id", "state", "amount", "dateline");
                r.addProperty("state_label", LABELS[state(o)]);
                r.addProperty("shop_title", s(shop(call, o), "title"));
                JsonArray goods = o.getAsJsonArray("items");
                r.addProperty("product_title", s(goods.get(0).getAsJsonObject(), "title") + (goods.size() > 1 ? "等" + s(o, "product_number") + "件" : ""));
                items.add(r);
            }
            JsonObject r = new JsonObject();
            r.add("items", items);
            return r;
        });
        // {order_id} -> the order with shop, staff, state_label, actions [{code, title}], logs and the choice lists
        server.route("client/waimai/order/detail", call -> detail(call, own(call, call.member())));
        server.route("client/waimai/order/cancel", call -> {
            JsonObject m = call.member(), o = act(call, m, "cancel");
            if (o.has("money_paid")) {
                m.addProperty("money", money(num(m, "money") + num(o, "money_paid")));
                log(o, "已退款¥" + s(o, "money_paid") + "到余额");
                o.remove("money_paid");
            }
            o.addProperty("state", "-1");
            log(o, "订单已取消");
            call.message = "订单已取消";
            return detail(call, o);
        });
        server.route("client/waimai/order/confirm", call -> {
            JsonObject o = act(call, call.member(), "confirm");
            o.addProperty("state", "3");
            log(o, "已确认收货");
            call.message = "已确认收货";
            return detail(call, o);
        });
        // {order_id, reason}
        server.route("client/waimai/order/complain", call -> {
            JsonObject o = act(call, call.member(), "complain");
            log(o, "已投诉：" + call.str("reason"));
            call.message = "投诉已提交";
            return detail(call, o);
        });
        // {order_id, amount}: paid to the rider from the member's balance
        server.route("client/waimai/order/tip", call -> {
            JsonObject m = call.member(), o = act(call, m, "tip");
            double amount = Double.parseDouble(call.str("amount"));
            if (amount <= 0 || num(m, "money") < amount) throw new Fail("余额不足");
            m.addProperty("money", money(num(m, "money") - amount));
            o.addProperty("tip", money(num(o, "tip") + amount));
            log(o, "已打赏骑手¥" + money(amount));
            call.message = "打赏成功";
            return detail(call, o);
        });
        // {order_id} -> {title, link} of the red packet to share
        server.route("client/waimai/order/hongbao", call -> {
            JsonObject o = act(call, call.member(), "hongbao"), r = new JsonObject();
            r.addProperty("title", "我在" + s(shop(call, o), "title") + "点了外卖，送你一个红包");
            r.addProperty("link", "http://127.0.0.1:" + server.port() + "/h5/hongbao?order_id=" + s(o, "order_id"));
            return r;
        });
        // {order_id, score 1-5, staff_score, content, photos [], anonymous "1"/"0", arrive_time}: appended to the shop's comments
        server.route("client/waimai/order/comment", call -> {
            JsonObject m = call.member(), o = act(call, m, "comment");
            int score = Integer.parseInt(call.str("score"));
            if (score < 1 || score > 5) throw new Fail("请为商家评分");
            JsonArray comments = call.data().getAsJsonArray("comments");
            int max = 0;
            for (JsonElement e : comments) max = Math.max(max, (int) num(e.getAsJsonObject(), "comment_id"));
            JsonObject c = copy(o, copy(m, new JsonObject(), "uid"), "shop_id", "order_id");
            c.addProperty("comment_id", String.valueOf(max + 1));
            c.addProperty("nickname", "1".equals(call.opt("anonymous", "0")) ? "匿名用户" : s(m, "nickname"));
            c.addProperty("score", String.valueOf(score));
            c.addProperty("staff_score", call.opt("staff_score", "0"));
            c.addProperty("content", call.opt("content", ""));
            c.add("photos", call.body.has("photos") ? call.body.get("photos") : new JsonArray());
            c.addProperty("arrive_time", call.opt("arrive_time", ""));
            c.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
            c.addProperty("reply", "");
            comments.add(c);
            o.addProperty("state", "4");
            log(o, "已评价");
            call.message = "评价成功";
            return detail(call, o);
        });
        // {order_id, code money|alipay|wxpay, use_money 1/0}: "money" (or a balance covering all) settles the order from the
        // member's balance; alipay/wxpay get the pay data for the third-party payment, which settles nothing here.
        server.route("client/payment/order", call -> {
            JsonObject m = call.member(), o = own(call, m);
            if (!"0".equals(s(o, "state"))) throw new Fail("订单无需支付");
            String code = call.str("code");
            double amount = num(o, "amount"), balance = num(m, "money");
            double fromBalance = code.equals("money") ? amount : "1".equals(call.opt("use_money", "0")) ? Math.min(balance, amount) : 0;
            if (code.equals("money") && balance < amount) throw new Fail("余额不足");
            JsonObject pay = new JsonObject();
            pay.add("order_id", o.get("order_id"));
            pay.addProperty("code", code);
            if (fromBalance >= amount) {
                m.addProperty("money", money(balance - amount));
                o.addProperty("money_paid", money(amount));
                o.addProperty("pay_code", "money");
                o.addProperty("state", "1");
                log(o, "支付成功");
                pay.addProperty("go_order_detail", "1");
                call.message = "支付成功";
                return pay;
            }
            if (!code.equals("alipay") && !code.equals("wxpay")) throw new Fail("不支持的支付方式");
            pay.addProperty("go_order_detail", "0");
            pay.addProperty("amount", money(amount - fromBalance));
            pay.addProperty("use_money", money(fromBalance));
            pay.addProperty("trade_no", "WM" + s(o, "order_id") + System.currentTimeMillis());
            call.message = "请完成支付";
            return pay;
        });
    }

    /** The checkout preview: goods, fees, the member's options and the totals. */
    static JsonObject price(Call call, JsonObject m) throws Fail {
        JsonObject d = call.data();
        String uid = s(m, "uid");
        JsonObject shop = find(d.getAsJsonArray("shops"), "shop_id", call.str("shop_id"));
        JsonElement cart = call.body.get("products");
        if (shop == null) throw new Fail("no such shop");
        if (cart == null || !cart.isJsonArray() || cart.getAsJsonArray().size() == 0) throw new Fail("购物车是空的");
        JsonObject p = new JsonObject(), options = new JsonObject();
        JsonArray products = new JsonArray(), youhui = new JsonArray();
        double goods = 0, pack = 0, off = 0;
        int number = 0;
        for (JsonElement e : cart.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = find(d.getAsJsonArray("goods"), "product_id", s(c, "product_id"));
            int n = (int) num(c, "num");
            if (g == null || !s(g, "shop_id").equals(s(shop, "shop_id")) || n <= 0) throw new Fail("no such goods");
            if ("0".equals(s(g, "sale_sku"))) throw new Fail(s(g, "title") + "已售罄");
            JsonObject line = copy(g, new JsonObject(), "product_id", "title", "photo", "price", "package_price");
            line.addProperty("num", n);
            line.addProperty("amount", money(num(g, "price") * n));
            products.add(line);
            goods += num(g, "price") * n;
            pack += num(g, "package_price") * n;
            number += n;
        }
        String pei = call.opt("pei_type", "0").equals("1") ? "1" : "0";
        double freight = pei.equals("1") ? 0 : num(shop, "freight");
        // addresses
        JsonArray list = new JsonArray();
        String addrId = call.opt("addr_id", "");
        for (JsonElement e : d.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!uid.equals(s(a, "uid"))) continue;
            if (addrId.isEmpty()) addrId = s(a, "addr_id");
            if (addrId.equals(s(a, "addr_id")) && pei.equals("0")) p.add("addr", a);
            list.add(option(s(a, "addr_id"), s(a, "addr") + s(a, "house") + " " + s(a, "contact")));
        }
        options.add("addr_id", list);
        p.addProperty("addr_id", addrId);
        list = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("pei_times")) list.add(option(e.getAsString(), e.getAsString()));
        options.add("pei_time", list);
        p.addProperty("pei_time", call.opt("pei_time", s(list.get(0).getAsJsonObject(), "id")));
        options.add("pay_type", d.get("pay_types"));
        p.addProperty("pay_type", call.opt("pay_type", s(d.getAsJsonArray("pay_types").get(0).getAsJsonObject(), "id")));
        // delivery VIP card: its price is added, the delivery fee reduced
        JsonObject card = d.getAsJsonObject("vip_card");
        String buy = pei.equals("0") && "1".equals(call.opt("buy_vip", "0")) ? "1" : "0";
        list = new JsonArray();
        list.add(option("0", "不开通"));
        list.add(option("1", "开通" + s(card, "title") + " ¥" + s(card, "price")));
        options.add("buy_vip", list);
        p.add("vip_card", card);
        p.addProperty("buy_vip", buy);
        double vip = buy.equals("1") ? num(card, "price") : 0;
        if (buy.equals("1")) freight -= Math.min(freight, num(card, "reduce"));
        // red packets and coupons the goods amount reaches
        off += pick(call, p, options, youhui, "hongbaos", "hongbao_id", "不使用红包", uid, null, goods);
        off += pick(call, p, options, youhui, "order_coupons", "coupon_id", "不使用优惠券", uid, s(shop, "shop_id"), goods);
        // first-order discount: for a member without any order that was not cancelled
        boolean first = true;
        for (JsonElement e : d.getAsJsonArray("orders")) {
            if (uid.equals(s(e.getAsJsonObject(), "uid")) && !"-1".equals(s(e.getAsJsonObject(), "state"))) first = false;
        }
        JsonObject fo = d.getAsJsonObject("first_order");
        String useFirst = first && !"0".equals(call.opt("first_order", "1")) ? "1" : "0";
        if (first) p.add("first_discount", fo);
        if (useFirst.equals("1")) {
            off += num(fo, "amount");
            youhui.add(fo);
        }
        p.addProperty("first_order", useFirst);
        p.addProperty("pei_type", pei);
        p.add("shop", shop);
        p.add("products", products);
        p.addProperty("product_number", number);
        p.addProperty("product_price", money(goods));
        p.addProperty("package_price", money(pack));
        p.addProperty("freight", money(freight));
        p.addProperty("vip_price", money(vip));
        p.add("youhui", youhui);
        p.addProperty("youhui_amount", money(off));
        p.addProperty("amount", money(Math.max(0, goods + pack + freight + vip - off)));
        p.add("options", options);
        return p;
    }

    /** Options of the member's unused red packets or coupons (of the shop, or any shop "0") whose min_amount the goods reach. */
    static double pick(Call call, JsonObject p, JsonObject options, JsonArray youhui, String key, String idKey,
                       String none, String uid, String shopId, double goods) {
        JsonArray list = new JsonArray();
        list.add(option("0", none));
        String chosen = call.opt(idKey, "0");
        double off = 0;
        for (JsonElement e : call.data().getAsJsonArray(key)) {
            JsonObject h = e.getAsJsonObject();
            if (!uid.equals(s(h, "uid")) || "1".equals(s(h, "used")) || num(h, "min_amount") > goods
                    || shopId != null && !s(h, "shop_id").equals(shopId) && !s(h, "shop_id").equals("0")) continue;
            list.add(option(s(h, idKey), s(h, "title") + " -¥" + s(h, "amount")));
            if (chosen.equals(s(h, idKey))) {
                off = num(h, "amount");
                youhui.add(h.deepCopy());
            }
        }
        options.add(idKey, list);
        p.addProperty(idKey, off > 0 ? chosen : "0");
        return off;
    }

    static JsonObject option(String id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    static void use(Call call, String key, String idKey, String id) {
        JsonObject h = find(call.data().getAsJsonArray(key), idKey, id);
        if (h != null) h.addProperty("used", "1");
    }

    /** The member's order named by order_id. */
    static JsonObject own(Call call, JsonObject m) throws Fail {
        JsonObject o = find(call.data().getAsJsonArray("orders"), "order_id", call.str("order_id"));
        if (o == null || !s(o, "uid").equals(s(m, "uid"))) throw new Fail("no such order");
        return o;
    }

    /** The member's order, if its state allows the action. */
    static JsonObject act(Call call, JsonObject m, String action) throws Fail {
        JsonObject o = own(call, m);
        for (JsonElement a : actions(o)) {
            if (s(a.getAsJsonObject(), "code").equals(action)) return o;
        }
        throw new Fail("该订单当前不能" + TITLES[CODES.indexOf(action)]);
    }

    static JsonArray actions(JsonObject o) {
        JsonArray list = new JsonArray();
        for (String code : ACTIONS[state(o)]) {
            if (code.equals("code") && !o.has("ziti_code") || code.equals("tip") && !o.has("staff")) continue;
            JsonObject a = option(code, TITLES[CODES.indexOf(code)]);
            a.add("code", a.remove("id"));
            list.add(a);
        }
        return list;
    }

    static JsonObject detail(Call call, JsonObject o) {
        JsonObject d = call.data(), r = o.deepCopy(), shop = shop(call, o);
        r.add("shop", shop);
        r.addProperty("state_label", LABELS[state(o)]);
        r.add("actions", actions(o));
        String pay = s(o, "pay_code");
        r.addProperty("pay_label", pay.equals("money") ? "余额支付" : pay.isEmpty() ? "未支付" : pay);
        long at = (long) (num(o, "dateline") + 60 * num(shop, "delivery_time")) * 1000;
        r.addProperty("estimated_time", "预计" + new SimpleDateFormat("HH:mm").format(new Date(at)) + "送达");
        for (String k : new String[]{"complain_reasons", "tip_amounts", "comment_times"}) r.add(k, d.get(k));
        return r;
    }

    static int state(JsonObject o) {
        return Arrays.asList(STATES).indexOf(s(o, "state"));
    }

    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) to.add(k, from.get(k));
        return to;
    }

    static JsonObject shop(Call call, JsonObject o) {
        JsonObject shop = find(call.data().getAsJsonArray("shops"), "shop_id", s(o, "shop_id"));
        return shop == null ? new JsonObject() : shop;
    }

    static void log(JsonObject o, String title) {
        JsonObject l = new JsonObject();
        l.addProperty("title", title);
        l.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
        o.getAsJsonArray("logs").add(l);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}

package com.galvatro.waimai.model;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.waimai.R;

import java.util.List;

/** A shop of client/waimai/index and client/waimai/shop/detail, and the other shop-screen beans. */
public class ShopBean {
    public String shop_id, title, logo, phone, addr, yy_status, delivery_time, min_amount, freight, pei_type, notice, score, orders, yysj, juli;
    public double lat, lng;
    public List<String> photos, license;
    public List<Cate> huodong;

    public int status() {
        return "1".equals(yy_status) ? R.string.shop_open : R.string.shop_closed;
    }

    /** One line per promotion. */
    public void showHuodong(LinearLayout layout) {
        layout.removeAllViews();
        for (Cate h : huodong) {
            TextView tv = new TextView(layout.getContext());
            tv.setText(h.title);
            layout.addView(tv);
        }
    }

    /** A goods category, a home category or a promotion (title only). */
    public static class Cate {
        public String cate_id, title;
        public List<Goods> products;
    }

    public static class Goods {
        public String product_id, shop_id, title, photo, price, oldprice, xiangou, package_price, sales, intro, sale_sku, good_rate, zan;
        public ShopBean shop;
    }

    public static class Comment {
        public String nickname, score, content, dateline, reply;
    }

    public static class Address {
        public String addr, house;
        public double lat, lng;
    }

    /** client/waimai/index */
    public static class Home {
        public String addr;
        public List<String> hot;
        public ShopBean barrage;
        public Weather weather;
        public List<Cate> cates;
        public List<ShopBean> items;
    }

    public static class Weather {
        public String degree, weather, air, icon;
    }

    public static class Items<T> {
        public int total;
        public List<T> items;
    }
}

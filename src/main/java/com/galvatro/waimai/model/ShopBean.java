/*
 * Holds a shop's fields as the shop screens read them, plus nested beans for categories, goods,
 * comments, addresses, the home page and paged lists. Almost all fields are Strings, so values
 * such as min_amount or price must be parsed before use. Only the coordinates and Items.total are
 * numeric.
 */
package com.galvatro.waimai.model;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.waimai.R;

import java.util.List;

/** A shop of client/waimai/index and client/waimai/shop/detail, and the other shop-screen beans. */
public class ShopBean {
    public String shop_id;
    public String title;
    public String logo;
    public String phone;
    public String addr;
    public String yy_status;
    public String delivery_time;
    public String min_amount;
    public String freight;
    public String pei_type;
    public String notice;
    public String score;
    public String orders;
    public String yysj;
    public String juli;
    public double lat;
    public double lng;
    public List<String> photos;
    public List<String> license;
    /**
     * huodong reuses Cate, and showHuodong reads only each entry's title.
     */
    public List<Cate> huodong;

    /**
     * Returns a string resource id, not text: yy_status "1" gives shop_open, and any other value,
     * null included, gives shop_closed because equals is called on the literal.
     */
    public int status() {
        return "1".equals(yy_status) ? R.string.shop_open : R.string.shop_closed;
    }

    /** One line per promotion. */
    public void showHuodong(LinearLayout layout) {
        // Clearing first lets the method run again without stacking lines; huodong must not be
        // null, and an empty list leaves the layout empty.
        layout.removeAllViews();
        for (Cate h : huodong) {
            TextView tv = new TextView(layout.getContext());
            tv.setText(h.title);
            layout.addView(tv);
        }
    }

    /** A goods category, a home category or a promotion (title only). */
    public static class Cate {
        public String cate_id;
        public String title;
        public List<Goods> products;
    }

    public static class Goods {
        public String product_id;
        public String shop_id;
        public String title;
        public String photo;
        public String price;
        public String oldprice;
        public String xiangou;
        public String sales;
        public String intro;
        public String sale_sku;
        public String good_rate;
        public String zan;
        public ShopBean shop;
    }

    public static class Comment {
        public String nickname;
        public String score;
        public String content;
        public String dateline;
        public String reply;
    }

    public static class Address {
        public String addr;
        public String house;
        public double lat;
        public double lng;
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
        public String degree;
        public String weather;
        public String air;
        public String icon;
    }

    /**
     * Generic over the element type, so one class serves a list of any bean with a total beside
     * it.
     */
    public static class Items<T> {
        public int total;
        public List<T> items;
    }
}

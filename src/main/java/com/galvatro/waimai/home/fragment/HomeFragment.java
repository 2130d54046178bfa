/*
 * Home tab that lists nearby shops from client/waimai/index. Every control writes a field of one
 * shared JSON query: sort, filter, category, keyword or location. It then calls load, which posts
 * the whole query, so choices add up until they are changed. show refreshes the weather, the
 * category and hot-search rows, the banner and the shop list from each reply. On its first
 * successful run inside MainActivity it reports that the first load succeeded.
 */
package com.galvatro.waimai.home.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvatro.common.adapter.BaseRvAdapter;
import com.galvatro.common.adapter.BaseViewHolder;
import com.galvatro.common.utils.Auth;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.shequ.activity.LoginActivity;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.MainActivity;
import com.galvatro.waimai.activity.ShopActivity;
import com.galvatro.waimai.activity.ShopCartActivity;
import com.galvatro.waimai.model.ShopBean;
import com.galvatro.waimai.model.ShopCart;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: address, weather, categories and the nearby shops of client/waimai/index, which sorts and filters
 * them by the query the controls set.
 */
public class HomeFragment extends Fragment {
    /**
     * Indexed by the position picked from R.array.shop_sorts, so the order must match that array.
     * For example, a pick of 2 sends "orders", while 0 sends "".
     */
    private static final String[] SORTS = {"", "distance", "orders", "score", "min_amount"};
    /**
     * Indexed by the position picked from R.array.shop_filters, in the same way as SORTS.
     */
    private static final String[] FILTERS = {"", "open", "free", "huodong"};

    // Set by HomeFragment_ViewBinding.
    SmartRefreshLayout mRefreshLayout;
    NestedScrollView nsvMain;
    RelativeLayout rlHeader;
    RelativeLayout rlAppBar;
    RelativeLayout rlAddressWeather;
    RelativeLayout rlWeather;
    RelativeLayout rlLittleSearch;
    RelativeLayout rlFloatingLittleSearch;
    RelativeLayout rlFloatingSmallSearch;
    RelativeLayout rlSmallSearchBar;
    RelativeLayout rlSearchBar;
    RelativeLayout rlFloatingHeader;
    RelativeLayout rlFloatingSearch;
    RelativeLayout rlFloatingCategories;
    RelativeLayout rlPlaceholder;
    RelativeLayout fbShopCar;
    ImageView ivLocation;
    ImageView ivFloatingLocation;
    ImageView ivArrowDown;
    ImageView ivFloatingArrowDown;
    ImageView ivWeather;
    ImageView ivShopLogo;
    ImageView ivAppbarBackground;
    ImageView ivScale;
    TextView tvAddress;
    TextView tvDegree;
    TextView tvWeather;
    TextView tvAirQuality;
    TextView tvLittleAddress;
    TextView tvFloatingLittleAddress;
    TextView tvBarrage;
    TextView tvCommodityCount;
    TextView tvFloatingAllCategories;
    TextView tvFloatingSort;
    TextView tvAllCategories;
    TextView tvSort;
    LinearLayout llHotSearch;
    LinearLayout llModule;
    LinearLayout llItemCategories;
    LinearLayout llAllCategories;
    RecyclerView rvNearby;
    CardView cvIndexBarrage;

    /** sort, filter, cate_id, keyword, lat, lng */
    private final JsonObject query = new JsonObject();
    /**
     * Entry 0 is the all-categories label and entry i is home.cates[i - 1]; category relies on
     * this offset.
     */
    private final List<String> cates = new ArrayList<>();
    /**
     * Null until the first reply; the category dialog waits for it.
     */
    private ShopBean.Home home;
    private BaseRvAdapter<ShopBean> adapter;
    /**
     * Set after the first show so that initialSuccessful is called only once.
     */
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        rvNearby.setLayoutManager(new LinearLayoutManager(getContext()));
        // Disables nested scrolling so the list moves with the surrounding NestedScrollView.
        rvNearby.setNestedScrollingEnabled(false);
        rvNearby.setAdapter(adapter = new BaseRvAdapter<ShopBean>(getContext()) {
            @Override
            public int getLayoutResourceId(int viewType) {
                return R.layout.item_home_shop;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ShopBean shop = data.get(position);
                Utils.LoadStrPicture(context, shop.logo, holder.getView(R.id.iv_item_pic));
                // shop.status() gives a string resource id.
                holder.<TextView>getView(R.id.tv_item_title).setText(shop.title + "  " + getString(shop.status()));
                holder.<TextView>getView(R.id.tv_item_info).setText(getString(R.string.shop_info, shop.score, shop.orders, shop.juli)
                        + "\n" + getString(R.string.shop_delivery, shop.min_amount, shop.delivery_time) + "  " + getString(R.string.shop_freight, shop.freight));
                StringBuilder huodong = new StringBuilder();
                // Joins the promotion titles, each followed by two spaces.
                for (ShopBean.Cate h : shop.huodong) {
                    huodong.append(h.title).append("  ");
                }
                holder.<TextView>getView(R.id.tv_item_tip).setText(huodong);
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(context, ShopActivity.class).putExtra(ShopActivity.SHOP_ID, shop.shop_id)));
            }
        });
        mRefreshLayout.setOnRefreshListener(layout -> load());
        // The floating header stands in for the header once that has scrolled away.
        nsvMain.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                rlFloatingHeader.setVisibility(y > rlAppBar.getHeight() ? View.VISIBLE : View.GONE));
        // The first request sends the empty query "{}".
        load();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge on every return, since the cart screen can change the count.
        tvCommodityCount.setText(String.valueOf(ShopCart.allCount()));
    }

    private void load() {
        // The body is the current query, for example {"sort":"distance","cate_id":"3"}.
        HttpUtils.postUrlWithBaseResponse(getContext(), "client/waimai/index", query.toString(), false, new OnRequestSuccess<BaseResponse<ShopBean.Home>>() {
            @Override
            public void onSuccess(String url, BaseResponse<ShopBean.Home> data) {
                mRefreshLayout.finishRefresh();
                // getView is null after the view is destroyed, so a late reply is not bound.
                if (getView() != null) {
                    show(data.getData());
                }
            }

            @Override
            public void onFailure(String url, String message) {
                mRefreshLayout.finishRefresh();
                super.onFailure(url, message);
            }
        });
    }

    private void show(ShopBean.Home home) {
        this.home = home;
        // The server's address is used only while none is shown, so an address picked in
        // chooseAddress survives later reloads.
        if (tvAddress.length() == 0) {
            setAddress(home.addr);
        }
        tvDegree.setText(home.weather.degree + "°");
        tvWeather.setText(home.weather.weather);
        tvAirQuality.setText(home.weather.air);
        Utils.LoadStrPicture(getContext(), home.weather.icon, ivWeather);
        // Rebuilt on every reply so that entry positions match the new home.cates.
        cates.clear();
        cates.add(getString(R.string.shop_all_categories));
        for (ShopBean.Cate cate : home.cates) {
            cates.add(cate.title);
        }
        // Each view's tag is its index, which looks up the keyword in this reply's hot list.
        fill(llHotSearch, home.hot, v -> search(home.hot.get((int) v.getTag())));
        // The two category rows share the same index scheme as the category dialog.
        fill(llModule, cates, v -> category((int) v.getTag()));
        fill(llItemCategories, cates, v -> category((int) v.getTag()));
        // The banner is optional; without it the previous text and logo stay.
        if (home.barrage != null) {
            tvBarrage.setText(home.barrage.title);
            Utils.LoadStrPicture(getContext(), home.barrage.logo, ivShopLogo);
        }
        adapter.data.clear();
        // The shop list is replaced, not appended.
        adapter.addData(home.items);
        // The placeholder shows only when the reply lists no shops.
        rlPlaceholder.setVisibility(home.items.isEmpty() ? View.VISIBLE : View.GONE);
        // Runs only on the first successful show, and only when hosted by MainActivity.
        if (!shown && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initialSuccessful();
        }
        shown = true;
    }

    /**
     * Rebuilds a row of plain text views whose tags are their indexes, which the listeners use for
     * lookup. The padding is in pixels.
     */
    private void fill(LinearLayout layout, List<String> titles, View.OnClickListener listener) {
        layout.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setPadding(20, 10, 20, 10);
            tv.setTag(i);
            tv.setOnClickListener(listener);
            layout.addView(tv);
        }
    }

    private void setAddress(String address) {
        tvAddress.setText(address);
        tvLittleAddress.setText(address);
        tvFloatingLittleAddress.setText(address);
    }

    /**
     * The keyword is kept in the query alongside sort, filter and category until another search
     * replaces it.
     */
    private void search(String keyword) {
        query.addProperty("keyword", keyword);
        load();
    }

    private void category(int which) {
        // Pick 0 sends "" and clears the category. Pick 2, for example, sends
        // home.cates[1].cate_id.
        query.addProperty("cate_id", which == 0 ? "" : home.cates.get(which - 1).cate_id);
        tvAllCategories.setText(cates.get(which));
        tvFloatingAllCategories.setText(cates.get(which));
        load();
    }

    private void chooseAddress() {
        // Choosing an address needs a login, so a logged-out user is sent to log in instead.
        if (!Auth.hasLogin()) {
            LoginActivity.goLogin(getContext());
            return;
        }
        HttpUtils.postUrlWithBaseResponse(getContext(), "client/member/addr/items", "", true,
                new OnRequestSuccess<BaseResponse<ShopBean.Items<ShopBean.Address>>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<ShopBean.Items<ShopBean.Address>> data) {
                        List<ShopBean.Address> list = data.getData().items;
                        String[] names = new String[list.size()];
                        for (int i = 0; i < names.length; i++) {
                            // Each entry is the street address and the house number, separated by
                            // a space.
                            names[i] = list.get(i).addr + " " + list.get(i).house;
                        }
                        new AlertDialog.Builder(getContext()).setTitle(R.string.shop_choose_addr).setItems(names, (d, which) -> {
                            query.addProperty("lat", list.get(which).lat);
                            query.addProperty("lng", list.get(which).lng);
                            // Only the street address is shown; the location goes into the query
                            // for the server to use.
                            setAddress(list.get(which).addr);
                            load();
                        }).show();
                    }
                });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
            case R.id.tv_little_address:
                chooseAddress();
                break;
            case R.id.rl_search_bar:
            case R.id.rl_small_search_bar:
            case R.id.rl_floating_search_bar:
            case R.id.rl_floating_small_search:
                // A new input field is made for each dialog. OK searches for its text, even if
                // that text is empty.
                EditText word = new EditText(getContext());
                new AlertDialog.Builder(getContext()).setTitle(R.string.shop_search).setView(word)
                        .setPositiveButton(android.R.string.ok, (d, which) -> search(word.getText().toString())).show();
                break;
            case R.id.ll_all_categories:
            case R.id.ll_floating_all_categories:
                // Waits for the first reply, since cates is filled in show.
                if (home != null) {
                    new AlertDialog.Builder(getContext()).setItems(cates.toArray(new String[0]), (d, which) -> category(which)).show();
                }
                break;
            case R.id.ll_sort:
            case R.id.ll_floating_sort:
                new AlertDialog.Builder(getContext()).setItems(R.array.shop_sorts, (d, which) -> {
                    // The picked index selects both the query value and the label, so SORTS and
                    // shop_sorts must line up.
                    query.addProperty("sort", SORTS[which]);
                    tvSort.setText(getResources().getStringArray(R.array.shop_sorts)[which]);
                    // Keeps the floating header's label equal to the main one.
                    tvFloatingSort.setText(tvSort.getText());
                    load();
                }).show();
                break;
            case R.id.ll_filter:
            case R.id.ll_floating_filter:
                new AlertDialog.Builder(getContext()).setItems(R.array.shop_filters, (d, which) -> {
                    // Only the query changes; no label shows the chosen filter.
                    query.addProperty("filter", FILTERS[which]);
                    load();
                }).show();
                break;
            case R.id.fb_shop_car:
                startActivity(new Intent(getContext(), ShopCartActivity.class));
                break;
        }
    }
}

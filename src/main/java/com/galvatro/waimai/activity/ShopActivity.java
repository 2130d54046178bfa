/*
 * Shows a shop page: a header filled from the shop detail and tabs for goods, comments and
 * details, with a cart bar below. Two posts share one JSON body. The detail request fills the
 * header and the minimum order. The items request fills the goods list as category rows, each
 * followed by its goods. The adapter lives in the activity and the goods tab attaches to it. Every
 * plus or minus goes through change into the cart, then showCart redraws the bar and the rows.
 * onResume redraws as well, so counts changed on the goods page show here.
 */
package com.galvatro.waimai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.coorchice.library.SuperTextView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galvatro.common.adapter.BaseRvAdapter;
import com.galvatro.common.adapter.BaseViewHolder;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.waimai.R;
import com.galvatro.waimai.fragment.ShopDetailsFragment;
import com.galvatro.waimai.fragment.ShopEvaluationFragment;
import com.galvatro.waimai.model.ShopBean;
import com.galvatro.waimai.model.ShopCart;
import com.google.gson.Gson;

import java.util.Collections;

/** A shop's page: its header, and tabs for its goods by category, its comments and its details; a cart bar below. */
public class ShopActivity extends AppCompatActivity {
    /**
     * Serves three purposes: the intent extra key, the JSON key of the request body, and the extra
     * passed on to the announcement page.
     */
    public static final String SHOP_ID = "shop_id";

    // Set by ShopActivity_ViewBinding.
    ImageView ivShopLogo;
    ImageView imgCart;
    ImageView ivMore;
    ImageView mIvLive;
    TextView tvShopName;
    TextView tvShopDelivery;
    TextView tvNotice;
    TextView tvCount;
    TextView tvCost;
    TextView tvTips;
    TextView tvSubmit;
    TextView tvHuodongNum;
    TextView tvSelected;
    TextView tvOldCost;
    TextView tvZiti;
    TextView tvBottomTip;
    TextView tvDeliverPrice;
    SuperTextView tvShopStatus;
    LinearLayout llShopInfo;
    LinearLayout llNotice;
    LinearLayout headLayout;
    LinearLayout llBottom;
    LinearLayout rlBottom;
    LinearLayout llHuodong;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    TabLayout toolbarTab;
    AppBarLayout appBar;
    ViewPager mainVpContainer;
    CoordinatorLayout rootLayout;
    RelativeLayout rlShopCart;
    ViewGroup anim_mask_layout;
    BottomSheetLayout shopCartLayout;
    BottomSheetLayout minatoLayout;
    BottomSheetLayout formatLayout;
    FrameLayout contentLayout;
    MultipleStatusView statusView;
    ViewFlipper marqueeView;

    private String shopId;
    private ShopBean shop;
    private ShopCart cart;
    /**
     * Holds a flat mix of ShopBean.Cate headers and ShopBean.Goods rows.
     */
    private BaseRvAdapter<Object> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra(SHOP_ID);
        // The cart is looked up by shop id. ShopDetailActivity looks it up by the goods' shop_id,
        // so both pages reach it by the same key.
        cart = ShopCart.get(shopId);
        adapter = new BaseRvAdapter<Object>(this) {
            @Override
            public int getItemViewType(int position) {
                // View type 1 is a goods row and 0 is a category header.
                return data.get(position) instanceof ShopBean.Goods ? 1 : 0;
            }

            @Override
            public int getLayoutResourceId(int viewType) {
                return viewType == 1 ? R.layout.item_shop_goods : R.layout.item_shop_cate;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                if (!(data.get(position) instanceof ShopBean.Goods)) {
                    holder.<TextView>getView(R.id.tv_item_title).setText(((ShopBean.Cate) data.get(position)).title);
                    return;
                }
                ShopBean.Goods goods = (ShopBean.Goods) data.get(position);
                // A goods is sold out only when sale_sku is exactly the string "0".
                boolean soldOut = "0".equals(goods.sale_sku);
                int num = cart.num(goods.product_id);
                Utils.LoadStrPicture(context, goods.photo, holder.getView(R.id.iv_item_pic));
                holder.<TextView>getView(R.id.tv_item_title).setText(goods.title);
                holder.<TextView>getView(R.id.tv_item_info).setText(getString(R.string.shop_sales, goods.sales));
                holder.<TextView>getView(R.id.tv_item_tip).setText("¥" + goods.price);
                // A sold-out row shows the sold-out label. Otherwise it shows the count, for
                // example "2", or nothing when the count is 0.
                holder.<TextView>getView(R.id.tv_item_num).setText(soldOut ? "已售罄" : num > 0 ? String.valueOf(num) : "");
                // INVISIBLE instead of GONE keeps the row's layout steady as the minus button
                // appears and disappears.
                holder.getView(R.id.tv_item_minus).setVisibility(num > 0 && !soldOut ? View.VISIBLE : View.INVISIBLE);
                holder.getView(R.id.tv_item_add).setVisibility(soldOut ? View.INVISIBLE : View.VISIBLE);
                holder.getView(R.id.tv_item_minus).setOnClickListener(v -> change(goods, -1));
                holder.getView(R.id.tv_item_add).setOnClickListener(v -> change(goods, 1));
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(context, ShopDetailActivity.class)
                        .putExtra(ShopDetailActivity.PRODUCT_ID, goods.product_id)));
            }
        };
        String[] tabs = getResources().getStringArray(R.array.shop_tabs);
        mainVpContainer.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Tab 0 is goods, tab 1 is comments, and every later position gets the details
                // fragment. Each fragment receives the intent extras, including shop_id.
                Fragment f = position == 0 ? new GoodsFragment() : position == 1 ? new ShopEvaluationFragment() : new ShopDetailsFragment();
                f.setArguments(getIntent().getExtras());
                return f;
            }

            @Override
            public int getCount() {
                // The tab count comes from the string array, so any entry after the third also
                // gets a details fragment.
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // The tab labels come from getPageTitle.
        toolbarTab.setupWithViewPager(mainVpContainer);
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCart();
    }

    private void load() {
        // The body is a one-key JSON object such as {"shop_id":"12"}. It is used by both requests
        // here.
        String body = new Gson().toJson(Collections.singletonMap(SHOP_ID, shopId));
        // Only the detail request switches the status view to content or error. The items request
        // leaves it alone.
        statusView.showLoading();
        HttpUtils.postUrlWithBaseResponse(this, "client/waimai/shop/detail", body, false, new OnRequestSuccess<BaseResponse<ShopBean>>() {
            @Override
            public void onSuccess(String url, BaseResponse<ShopBean> data) {
                shop = data.getData();
                statusView.showContent();
                Utils.LoadStrPicture(ShopActivity.this, shop.logo, ivShopLogo);
                tvShopName.setText(shop.title);
                tvShopStatus.setText(shop.status());
                tvShopDelivery.setText(getString(R.string.shop_delivery, shop.min_amount, shop.delivery_time));
                tvDeliverPrice.setText(getString(R.string.shop_freight, shop.freight));
                tvNotice.setText(shop.notice);
                tvHuodongNum.setText(getString(R.string.shop_huodong_num, shop.huodong.size()));
                // The first promotion becomes the bottom tip. It is empty when the shop has none.
                tvBottomTip.setText(shop.huodong.isEmpty() ? "" : shop.huodong.get(0).title);
                // Cleared first so a reload does not append the promotions twice.
                marqueeView.removeAllViews();
                for (ShopBean.Cate h : shop.huodong) {
                    TextView tv = new TextView(ShopActivity.this);
                    tv.setText(h.title);
                    marqueeView.addView(tv);
                }
                // Flipping starts only when there is more than one promotion to cycle through.
                if (shop.huodong.size() > 1) {
                    marqueeView.startFlipping();
                }
                // Redrawn because the minimum order amount is known only from this point on.
                showCart();
            }

            @Override
            public void onFailure(String url, String message) {
                statusView.showError();
                super.onFailure(url, message);
            }
        });
        // Runs independently of the detail request, so the two may finish in either order.
        HttpUtils.postUrlWithBaseResponse(this, "client/waimai/shop/items", body, false, new OnRequestSuccess<BaseResponse<ShopBean.Items<ShopBean.Cate>>>() {
            @Override
            public void onSuccess(String url, BaseResponse<ShopBean.Items<ShopBean.Cate>> data) {
                adapter.data.clear();
                // Flattens the categories: A with goods a1 and a2, followed by B with b1, becomes
                // [A, a1, a2, B, b1].
                for (ShopBean.Cate cate : data.getData().items) {
                    adapter.data.add(cate);
                    adapter.data.addAll(cate.products);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private double minAmount() {
        // Before the detail arrives the minimum is 0.
        return shop == null ? 0 : Utils.parseDouble(shop.min_amount);
    }

    private void change(ShopBean.Goods goods, int delta) {
        // delta is +1 or -1, coming from the row buttons.
        cart.add(goods, delta);
        showCart();
    }

    private void showCart() {
        cart.show(tvCount, tvCost, tvTips, minAmount());
        // Every row is rebound so each goods row picks up its new count.
        adapter.notifyDataSetChanged();
    }

    /**
     * Notice and promotion views open the announcement page. Submit and self-pickup send the cart
     * with the minimum order amount. iv_coucou returns to the goods tab. Any other bound view
     * opens the cart sheet.
     */
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.ll_notice:
            case R.id.ll_huodong:
            case R.id.iv_more:
            case R.id.tv_bottom_tip:
                startActivity(new Intent(this, ShopAnnouncementActivity.class).putExtra(SHOP_ID, shopId));
                break;
            case R.id.tvSubmit:
            case R.id.tv_ziti:
                cart.submit(this, minAmount());
                break;
            case R.id.iv_coucou:
                mainVpContainer.setCurrentItem(0);
                break;
            default:
                cart.showList(shopCartLayout);
        }
    }

    /** The goods tab: the shop's goods under their categories. */
    public static class GoodsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            // Reuses the host's adapter, so this fragment works only inside ShopActivity.
            list.setAdapter(((ShopActivity) getActivity()).adapter);
            return list;
        }
    }
}

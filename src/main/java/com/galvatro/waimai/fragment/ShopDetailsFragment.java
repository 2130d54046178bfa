/*
 * Loads one shop from client/waimai/shop/detail and shows its details. While the request runs the
 * status view shows a loading state, and on failure it shows an error state. A successful reply
 * stores the shop and fills the contact, hours, delivery and promotion views, plus two horizontal
 * photo strips. onViewClicked uses the stored shop to dial the phone or open the map, and ignores
 * taps until the shop has loaded.
 */
package com.galvatro.waimai.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.galvatro.common.adapter.BaseRvAdapter;
import com.galvatro.common.adapter.BaseViewHolder;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.PicturePreviewActivity;
import com.galvatro.waimai.activity.ShopActivity;
import com.galvatro.waimai.activity.ShopMapActivity;
import com.galvatro.waimai.model.ShopBean;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/** The shop tab of ShopActivity: phone, address, hours, delivery, promotions, licences and photos. */
public class ShopDetailsFragment extends Fragment {
    // Set by ShopDetailsFragment_ViewBinding.
    TextView tvShopPhone;
    TextView tvShopAddress;
    TextView tvYyPeitime;
    TextView tvPeiType;
    LinearLayout llShopPhone;
    LinearLayout llShopAddress;
    LinearLayout allYouhui;
    RecyclerView rvQualification;
    RecyclerView rvRealScene;
    MultipleStatusView statusview;
    ImageView ivPlaceLogo;

    /**
     * Null until the detail reply arrives; onViewClicked checks it.
     */
    private ShopBean shop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_details, container, false);
        // Binding has to happen before statusview and the other fields are used.
        ButterKnife.bind(this, view);
        statusview.showLoading();
        // The body is a one-field JSON object keyed by ShopActivity.SHOP_ID. The fragment must be
        // created with arguments holding that id; without arguments, getArguments() is null and
        // this line throws.
        String body = new Gson().toJson(Collections.singletonMap(ShopActivity.SHOP_ID, getArguments().getString(ShopActivity.SHOP_ID)));
        HttpUtils.postUrlWithBaseResponse(getContext(), "client/waimai/shop/detail", body, false, new OnRequestSuccess<BaseResponse<ShopBean>>() {
            @Override
            public void onSuccess(String url, BaseResponse<ShopBean> data) {
                // getView is null once the view is destroyed, so a late reply is dropped rather
                // than bound to dead views.
                if (getView() != null) {
                    show(data.getData());
                }
            }

            @Override
            public void onFailure(String url, String message) {
                statusview.showError();
                super.onFailure(url, message);
            }
        });
        return view;
    }

    private void show(ShopBean shop) {
        this.shop = shop;
        statusview.showContent();
        Utils.LoadStrPicture(getContext(), shop.logo, ivPlaceLogo);
        tvShopPhone.setText(shop.phone);
        tvShopAddress.setText(shop.addr);
        // Fills the shop_hours format with the opening hours first and the delivery time second.
        tvYyPeitime.setText(getString(R.string.shop_hours, shop.yysj, shop.delivery_time));
        // pei_type "1" picks entry 1 of shop_pei_types; any other value, including null, picks
        // entry 0.
        tvPeiType.setText(getResources().getStringArray(R.array.shop_pei_types)["1".equals(shop.pei_type) ? 1 : 0]);
        shop.showHuodong(allYouhui);
        photos(rvQualification, shop.license);
        photos(rvRealScene, shop.photos);
    }

    /**
     * Builds a horizontal strip for one list of image URLs. Tapping an image opens the preview at
     * that image's position.
     */
    private void photos(RecyclerView list, List<String> urls) {
        BaseRvAdapter<String> adapter = new BaseRvAdapter<String>(getContext()) {
            @Override
            public int getLayoutResourceId(int viewType) {
                return R.layout.item_shop_photo;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                Utils.LoadStrPicture(context, data.get(position), (ImageView) holder.itemView);
                // The whole list goes to the preview along with the tapped position, so the
                // preview can start there.
                holder.itemView.setOnClickListener(v -> startActivity(PicturePreviewActivity.intent(context, data, position)));
            }
        };
        // Data is added before the adapter is attached, so the strip appears filled.
        adapter.addData(urls);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    public void onViewClicked(View v) {
        if (shop == null) {
            return;
        }
        // The phone row dials. Any other clicked view, such as the address row, opens the map at
        // the shop's lat and lng.
        if (v.getId() == R.id.ll_shop_phone) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.phone)));
        } else {
            startActivity(new Intent(getContext(), ShopMapActivity.class).putExtra("lat", shop.lat).putExtra("lng", shop.lng));
        }
    }
}

/*
 * Lists the member's orders and opens the map-specific detail screen for the tapped order. The
 * list is fetched again from client/waimai/order/items each time the fragment resumes while
 * visible, and each time it is un-hidden. Each reply replaces the whole list.
 */
package com.galvatro.waimai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.common.adapter.BaseRvAdapter;
import com.galvatro.common.adapter.BaseViewHolder;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.SwipeBaseActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.galvatro.waimai.activity.SwipeBaseActivity.str;

/**
 * The orders tab: the member's orders from client/waimai/order/items; a tap opens the order's
 * details. Reloads whenever it is shown.
 */
public class WaiMai_OrderFragment extends Fragment {
    /**
     * Rows are raw JSON objects read with SwipeBaseActivity.str, so a missing field shows as "".
     */
    private BaseRvAdapter<JsonObject> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waimai_order, container, false);
        adapter = new BaseRvAdapter<JsonObject>(getContext()) {
            @Override
            public int getLayoutResourceId(int viewType) {
                // Uses the platform two-line row, filling text1 and text2.
                return android.R.layout.simple_list_item_2;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                JsonObject o = data.get(position);
                // The first line is the shop title and the state label, two spaces apart.
                holder.<TextView>getView(android.R.id.text1).setText(str(o, "shop_title") + "  " + str(o, "state_label"));
                holder.<TextView>getView(android.R.id.text2).setText(str(o, "product_title") + "  ¥" + str(o, "amount") + "  "
                        + Utils.convertDate(str(o, "dateline"), "yyyy-MM-dd HH:mm"));
                // detailIntent picks the AMap or Google screen from MyApplication.MAP.
                holder.itemView.setOnClickListener(v -> startActivity(SwipeBaseActivity.detailIntent(context, str(o, "order_id"))));
            }
        };
        ((RecyclerView) view).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment switched out by hide still resumes with its activity, so the hidden check
        // avoids a reload nobody sees.
        if (!isHidden()) load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers switching tabs with show and hide, which does not call onResume.
        if (!hidden) load();
    }

    private void load() {
        // Sends an empty body; only the order id of each row is passed on to the detail screen.
        HttpUtils.postUrlWithBaseResponse(getContext(), "client/waimai/order/items", "", false,
                new OnRequestSuccess<BaseResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<JsonObject> data) {
                        // Ignores a reply that arrives after the fragment has left its activity.
                        if (!isAdded()) return;
                        // Cleared rather than appended so that repeated reloads do not duplicate
                        // rows.
                        adapter.data.clear();
                        for (JsonElement e : data.getData().getAsJsonArray("items")) adapter.data.add(e.getAsJsonObject());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}

/*
 * Shows a shop's comments and loads them one page at a time. The page counter holds the number of
 * pages loaded so far, and load always asks for the next one. Each successful reply appends its
 * comments, tells the list how many arrived and turns off load-more once the adapter holds the
 * server's total. A failed request leaves the counter unchanged, so the next load-more asks for
 * the same page again.
 */
package com.galvatro.waimai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvatro.common.adapter.BaseRvAdapter;
import com.galvatro.common.adapter.BaseViewHolder;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.Utils;
import com.galvatro.common.widget.RatingBar;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.ShopActivity;
import com.galvatro.waimai.model.ShopBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;

/** The comments tab of ShopActivity, a page at a time from client/waimai/shop/comment. */
public class ShopEvaluationFragment extends Fragment {
    // Set by ShopEvaluationFragment_ViewBinding.
    LRecyclerView rvComment;

    /**
     * Pages loaded successfully. It starts at 0, so the first request asks for page 1.
     */
    private int page;
    private BaseRvAdapter<ShopBean.Comment> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_evaluation, container, false);
        ButterKnife.bind(this, view);
        adapter = new BaseRvAdapter<ShopBean.Comment>(getContext()) {
            @Override
            public int getLayoutResourceId(int viewType) {
                return R.layout.item_shop_comment;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ShopBean.Comment c = data.get(position);
                // The title line is the nickname, two spaces, then the date as yyyy-MM-dd.
                holder.<TextView>getView(R.id.tv_item_title).setText(c.nickname + "  " + Utils.convertDate(c.dateline, "yyyy-MM-dd"));
                // The score arrives as a string and is parsed to double, then narrowed to float
                // for the rating bar.
                holder.<RatingBar>getView(R.id.rb_item).setRating((float) Utils.parseDouble(c.score));
                holder.<TextView>getView(R.id.tv_item_info).setText(c.content);
                // A null or empty reply leaves the tip line blank; otherwise it is shown through
                // the shop_reply format.
                holder.<TextView>getView(R.id.tv_item_tip).setText(c.reply == null || c.reply.isEmpty() ? "" : getString(R.string.shop_reply, c.reply));
            }
        };
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        // The base adapter is wrapped so the LRecyclerView can add its load-more footer.
        rvComment.setAdapter(new LRecyclerViewAdapter(adapter));
        // Scrolling to the end calls load for the next page.
        rvComment.setOnLoadMoreListener(this::load);
        load();
        return view;
    }

    private void load() {
        JsonObject body = new JsonObject();
        body.addProperty(ShopActivity.SHOP_ID, getArguments().getString(ShopActivity.SHOP_ID));
        // After two successful loads, for example, this asks for page 3.
        body.addProperty("page", page + 1);
        HttpUtils.postUrlWithBaseResponse(getContext(), "client/waimai/shop/comment", body.toString(), false,
                new OnRequestSuccess<BaseResponse<ShopBean.Items<ShopBean.Comment>>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<ShopBean.Items<ShopBean.Comment>> data) {
                        // Advanced only on success, so a failed page is requested again.
                        page++;
                        adapter.addData(data.getData().items);
                        // Passing the number of new items ends the footer's loading state.
                        rvComment.refreshComplete(data.getData().items.size());
                        // For example, with 10 items per page and a total of 25, the third page
                        // brings the adapter to 25 and load-more stops.
                        rvComment.setNoMore(adapter.data.size() >= data.getData().total);
                    }

                    @Override
                    public void onFailure(String url, String message) {
                        // Ends the loading state with nothing added.
                        rvComment.refreshComplete(0);
                        super.onFailure(url, message);
                    }
                });
    }
}

/*
 * Loads the order from client/waimai/order/detail to show the shop, the rider section and the
 * ordered items, then collects the review. The arrival time chosen from the order's comment_times
 * is kept only as the text of tvEvaStaffTime. Picked images are kept twice: as data URLs in photos
 * for the request, and as uris in photoAdapter for display. publish reads all of this at once,
 * posts it, and closes on success.
 */
package com.galvatro.waimai.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvatro.common.adapter.BaseRvAdapter;
import com.galvatro.common.adapter.BaseViewHolder;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccess;
import com.galvatro.common.utils.ToastUtil;
import com.galvatro.common.utils.Utils;
import com.galvatro.common.widget.GridViewForScrollView;
import com.galvatro.common.widget.RoundImageView;
import com.galvatro.waimai.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import static com.galvatro.waimai.activity.SwipeBaseActivity.str;

/**
 * Review of a delivered order (SwipeBaseActivity.ORDER_ID): shop and rider ratings, text, photos
 * and the rider's arrival time go to client/waimai/order/comment.
 */
public class LookMerchantEvaluationActivity extends BaseActivity {
    private static final int PICK_PHOTO = 1;

    TextView tvTitle;
    Toolbar toolbar;
    RoundImageView rivEvaShopLogo;
    TextView tvEvaShopName;
    RatingBar rbEvaShop;
    EditText etEvaShop;
    RecyclerView rvEvaComm;
    TextView tvEvaStaffTime;
    LinearLayout llEvaStaffTime;
    RatingBar rbEvaStaff;
    TextView tvEvaIntegral;
    TextView tvEvaPublish;
    RelativeLayout bottom;
    ImageView ivTakephoto;
    RecyclerView rvPhoto;
    LinearLayout llTakePhoto;
    LinearLayout Staff;
    LinearLayout photoLayout;
    TextView mContentText;
    GridViewForScrollView mPhontoGrildview;
    ImageView songdaImage;
    TextView shop_reply;
    AppCompatCheckBox cbHideName;

    /**
     * Taken from the intent once and sent with both the detail request and the comment request.
     */
    private String orderId;
    /**
     * Detail reply. It stays null until the reply arrives, which the arrival time picker checks.
     */
    private JsonObject order;
    /**
     * Data URLs in the order they were picked, sent unchanged as the photos array.
     */
    private final JsonArray photos = new JsonArray();
    private BaseRvAdapter<Uri> photoAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_look_merchant_evaluation);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("评价");
        orderId = getIntent().getStringExtra(SwipeBaseActivity.ORDER_ID);
        // Shows each picked uri straight from its content provider. The adapter holds the uris,
        // not the encoded data.
        photoAdapter = new BaseRvAdapter<Uri>(this) {
            @Override
            public int getLayoutResourceId(int viewType) {
                return R.layout.item_shop_photo;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageURI(data.get(position));
            }
        };
        rvPhoto.setAdapter(photoAdapter);
        // The body is built by hand as a one-key JSON object holding the order id.
        HttpUtils.postUrlWithBaseResponse(this, "client/waimai/order/detail", "{\"order_id\":\"" + orderId + "\"}", true,
                new OnRequestSuccess<BaseResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<JsonObject> data) {
                        order = data.getData();
                        JsonObject shop = order.getAsJsonObject("shop");
                        tvEvaShopName.setText(str(shop, "title"));
                        Utils.LoadStrPicture(LookMerchantEvaluationActivity.this, str(shop, "logo"), rivEvaShopLogo);
                        // The rider section appears only when the order has a staff key.
                        Staff.setVisibility(order.has("staff") ? View.VISIBLE : View.GONE);
                        BaseRvAdapter<JsonElement> goods = new BaseRvAdapter<JsonElement>(LookMerchantEvaluationActivity.this) {
                            @Override
                            public int getLayoutResourceId(int viewType) {
                                return android.R.layout.simple_list_item_1;
                            }

                            @Override
                            public void onBindViewHolder(BaseViewHolder holder, int position) {
                                holder.<TextView>getView(android.R.id.text1).setText(str(data.get(position).getAsJsonObject(), "title"));
                            }
                        };
                        // Each entry of items becomes one row that shows its title.
                        for (JsonElement e : order.getAsJsonArray("items")) goods.data.add(e);
                        rvEvaComm.setAdapter(goods);
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_eva_staff_time:
                // Until the detail reply arrives there are no times to offer, so the click does
                // nothing.
                if (order == null) return;
                String[] times = SwipeBaseActivity.titles(order.getAsJsonArray("comment_times"), null);
                new AlertDialog.Builder(this).setTitle("送达用时").setSingleChoiceItems(times, -1, (d, which) -> {
                    d.dismiss();
                    // The choice is stored only as this text, which publish sends as arrive_time.
                    // If nothing is chosen, the field's current text is sent instead.
                    tvEvaStaffTime.setText(times[which]);
                }).show();
                break;
            case R.id.iv_take_photo:
                // EXTRA_ALLOW_MULTIPLE lets pickers that support it return several images at once.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_PHOTO);
                break;
            case R.id.tv_eva_publish:
                publish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) return;
        // Several images arrive in ClipData and a single one in getData. Both paths add each uri
        // through addPhoto.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) addPhoto(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            addPhoto(data.getData());
        }
    }

    /** Keeps the picked image as a data URL to send with the review. */
    private void addPhoto(Uri uri) {
        try {
            String type = getContentResolver().getType(uri);
            // The MIME type falls back to image/jpeg when the resolver reports none, and a PNG
            // gives "data:image/png;base64,...". If reading throws, neither list changes, so
            // photos and the adapter stay the same length.
            photos.add("data:" + (type == null ? "image/jpeg" : type) + ";base64," + Utils.readBase64(this, uri));
            photoAdapter.data.add(uri);
            photoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            ToastUtil.show("图片读取失败");
        }
    }

    private void publish() {
        // A shop rating is required. The rider rating is not checked and is sent as "0" when left
        // empty.
        if (rbEvaShop.getRating() <= 0) {
            ToastUtil.show("请为商家评分");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("order_id", orderId);
        // Rounds up to a whole score: 3.5 stars sends "4", and 4.0 also sends "4".
        body.addProperty("score", String.valueOf((int) Math.ceil(rbEvaShop.getRating())));
        body.addProperty("staff_score", String.valueOf((int) Math.ceil(rbEvaStaff.getRating())));
        body.addProperty("content", etEvaShop.getText().toString());
        body.addProperty("arrive_time", tvEvaStaffTime.getText().toString());
        // anonymous is "1" when the hide-name box is ticked and "0" otherwise.
        body.addProperty("anonymous", cbHideName.isChecked() ? "1" : "0");
        // The array is added directly, so every image picked so far goes with the review.
        body.add("photos", photos);
        HttpUtils.postUrlWithBaseResponse(this, "client/waimai/order/comment", body.toString(), true,
                new OnRequestSuccess<BaseResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(String url, BaseResponse<JsonObject> data) {
                        ToastUtil.show(data.getMessage());
                        finish();
                    }
                });
    }
}

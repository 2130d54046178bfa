/*
 * Binds one product card on the shop home list. It loads the photo through Glide as a bitmap, sets
 * the title, view count and both prices, shows a new badge, and colours only the amount inside the
 * reward line. It picks an activity label image from huodong_type. Tapping a card does nothing.
 */
package com.galvatro.mall.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.galvatro.mall.model.ShopHomeItemsBean
import com.galvatro.mall.widget.StrikeTextView
import com.galvatro.waimai.R

class ShopHomeItemsAdapter : CommonRecyclerAdapter<ShopHomeItemsBean.ItemsBean>(R.layout.mall_rv_item_shop_home_item) {
    override fun onBindData(holder: CommonHolder, item: ShopHomeItemsBean.ItemsBean) {
        Glide.with(holder.itemView.context).load(item.photo).asBitmap().into(holder.itemView.findViewById<ImageView>(R.id.ivBanner))
        // The badge is shown when is_new equals "0" and hidden for every other value.
        val isNew = item.is_new == "0"
        holder.itemView.findViewById<ImageView>(R.id.ivNewType).visibility = if (isNew) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tvBrowseCount).text = "${item.views}浏览"
        // The span starts at index 2, after the two-character prefix, and ends at length - 1,
        // before the final character, so only the amount is coloured; for commission "5.5" the
        // text has length 6 and indices 2 to 5 hold "5.5".
        val spannableString = SpannableString("奖励${item.commission}元")
        spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF4D5B")),
                2,
                spannableString.length - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        holder.itemView.findViewById<TextView>(R.id.tvReward).text = spannableString
        // commission is parsed as a number, so "0" and "0.00" both hide the reward line, and a
        // non-numeric value throws here.
        holder.itemView.findViewById<TextView>(R.id.tvReward).visibility = if (item.commission.toDouble() == 0.0) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tvPrice).text = "￥${item.huodong_price}"
        holder.itemView.findViewById<StrikeTextView>(R.id.tvOriginalPrice).text = "￥${item.price}"
        // The when below has no else branch, so a huodong_type outside "0" to "3" leaves this
        // label as it already was.
        val ivActivityLabel = holder.itemView.findViewById<ImageView>(R.id.ivActivityLabel)
        //0正常 1秒杀 2砍价 3团购
        when (item.huodong_type) {
            "0" -> ivActivityLabel.visibility = View.GONE
            "1" -> {
                ivActivityLabel.visibility = View.VISIBLE
                ivActivityLabel.setImageResource(R.mipmap.ic_rush_buy)
            }
            "2" -> {
                ivActivityLabel.visibility = View.VISIBLE
                ivActivityLabel.setImageResource(R.mipmap.ic_bargain)
            }
            "3" -> {
                ivActivityLabel.visibility = View.VISIBLE
                ivActivityLabel.setImageResource(R.mipmap.ic_group_buy)
            }
        }
    }

    override fun onItemClicked(itemView: View, item: ShopHomeItemsBean.ItemsBean) {
    }

}

/*
 * Binds group-buy products into list rows and opens the product's detail screen when a row is
 * tapped. Each bind fills the banner image, the new-item badge, the title, the view count and the
 * reward line. It also sets the deal price, the struck-through original price and the participant
 * avatars from one GroupBuyProductBean.ItemsBean.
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
import com.galvatro.mall.activity.PintuanGoodsDetailsActivity
import com.galvatro.mall.model.GroupBuyProductBean
import com.galvatro.mall.widget.MultiImageLayout
import com.galvatro.mall.widget.StrikeTextView
import com.galvatro.waimai.R

class GroupBuyListAdapter : CommonRecyclerAdapter<GroupBuyProductBean.ItemsBean>(R.layout.mall_rv_item_group_buy_list) {

    override fun onBindData(holder: CommonHolder, item: GroupBuyProductBean.ItemsBean) {
        val itemView = holder.itemView
        Glide.with(itemView.context)
                .load(item.photo)
                .asBitmap()
                .into(itemView.findViewById<ImageView>(R.id.ivBanner))

        // The double negation reduces to is_new == "0". For example, "0" shows the badge, while
        // "1" or null hides it.
        val isNewType = !("0" != item.is_new)
        itemView.findViewById<ImageView>(R.id.ivNewType)
                .visibility = if (isNewType) View.VISIBLE else View.GONE

        itemView.findViewById<TextView>(R.id.tvTitle).apply {
            text = item.title
        }

        itemView.findViewById<TextView>(R.id.tvBrowseCount).apply {
            text = "${item.views}浏览"
        }


        itemView.findViewById<TextView>(R.id.tvReward).apply {
            // 奖励5元
            val startIndex = 2
            val contentStr = "奖励${item.share_price}元"
            val spanned = SpannableString(contentStr)
            // The span ends at length - 1, so the trailing 元 keeps the default colour. In "奖励5元"
            // (length 4), only index 2, the "5", is coloured.
            spanned.setSpan(ForegroundColorSpan(Color.parseColor("#FF4D5B")), startIndex, spanned.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            text = spanned
        }

        itemView.findViewById<TextView>(R.id.tvPrice).apply {
            val contentStr = "￥${item.huodong_price}"
            text = contentStr
        }
        itemView.findViewById<StrikeTextView>(R.id.tvOriginalPrice)
                .apply {
                    val contentStr = "￥${item.price}"
                    text = contentStr
                }
        itemView.findViewById<MultiImageLayout>(R.id.userAvatarLayout)
                .apply {
                    // The avatar list is passed together with the literal 3.
                    setAdapter(item.group_face, 3)
                }

    }

    override fun onItemClicked(itemView: View, item: GroupBuyProductBean.ItemsBean) {
        // The product_id, not the list position, identifies which product the detail screen loads.
        itemView.context.startActivity(PintuanGoodsDetailsActivity.buildIntent(itemView.context, item.product_id))
    }
}

/*
 * Binds the open group-buy groups of a product into rows. Each row shows the members' round
 * avatars, how many people are still needed and a countdown to the group's end time. It also has a
 * join button that reports the row's position and group to the listener inherited from
 * BaseRvAdapter.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.common.listener.BaseListener
import com.galvatro.common.utils.Utils
import com.galvatro.mall.model.PintuanInfoBean
import com.galvatro.mall.widget.CountdownView
import com.galvatro.mall.toIntValue
import com.galvatro.waimai.R

class PintuanInfoAdapter(context: Context) : BaseRvAdapter<PintuanInfoBean.PintuanGroupInfo>(context) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]



        val imageContainer = holder.itemView.findViewById<ViewGroup>(R.id.llImageContainer)
        // Recycled holders still contain the avatars from their previous group, so the container
        // is emptied before the current faces are added.
        imageContainer.removeAllViews()
        item.face.forEach {
            val imageView = inflater.inflate(R.layout.mall_item_pintuan_image_layout, imageContainer, false) as ImageView
            Utils.LoadCircslPicture(imageContainer.context, it, imageView)
            imageContainer.addView(imageView)
        }


        // 还差9人 剩余拼团时间
        val lackPeoplePrefix = context.getString(R.string.mall_差人format, item.number.toIntValue() - item.count.toIntValue())
        holder.getView<View>(R.id.tvTip).apply {
            val textView = this as TextView
            textView.text = lackPeoplePrefix
        }

        holder.getView<View>(R.id.cvTime).apply {
            val countdownView = this as CountdownView
            // end_time is taken as seconds and converted to milliseconds, so "1000" becomes
            // 1000000. A value that does not parse falls back to 0.
            countdownView.setDeadline((item.end_time.toLongOrNull() ?: 0L) * 1000)
        }

        // 一键参团按钮事件
        holder.getView<View>(R.id.tvJoin)
                .setOnClickListener {
                    // position and item are captured at bind time, so the callback receives the
                    // values from the last bind of this row.
                    listener?.onItemClick(position, item)
                }
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return R.layout.mall_list_item_pintuan_info_layout
    }
}

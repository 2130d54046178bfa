/*
 * Shows shortcuts as rows, each with an icon loaded from photo and a title label, and passes the
 * row's link to JHRoute.route when the row is tapped.
 */
package com.galvatro.waimai.mine.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.common.utils.JHRoute
import com.galvatro.waimai.R
import com.galvatro.waimai.model.MineFunctionBean

// One row per shortcut of a customModule group; a tap routes its link.
class RvNewMineFunctionAdapter(context: Context, list: List<MineFunctionBean.FunctionBean>) :
    BaseRvAdapter<MineFunctionBean.FunctionBean>(context) {

    init {
        // The given list's elements are added to the base adapter's data once, at construction.
        data.addAll(list)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        // asBitmap loads photo as a still bitmap into ivIcon.
        Glide.with(context).load(item.photo).asBitmap().into(holder.getView<ImageView>(R.id.ivIcon))
        holder.getView<TextView>(R.id.tvLabel).text = item.title
        holder.itemView.setOnClickListener { JHRoute.route(item.link) }
    }

    override fun getLayoutResourceId(viewType: Int) = R.layout.item_mine_function
}

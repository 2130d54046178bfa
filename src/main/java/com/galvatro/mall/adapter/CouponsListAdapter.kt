/*
 * Shows coupons with a title, a description and a selection mark, and marks the row whose unique
 * id equals selectedUniqueId.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.waimai.R

class CouponsListAdapter(context: Context) : BaseRvAdapter<CouponseInterface>(context) {
    /**
     * Setting this alone does not redraw anything; the marks change only when rows are next bound.
     */
    var selectedUniqueId: String? = null
    override fun getLayoutResourceId(viewType: Int): Int {
       return R.layout.mall_list_item_coupons_layout
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val couponseInterface = data[position]
        val tvTitle = holder.getView(R.id.tv_title) as TextView
        tvTitle.text = couponseInterface.getTitle()
        val tvDescription = holder.getView(R.id.tv_description) as TextView
        tvDescription.text = couponseInterface.getDescription()
        val ivSelect=holder.getView(R.id.iv_select) as ImageView
        // A null selectedUniqueId matches only an entry whose getUniqueId() is also null.
        ivSelect.isSelected=couponseInterface.getUniqueId()==selectedUniqueId
        // The click passes the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            if (null!=listener) {
                listener?.onItemClick(position, couponseInterface)
            }
        }
    }
}

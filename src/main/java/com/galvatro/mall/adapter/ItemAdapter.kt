/*
 * Supplies a RecyclerView with a fixed 50 rows, each inflated from item_item. No data is bound to
 * them.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvatro.mall.model.GoodsItem
import com.galvatro.waimai.R
import java.util.ArrayList

class ItemAdapter(private var context: Context,private val dataList: ArrayList<GoodsItem>) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        /**
         * Inflating with a null root means the layout_ attributes on the XML root are not turned
         * into layout params. RecyclerView then gives the row its default params.
         */
        val view = LayoutInflater.from(context).inflate(R.layout.item_item, null, false)
        return ItemAdapter.ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 50
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    }
}

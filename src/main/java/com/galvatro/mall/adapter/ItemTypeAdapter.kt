/*
 * Shows five category rows in which exactly one position, mSelectPos, is highlighted white and the
 * others light grey. The selection changes either by a tap or by selectType. Both paths rebind
 * every row, so the highlight moves. A tap also reports the new position to the listener
 * registered through setOnItemClick.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvatro.waimai.R

class ItemTypeAdapter(private var context: Context) : RecyclerView.Adapter<ItemTypeAdapter.ItemTypeViewHolder>() {

    private var mOnClickListener: ItemClickListener? = null
    /**
     * Row index of the highlighted row, starting at the first row.
     */
    var mSelectPos = 0
    fun setOnItemClick(listener: ItemClickListener) {
        mOnClickListener = listener
    }

    class ItemTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTypeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_type, null, false)
        return ItemTypeAdapter.ItemTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 5
    }

    override fun onBindViewHolder(holder: ItemTypeViewHolder, position: Int) {

        if (position == mSelectPos) {
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            // 0xFFF5F5F5 is a Long literal in Kotlin, so toInt() is needed to get the ARGB colour
            // int.
            holder.itemView.setBackgroundColor(0xFFF5F5F5.toInt())
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // adapterPosition is read at click time, so the row's current position is used,
                // not the one captured when it was bound.
                mSelectPos = holder.adapterPosition
                if(mOnClickListener!=null){
                    mOnClickListener?.onItemClick(mSelectPos)
                }
                // A full rebind is needed so that the previously selected row is repainted grey as
                // well.
                notifyDataSetChanged()
            }
        })
    }
     /**
      * typeId is used directly as the row index.
      */
     fun selectType(typeId:Int) {
         mSelectPos = typeId
         notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick( selectPos:Int)
    }

}

/*
 * Base adapter where subclasses supply a row layout, a bind step and a click handler, while rows
 * are inflated from layoutRes and bound from data. Because data is an AdapterList tied to this
 * adapter, changing it refreshes the list without separate notify calls.
 */
package com.galvatro.mall.adapter

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class CommonRecyclerAdapter<T>(@LayoutRes val layoutRes :Int)
    :RecyclerView.Adapter<CommonRecyclerAdapter.CommonHolder>() {
    val data: AdapterList<T> = AdapterList(this)

    /**
     * 绑定数据
     */
    abstract fun onBindData(holder:CommonHolder, item: T)

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item= data[position]
        onBindData(holder, item)
        holder.itemView.setOnClickListener{
            // The item is looked up at click time by the holder's current position.
            onItemClicked(holder.itemView, data[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
    /**
     * Item点击事件处理
     */
    abstract fun onItemClicked(itemView:View, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // attaching to RecyclerView.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return CommonHolder(itemView)
    }

    /**
     * ViewHolder容器
     */
    class CommonHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

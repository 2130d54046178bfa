// Stand-in for LRecyclerViewAdapter (com.github.jdsjlzx.recyclerview), not the library's code: wraps an adapter for
// LRecyclerView, showing its items and passing on its change notifications.
package com.github.jdsjlzx.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

class LRecyclerViewAdapter(adapter: RecyclerView.Adapter<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    private val innerAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    init {
        innerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /**
     * Counts only the wrapped adapter's items, while the library's adapter adds its refresh
     * header, header views and load-more footer to the count and positions.
     */
    override fun getItemCount() = innerAdapter.itemCount
    override fun getItemViewType(position: Int) = innerAdapter.getItemViewType(position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = innerAdapter.onCreateViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = innerAdapter.onBindViewHolder(holder, position)
}

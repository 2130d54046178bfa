// Stand-in for LRecyclerView (com.github.jdsjlzx.recyclerview), not the library's code: a RecyclerView that calls its
// OnLoadMoreListener once when scrolled to its end (or when loadMore() is called), until refreshComplete/setNoMore.
package com.github.jdsjlzx.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class LRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var loadMoreListener: OnLoadMoreListener? = null
    private var loading = false
    private var noMore = false

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) { loadMoreListener = listener }

    /** Ends the current load-more; pageSize is the page size the caller asked for. */
    fun refreshComplete(pageSize: Int) { loading = false }

    fun setNoMore(noMore: Boolean) {
        this.noMore = noMore
        loading = false
    }

    fun loadMore() {
        val listener = loadMoreListener
        if (listener == null || loading || noMore) return
        loading = true
        listener.onLoadMore()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (dy > 0 && !canScrollVertically(1)) loadMore()
    }
}

// Stand-in for LRecyclerView's OnLoadMoreListener, not the library's code.
package com.github.jdsjlzx.interfaces

fun interface OnLoadMoreListener {
    fun onLoadMore()
}

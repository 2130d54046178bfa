// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface, not the library's code: what a listener may call back.
package com.scwang.smartrefresh.layout.api

interface RefreshLayout {
    fun finishRefresh()
    fun finishLoadMore()
}

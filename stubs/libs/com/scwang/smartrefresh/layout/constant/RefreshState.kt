// Stand-in for SmartRefreshLayout 1.x's RefreshState, not the library's code: isOpening is true while refreshing or loading more.
package com.scwang.smartrefresh.layout.constant

enum class RefreshState(@JvmField val isOpening: Boolean) { None(false), Refreshing(true), Loading(true) }

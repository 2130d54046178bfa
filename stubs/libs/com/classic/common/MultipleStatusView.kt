// Stand-in for MultipleStatusView (com.classic.common), not the library's code: a FrameLayout that shows either its
// own content children or one plain status view (a spinner for loading, a centred text for empty/error).
package com.classic.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var viewStatus = STATUS_CONTENT
        private set
    private val statusViews = arrayOfNulls<View>(4)

    fun showContent() = show(STATUS_CONTENT)
    fun showLoading() = show(STATUS_LOADING)
    fun showEmpty() = show(STATUS_EMPTY)
    fun showError() = show(STATUS_ERROR)

    private fun show(status: Int) {
        viewStatus = status
        if (status != STATUS_CONTENT && statusViews[status] == null) {
            // The stub builds a bare ProgressBar or a TextView with a fixed text, while the
            // library inflates its own or the caller's layout for each status.
            val view = if (status == STATUS_LOADING) ProgressBar(context) else TextView(context).apply {
                text = arrayOf("", "", "暂无数据", "加载失败")[status]
            }
            statusViews[status] = view
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val own = statusViews.indexOf(child).let { if (it < 0) STATUS_CONTENT else it }
            child.visibility = if (own == status) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
    }
}

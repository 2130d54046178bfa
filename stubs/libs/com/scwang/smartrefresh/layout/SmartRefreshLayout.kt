// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not the library's code:
// a FrameLayout around its content that starts a refresh when the content is pulled down at its top, a load-more
// when pushed up at its end, or when code calls autoRefresh()/autoLoadMore(). No header/footer art.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {

    var state = RefreshState.None
        private set
    private var enableRefresh = true
    private var enableLoadMore = true
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f

    fun setEnableRefresh(enabled: Boolean) { enableRefresh = enabled }
    fun setEnableLoadMore(enabled: Boolean) { enableLoadMore = enabled }
    fun setOnRefreshListener(listener: OnRefreshListener) { refreshListener = listener }
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) { loadMoreListener = listener }

    /**
     * Calls onRefresh at once, inside this call; the library's autoRefresh first animates the
     * header open, after a short delay.
     */
    fun autoRefresh(): Boolean {
        val listener = refreshListener
        if (!enableRefresh || listener == null || state != RefreshState.None) return false
        state = RefreshState.Refreshing
        listener.onRefresh(this)
        return true
    }

    fun autoLoadMore(): Boolean {
        val listener = loadMoreListener
        if (!enableLoadMore || listener == null || state != RefreshState.None) return false
        state = RefreshState.Loading
        listener.onLoadMore(this)
        return true
    }

    /**
     * Drops straight back to None; the library closes the header with an animation before going
     * idle.
     */
    override fun finishRefresh() { if (state == RefreshState.Refreshing) state = RefreshState.None }
    override fun finishLoadMore() { if (state == RefreshState.Loading) state = RefreshState.None }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val content = getChildAt(0)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        else if (ev.actionMasked == MotionEvent.ACTION_UP && content != null) {
            val dy = ev.y - downY
            if (dy > slop && !content.canScrollVertically(-1)) autoRefresh()
            else if (-dy > slop && !content.canScrollVertically(1)) autoLoadMore()
        }
        return super.dispatchTouchEvent(ev)
    }
}

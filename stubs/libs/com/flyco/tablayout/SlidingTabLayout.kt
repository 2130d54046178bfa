// Stand-in for FlycoTabLayout's SlidingTabLayout, not the library's code: a scrollable row of title tabs linked to a
// ViewPager (tapping a tab shows its page; turning the page selects its tab).
package com.flyco.tablayout

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val strip = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(vp: ViewPager) {
        val adapter = vp.adapter!!
        setViewPager(vp, Array(adapter.count) { adapter.getPageTitle(it) })
    }

    fun setViewPager(vp: ViewPager, titles: Array<out CharSequence?>) {
        strip.removeAllViews()
        titles.forEachIndexed { i, t ->
            strip.addView(tabView(context, t) { vp.currentItem = i },
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(vp.currentItem)
    }

    private fun select(index: Int) {
        selectTab(strip, index)
        strip.getChildAt(index)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
    }
}

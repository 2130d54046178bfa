// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), not the library's code: a ViewPager whose pages are
// built by the CBViewHolderCreator's holders from the data list; startTurning advances a page every interval
// (back to the first at the end when canLoop). The listener hears of the page selected.
package com.bigkoo.convenientbanner

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener

class ConvenientBanner<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewPager = ViewPager(context)
    private var canLoop = false
    private var interval = 0L
    private var listener: OnPageChangeListener? = null
    private val turn = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.count ?: 0
            val next = viewPager.currentItem + 1
            if (next < count) viewPager.currentItem = next else if (canLoop) viewPager.currentItem = 0
            postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Only onPageSelected reaches the listener in this stub; the library's banner also calls
        // the listener's onScrolled and onScrollStateChanged.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { listener?.onPageSelected(position) }
        })
    }

    fun setPages(holderCreator: CBViewHolderCreator<*>, datas: List<T>): ConvenientBanner<T> {
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = datas.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(context).inflate(holderCreator.getLayoutId(), container, false)
                @Suppress("UNCHECKED_CAST")
                (holderCreator.createHolder(view) as Holder<T>).run {
                    initView(view)
                    updateUI(datas[position])
                }
                container.addView(view)
                return view
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        return this
    }

    fun setCanLoop(canLoop: Boolean): ConvenientBanner<T> { this.canLoop = canLoop; return this }

    fun setOnPageChangeListener(listener: OnPageChangeListener): ConvenientBanner<T> { this.listener = listener; return this }

    fun startTurning(autoTurningTime: Long): ConvenientBanner<T> {
        removeCallbacks(turn)
        interval = autoTurningTime
        postDelayed(turn, interval)
        return this
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }
}

// Stand-in for ConvenientBanner's OnPageChangeListener, not the library's code.
package com.bigkoo.convenientbanner.listener

import android.support.v7.widget.RecyclerView

interface OnPageChangeListener {
    fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int)
    fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int)
    fun onPageSelected(index: Int)
}

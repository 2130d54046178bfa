// Stand-in for ConvenientBanner's CBViewHolderCreator, not the library's code: the page layout and the holder built on it.
package com.bigkoo.convenientbanner.holder

import android.view.View

interface CBViewHolderCreator<H : Holder<*>> {
    fun createHolder(itemView: View?): H
    fun getLayoutId(): Int
}

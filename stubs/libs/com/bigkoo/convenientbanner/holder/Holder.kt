// Stand-in for ConvenientBanner's Holder<T>, not the library's code: the banner calls initView with the page's view,
// then updateUI with the page's data.
package com.bigkoo.convenientbanner.holder

import android.view.View

abstract class Holder<T>(itemView: View?) {
    abstract fun initView(itemView: View?)
    abstract fun updateUI(data: T?)
}

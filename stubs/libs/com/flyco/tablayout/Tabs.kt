// Stand-in for FlycoTabLayout's tab views, not the library's code: each tab is a TextView; the selected one is dark and bold.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

internal fun tabView(context: Context, title: CharSequence?, onClick: () -> Unit) = TextView(context).apply {
    text = title
    gravity = Gravity.CENTER
    val pad = (12 * resources.displayMetrics.density).toInt()
    setPadding(pad, 0, pad, 0)
    setOnClickListener { onClick() }
}

internal fun selectTab(strip: ViewGroup, index: Int) {
    for (i in 0 until strip.childCount) (strip.getChildAt(i) as TextView).run {
        isSelected = i == index
        setTextColor(if (isSelected) 0xFF222222.toInt() else 0xFF888888.toInt())
        setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
}

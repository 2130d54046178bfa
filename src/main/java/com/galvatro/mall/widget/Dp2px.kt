package com.galvatro.mall.widget

import android.content.Context

/** dp to px for the screen's density. */
fun dp2px(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

@JvmName("intDp2px")
fun Int.dp2px(context: Context): Float = dp2px(this, context)

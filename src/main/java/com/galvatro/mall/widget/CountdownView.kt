package com.galvatro.mall.widget

import android.content.Context
import android.util.AttributeSet

/** The countdown library's view, counting down to a deadline (epoch milliseconds). */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    cn.iwgang.countdownview.CountdownView(context, attrs) {
    var end = 0L
        private set

    fun setDeadline(deadline: Long) {
        end = deadline
        start(deadline - System.currentTimeMillis())
    }
}

package com.galvatro.mall.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Shows the time left until a deadline (epoch milliseconds) as HH:mm:ss, ticking each second. */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var end = 0L
        private set
    private val tick = object : Runnable {
        override fun run() {
            val left = maxOf(0L, end - System.currentTimeMillis()) / 1000
            text = String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
            if (left > 0) postDelayed(this, 1000)
        }
    }

    fun setDeadline(deadline: Long) {
        end = deadline
        removeCallbacks(tick)
        tick.run()
    }
}

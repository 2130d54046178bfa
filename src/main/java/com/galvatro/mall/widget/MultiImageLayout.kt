/*
 * Fills this row with one round image per url, up to maxCount, each as wide as it is high at
 * dp2px(24, context).
 */
package com.galvatro.mall.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.galvatro.common.utils.Utils

/** A row of round avatars. */
class MultiImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Shows at most maxCount of the image urls. */
    fun setAdapter(urls: List<String>?, maxCount: Int) {
        // Repeat calls replace the row. A null list leaves it empty, and a negative maxCount makes
        // take throw.
        removeAllViews()
        val size = dp2px(24, context).toInt()
        urls?.take(maxCount)?.forEach {
            val iv = CircleImage(context)
            Utils.LoadCircslPicture(context, it, iv)
            addView(iv, size, size)
        }
    }
}

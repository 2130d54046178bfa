// Stand-in for BottomSheetLayout (com.flipboard.bottomsheet), not the library's code: a FrameLayout that shows a sheet
// view at its bottom over a dimmed shade; tapping the shade dismisses the sheet.
package com.flipboard.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var shade: View? = null
    var sheetView: View? = null
        private set
    val isSheetShowing get() = sheetView != null

    fun showWithSheetView(sheetView: View) {
        dismissSheet()
        shade = View(context).apply {
            setBackgroundColor(0x80000000.toInt())
            setOnClickListener { dismissSheet() }
        }
        addView(shade, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(sheetView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        this.sheetView = sheetView
    }

    fun dismissSheet() {
        removeView(shade)
        removeView(sheetView)
        shade = null
        sheetView = null
    }
}

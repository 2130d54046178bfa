// Stand-in for FlycoTabLayout's CommonTabLayout, not the library's code: a row of equal-width title tabs; tapping one
// selects it and calls onTabSelect (onTabReselect when already selected); setting currentTab only selects.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class CommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnTabSelectListener? = null
    private var tabs: List<CustomTabEntity> = emptyList()

    var currentTab = 0
        set(value) {
            field = value
            selectTab(this, value)
            tabs.forEachIndexed { i, e ->
                val icon = if (i == value) e.getTabSelectedIcon() else e.getTabUnselectedIcon()
                (getChildAt(i) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            }
        }

    /**
     * An empty list leaves an empty row here, whereas the library's setTabData throws
     * IllegalStateException on a null or empty list.
     */
    fun setTabData(tabEntitys: ArrayList<CustomTabEntity>) {
        tabs = ArrayList(tabEntitys)
        removeAllViews()
        tabs.forEachIndexed { i, e ->
            addView(tabView(context, e.getTabTitle()) {
                if (i == currentTab) listener?.onTabReselect(i) else {
                    currentTab = i
                    listener?.onTabSelect(i)
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        currentTab = currentTab
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) { this.listener = listener }
}

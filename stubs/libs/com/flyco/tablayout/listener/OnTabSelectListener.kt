// Stand-in for FlycoTabLayout's OnTabSelectListener, not the library's code.
package com.flyco.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}

// Stand-in for FlycoTabLayout's CustomTabEntity, not the library's code: a tab's title and its icons (0 = none).
package com.flyco.tablayout.listener

interface CustomTabEntity {
    fun getTabTitle(): String
    fun getTabSelectedIcon(): Int
    fun getTabUnselectedIcon(): Int
}

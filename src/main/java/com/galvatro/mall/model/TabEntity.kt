/*
 * Title-only tab: both icon getters return 0, which is not a valid resource id, so no drawable is
 * set.
 */
package com.galvatro.mall.model

import com.flyco.tablayout.listener.CustomTabEntity

/** A title-only tab of CommonTabLayout. */
class TabEntity(val title: String) : CustomTabEntity {
    override fun getTabTitle() = title
    override fun getTabSelectedIcon() = 0
    override fun getTabUnselectedIcon() = 0
}

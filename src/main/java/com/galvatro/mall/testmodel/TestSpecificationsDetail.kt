package com.galvatro.mall.testmodel

import com.galvatro.mall.adapter.SpecificationsDetail

/**
 * Selection and enable flags are mutable; the display name is the constructor's name.
 */
class TestSpecificationsDetail(override var isSelected: Boolean, override var isSpecificationsEnable: Boolean, val name: String) : SpecificationsDetail {
    override fun getUniqueId(): String {
        TODO("not implemented")
    }

    override fun getSpecificationsName(): String {
        return name
    }
}

/*
 * Implements SpecificationsDetail with in-memory selected and enable flags that the setters
 * overwrite directly. The constructor name is returned as the specifications name.
 */
package com.galvatro.mall.testmodel

import com.galvatro.mall.adapter.SpecificationsDetail

class TestSpecificationsDetail(private var selected: Boolean, private var enable: Boolean, val name: String) : SpecificationsDetail {
    override fun isSelected() = selected
    override fun setSelected(isSelected: Boolean) { selected = isSelected }
    override fun isSpecificationsEnable() = enable
    override fun setSpecificationsEnable(isEnable: Boolean) { enable = isEnable }
    override fun getUniqueId(): String {
        TODO("not implemented")
    }

    override fun getSpecificationsName(): String {
        return name
    }
}

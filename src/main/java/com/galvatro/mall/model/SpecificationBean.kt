/*
 * A spec group that the spec adapter reads through SpecificationsProperty;
 * setSelectedSpecifications stores the chosen option and marks only that one selected among
 * values.
 */
package com.galvatro.mall.model

import com.galvatro.mall.adapter.SpecificationsDetail
import com.galvatro.mall.adapter.SpecificationsProperty

/** A spec group (attrgroups) with its options. */
class SpecificationBean : SpecificationsProperty {
    val title = ""
    val values: List<Value> = ArrayList()
    @Transient private var selected: SpecificationsDetail? = null

    override fun getSpecifications() = values
    override fun getSpecificationsTitle() = title
    override fun getSelectedSpecifications() = selected
    override fun setSelectedSpecifications(detail: SpecificationsDetail?) {
        selected = detail
        // Compares by reference, since Value has no equals, so null or an option from another
        // group clears every mark.
        values.forEach { it.setSelected(it == detail) }
    }

    /** An option; attr_id is its part of a stock_name. */
    class Value : SpecificationsDetail {
        val attr_id = ""
        val title = ""
        private var selected = false
        private var enable = true

        override fun getSpecificationsName() = title
        override fun isSpecificationsEnable() = enable
        override fun setSpecificationsEnable(isEnable: Boolean) { enable = isEnable }
        override fun isSelected() = selected
        override fun setSelected(isSelected: Boolean) { selected = isSelected }
        override fun getUniqueId() = attr_id
    }
}

/*
 * Implements SpecificationsProperty over a fixed title and list of details. It tracks one current
 * selection and keeps each detail's selected flag in step with it.
 */
package com.galvatro.mall.testmodel

import com.galvatro.mall.adapter.SpecificationsDetail
import com.galvatro.mall.adapter.SpecificationsProperty

class TestSpecificationsProperty(val title: String, val specificationsList: List<SpecificationsDetail>) : SpecificationsProperty {
    override fun getSpecifications(): List<SpecificationsDetail> {
        TODO("not implemented")
    }

    override fun getSpecificationsTitle(): String {
        return title
    }

    private var current: SpecificationsDetail? = null
    override fun getSelectedSpecifications() = current
    /**
     * Stores the choice, then marks each detail selected only if it == detail, so passing null
     * deselects all.
     */
    override fun setSelectedSpecifications(detail: SpecificationsDetail?) {
        current = detail
            specificationsList.forEach {
                it.setSelected(it == detail)
            }
        }
    var selected:SpecificationsDetail? = null


}

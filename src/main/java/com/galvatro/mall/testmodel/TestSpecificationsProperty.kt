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

    /**
     * Selecting one detail deselects every other item in specificationsList; assigning null clears
     * them all.
     */
    override var selectedSpecifications: SpecificationsDetail? = null
        set(value) {
            field = value
            specificationsList.forEach {
                // Matching uses equals, so equal details are all marked selected.
                it.isSelected = it == value
            }
        }
    var selected:SpecificationsDetail? = null


}

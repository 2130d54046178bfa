package com.galvatro.mall.adapter

/**
 * One spec group, giving its options, the title shown above them and the chosen option, which is
 * null when nothing is chosen; SpecificationsAdapter passes null to clear the choice.
 */
interface SpecificationsProperty {
        fun getSpecifications(): List<out SpecificationsDetail>
        fun getSpecificationsTitle(): String

        /*当前选中规格*/
        fun getSelectedSpecifications(): SpecificationsDetail?
        fun setSelectedSpecifications(detail: SpecificationsDetail?): Unit
    }

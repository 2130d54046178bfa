package com.galvatro.mall.adapter

/**
 * One selectable option within a spec group, giving its display name, enabled and selected flags
 * read when its tag view is built, and an id for the option.
 */
interface SpecificationsDetail {
        /*规格名称*/
        fun getSpecificationsName(): String

        /*规格是否可选*/
        fun isSpecificationsEnable(): Boolean

        fun setSpecificationsEnable(isEnable: Boolean)

        /*规格是否选中*/
        fun isSelected(): Boolean

        fun setSelected(isSelected: Boolean)

        /*规格唯一标识一个规格类型下单*/
        fun getUniqueId(): String
    }

/*
 * Callback telling a listener whether the submit action should be enabled.
 */
package com.galvatro.mall.adapter

interface OnSpecificationsSelectLisListener {
    fun onSubmitEnable(isEnable: Boolean)
}

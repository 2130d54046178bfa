/*
 * Source-retained annotation marking Int fields and parameters that should hold one of the six
 * order-type constants, 0 to 5. It is gone after compilation, so nothing checks it at runtime.
 */
package com.galvatro.mall.fragment

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class BargainOrderType {
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_WAIT_BARGAIN = 1
        const val TYPE_WAIT_PAY = 2
        const val TYPE_WAIT_SEND_OUT = 3
        const val TYPE_WAIT_RECEIVE = 4
        const val TYPE_WAIT_CONSUME = 5
    }
}

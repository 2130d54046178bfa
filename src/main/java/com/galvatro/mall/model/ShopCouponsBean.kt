package com.galvatro.mall.model

class ShopCouponsBean {
    val items: List<ItemsBean> = ArrayList()

    /** receive_status "0": not yet claimed by the member; ltime: end, seconds. */
    class ItemsBean {
        val coupon_id = ""
        val title = ""
        val coupon_amount = ""
        val order_amount = ""
        val ltime = ""
        val receive_status: String? = null
    }
}

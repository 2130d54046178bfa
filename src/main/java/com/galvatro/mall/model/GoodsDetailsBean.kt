package com.galvatro.mall.model

/** A goods of mall/product/detail. Times are seconds, prices strings. */
class GoodsDetailsBean {
    val title = ""
    val min_price = ""
    val max_price = ""
    /** Number of spec groups, the parts of a stock_name. */
    val length = ""
    val rules: String? = ""
    val comments = ""
    val commenturl: String? = null
    val comment: CommentBean? = null
    val photos: List<PhotoInfoBean>? = null
    val shopinfo: ShopInfoBean? = null
    val pintuan: PintuanInfoBean? = null
    val coupons: List<ShopCouponsBean.ItemsBean> = ArrayList()
    val attrgroups: List<SpecificationBean> = ArrayList()
    val stock_items: List<StockInfoBean> = ArrayList()

    class CommentBean {
        val nickname = ""
        val dateline = ""
        val content = ""
        val photo = ""
        val photos: List<String>? = null
    }
}

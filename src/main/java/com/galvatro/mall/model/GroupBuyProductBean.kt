/*
 * Every constructor parameter has a default, so a no-argument constructor exists and gives an
 * empty page.
 */
package com.galvatro.mall.model

/** One page of mall/huodong/pintuan/index. */
class GroupBuyProductBean(var items: List<ItemsBean> = listOf()) {
    /**
     * Only is_new may be null.
     */
    class ItemsBean(var product_id: String = "", var photo: String = "", var is_new: String? = null, var title: String = "", var views: String = "",
                    var share_price: String = "", var huodong_price: String = "", var price: String = "",
                    var group_face: List<String> = listOf())
}

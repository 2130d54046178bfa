/*
 * All fields have defaults; commission and huodong_type start as "0", and the rest start as empty
 * strings.
 */
package com.galvatro.mall.model

/** One page of mall/shop/product_items. */
class ShopHomeItemsBean(var items: List<ItemsBean> = listOf()) {
    class ItemsBean(var photo: String = "", var is_new: String = "", var title: String = "", var views: String = "",
                    var commission: String = "0", var huodong_price: String = "", var price: String = "",
                    var huodong_type: String = "0")
}

/*
 * Every parameter has a default, so a bare ShopDetailBean() holds an empty Detail with no
 * categories.
 */
package com.galvatro.mall.model

/** Reply of mall/shop/detail. */
class ShopDetailBean(var detail: Detail = Detail()) {
    class Detail(var shop_id: String = "", var title: String = "", var logo: String = "", var collects: String = "",
                 var views: String = "", var cates: List<Cate> = listOf())

    class Cate(var cate_id: String = "", var title: String = "")
}

package com.galvatro.mall.model

/** A row of mall/huodong/cut/cut_items; button maps a button key to "1" (shown) or "0". */
class BargainItemBean(var button: Map<String, String> = mapOf(), var product_photo: String = "",
                      var product_name: String = "", var stock_name: String = "", var type: String = "",
                      var status_label: String = "", var number: String = "", var need_pay: String = "",
                      var shop_logo: String = "", var shop_title: String = "")

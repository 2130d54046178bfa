package com.galvatro.mall.model

class ShopInfoBean {
    val shop_id = ""
    val logo = ""
    val title = ""
    val avg_score = ""
    val collects = ""
    val products = ""
}

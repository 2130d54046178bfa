/*
 * Shop summary of read-only string fields, each starting as an empty string.
 */
package com.galvatro.mall.model

class ShopInfoBean {
    val logo = ""
    val title = ""
    val avg_score = ""
    val collects = ""
    val products = ""
}

/*
 * Contract for items that expose a title, a description and a unique id string.
 */
package com.galvatro.mall.adapter

interface CouponseInterface {

    fun getTitle(): String
    fun getDescription(): String
    fun getUniqueId():String
}

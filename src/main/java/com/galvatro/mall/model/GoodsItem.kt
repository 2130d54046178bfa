/*
 * Wraps one mutable integer item type and has no other state or behavior.
 */
package com.galvatro.mall.model

class GoodsItem(var itemType:Int) {

}

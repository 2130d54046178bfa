/*
 * Bargain goods details screen that only inflates its layout, with no data loading or listeners.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galvatro.waimai.R

/**
 * des:砍价商品详情
 */
class BargainGoodsDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bargain_goods_details)
    }
}

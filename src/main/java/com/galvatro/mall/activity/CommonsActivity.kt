/*
 * Group-buy theme screen: it inflates a generic container layout and, in onCreate, adds a
 * GroupBuyFragment into flContainer through the support fragment manager, so the fragment supplies
 * all the screen content.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galvatro.mall.fragment.GroupBuyFragment
import com.galvatro.waimai.R

/**
 * des:团购主题Activity
 */
class CommonsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_container)
        supportFragmentManager.beginTransaction().add(R.id.flContainer, GroupBuyFragment()).commit()
    }
}

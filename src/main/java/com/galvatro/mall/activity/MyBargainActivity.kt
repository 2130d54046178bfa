/*
 * Shows the user's bargain orders in six pager tabs, one BargainListFragment per order type. The
 * tab strip takes its labels from the mall_my_bargain string array, so that array must list its
 * titles in the same order that getFragments adds the types.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.galvatro.mall.adapter.FragmentAdapter
import com.galvatro.mall.fragment.BargainListFragment
import com.galvatro.mall.fragment.BargainOrderType
import com.galvatro.waimai.R
import kotlinx.android.synthetic.main.activity_my_bargain.*

class MyBargainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bargain)

        vpPages.setAdapter(FragmentAdapter(supportFragmentManager, getFragments()))
        stlTabs.setViewPager(vpPages, resources.getStringArray(R.array.mall_my_bargain))

        tvTitle.setText(R.string.mall_我的砍价)
    }

    // The list order sets the page order, from TYPE_ALL to TYPE_WAIT_RECEIVE; adding a type needs
    // a matching label in the string array.
    private fun getFragments(): ArrayList<Fragment> {
        var list = arrayListOf<Fragment>()
        list.add(BargainListFragment.newInstance(BargainOrderType.TYPE_ALL))
        list.add(BargainListFragment.newInstance(BargainOrderType.TYPE_WAIT_BARGAIN))
        list.add(BargainListFragment.newInstance(BargainOrderType.TYPE_WAIT_PAY))
        list.add(BargainListFragment.newInstance(BargainOrderType.TYPE_WAIT_CONSUME))
        list.add(BargainListFragment.newInstance(BargainOrderType.TYPE_WAIT_SEND_OUT))
        list.add(BargainListFragment.newInstance(BargainOrderType.TYPE_WAIT_RECEIVE))
        return list
    }

}

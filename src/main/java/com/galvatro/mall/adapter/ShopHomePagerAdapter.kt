/*
 * Feeds a fixed list of fragments and their titles to a pager, with the page count taken from
 * titles, so both lists must be the same length. Instead of letting FragmentStatePagerAdapter
 * remove pages that leave range, destroyItem only hides the fragment. instantiateItem shows the
 * fragment again after the base class returns it.
 */
package com.galvatro.mall.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup
import java.util.ArrayList

class ShopHomePagerAdapter(private val fm: FragmentManager, private val titles: ArrayList<String>, private val fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    /**
     * super is not called, so the base adapter never removes this fragment or saves its state; the
     * fragment stays attached but hidden.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        val fragment = fragments[position]
        fm.beginTransaction().hide(fragment).commit()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fm.beginTransaction().show(fragment).commit()
        return fragment
    }
}

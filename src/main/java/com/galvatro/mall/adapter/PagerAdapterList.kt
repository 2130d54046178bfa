/*
 * An ArrayList that calls notifyDataSetChanged on the given FragmentPagerAdapter after each
 * overridden mutation, so the pager refreshes whenever the list backing its pages changes. Each
 * override first runs the ArrayList operation and then notifies. The pager therefore always sees
 * the updated contents.
 */
package com.galvatro.mall.adapter

import android.support.v4.app.FragmentPagerAdapter
import java.util.ArrayList

class PagerAdapterList<T>(private val adapter: FragmentPagerAdapter) : ArrayList<T>() {

    /**
     * The adapter is notified even when the call changed nothing, for example when add returns
     * false or remove does not find the element.
     */
    override fun add(element: T): Boolean {
        val ret = super.add(element)
        adapter.notifyDataSetChanged()
        return ret
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        adapter.notifyDataSetChanged()
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val ret = super.addAll(elements)
        adapter.notifyDataSetChanged()
        return ret
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val ret = super.addAll(index, elements)
        adapter.notifyDataSetChanged()
        return ret
    }

    override fun remove(element: T): Boolean {
        val ret = super.remove(element)
        adapter.notifyDataSetChanged()
        return ret
    }

    override fun removeAt(index: Int): T {
        val ret = super.removeAt(index)
        adapter.notifyDataSetChanged()
        return ret
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val ret = super.removeAll(elements)
        adapter.notifyDataSetChanged()
        return ret
    }

    /**
     * removeRange is protected in ArrayList, so it is reached only through subclasses or
     * subList().clear().
     */
    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        adapter.notifyDataSetChanged()
    }

    /**
     * Calling super.clear and super.addAll bypasses the notifying overrides. A full replacement
     * therefore triggers one notification instead of three.
     */
    fun update(elements: Collection<T>) {
        super.clear()
        super.addAll(elements)
        adapter.notifyDataSetChanged()
    }

    override fun set(index: Int, element: T): T {
        val ret = super.set(index, element)
        adapter.notifyDataSetChanged()
        return ret
    }

    override fun clear() {
        super.clear()
        adapter.notifyDataSetChanged()
    }
}

/*
 * Keeps a RecyclerView adapter in step with its backing list by calling a notify method after each
 * change made through these overrides. Additions, replacements and bulk changes refresh the whole
 * adapter. Single removals and range removals report exact positions, so the view can animate
 * them.
 */
package com.galvatro.mall.adapter

import android.support.v7.widget.RecyclerView

class AdapterList<T>(private val adapter: RecyclerView.Adapter<*>) : ArrayList<T>() {
    override val size: Int
        get() = super.size

    override fun add(element: T): Boolean {
        val add = super.add(element)
        adapter.notifyDataSetChanged()
        return add
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        adapter.notifyDataSetChanged()
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val addAll = super.addAll(elements)
        adapter.notifyDataSetChanged()
        return addAll
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val addAll = super.addAll(index, elements)
        adapter.notifyDataSetChanged()
        return addAll
    }

    override fun remove(element: T): Boolean {
        // The index has to be read before removing, because afterwards the element is gone;
        // indexOf finds the first equal element, which is the same one ArrayList.remove drops.
        val pos = indexOf(element)
        val removed = super.remove(element)
        if (removed) adapter.notifyItemRemoved(pos)
        return removed
    }

    override fun removeAt(index: Int): T {
        val removedItem = super.removeAt(index)
        adapter.notifyItemRemoved(index)
        return removedItem
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val removeAll = super.removeAll(elements)
        adapter.notifyDataSetChanged()
        return removeAll
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        // The second argument is a count, not an end index, so removing indices 2 until 5 reports
        // 3 items starting at 2.
        adapter.notifyItemRangeRemoved(fromIndex, toIndex - fromIndex)
    }

    fun update(elements: Collection<T>) {
        // Goes through super so the swap causes one refresh rather than one from each overridden
        // step.
        super.clear()
        super.addAll(elements)
        adapter.notifyDataSetChanged()
    }
    override fun set(index: Int, element: T): T {
        val set = super.set(index, element)
        adapter.notifyDataSetChanged()
        return set
    }

    override fun clear() {
        super.clear()
        adapter.notifyDataSetChanged()
    }

    fun clearAndAll(elements: Collection<T>) {
        clear()
        addAll(elements)
        adapter.notifyDataSetChanged()
    }
}

/*
 * Lists spec groups, each a title above a flow of tag views, and adds one extra bottom row holding
 * a quantity stepper. Tapping a tag toggles it as its group's selection, tells onSelectListener
 * whether every group now has a selection, and rebinds all rows. The stepper reads the current
 * count back from its TextView and keeps buyCount between 1 and limitCount.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.common.utils.ToastUtil
import com.galvatro.waimai.R
import com.zhy.view.flowlayout.FlowLayout

/**
 * With the default limitCount of 1 the stepper cannot go above 1. limitTip is shown in brackets in
 * the bottom row and toasted when the limit is hit.
 */
class SpecificationsAdapter constructor(context: Context, private val limitCount: Int = 1, private val limitTip: String? = context.getString(R.string.mall_default_limit_tip)) : BaseRvAdapter<SpecificationsProperty>(context) {


    /**
     * These values only need to differ from each other; getItemViewType returns one of them per
     * position.
     */
    val VIEW_TYPE_NORMAL = 18
    val VIEW_TYPE_BOTTOM = 19
    /**
     * Starts at 1. The bottom row copies it into its TextView only when that row is created and
     * writes it back on every step.
     */
    var buyCount = 1
    var onSelectListener: ((Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            val property = data[position]
            holder.getView<TextView>(R.id.tvSpecificationsTitle).text = property.getSpecificationsTitle()
            val specifications = property.getSpecifications()
            val flTag = holder.getView<FlowLayout>(R.id.flTag)
            // Holders can be bound again, so old tags are cleared first; without this, each rebind
            // would append a second set of tags.
            flTag.removeAllViews()
            specifications.forEach {
                val tagView = getTagView(flTag, it)
                tagView.setOnClickListener { _ ->
                    val wasSelected = it.isSelected()
                    // Tapping the tag already selected clears the group's selection to null, and
                    // tapping any other tag makes it the selection.
                    property.setSelectedSpecifications(if (wasSelected) null else it)
                    notifyListener()
                    // A full rebind is needed so that every tag rereads isSelected through
                    // getTagView.
                    notifyDataSetChanged()
                }
                flTag.addView(tagView)
            }
        }
    }

    /**
     * Reports false at the first group with no selection and true only when every group has one;
     * an empty data list reports true.
     */
    private fun notifyListener(): Unit {
        for (property in data) {
            if (property.getSelectedSpecifications() == null) {
                onSelectListener?.invoke(false)
                return
            }
        }
        onSelectListener?.invoke(true)
    }

    fun getData(): List<SpecificationsProperty> {
        return data
    }


    private fun getTagView(parent: ViewGroup, specificationsDetail: SpecificationsDetail): View {
        val inflate = inflater.inflate(R.layout.mall_item_specifications_tag_layout, parent, false)
        // Only a TextView root gets its name and state; any other layout root is returned
        // unchanged.
        if (inflate is TextView) {
            inflate.text = specificationsDetail.getSpecificationsName()
            // A disabled view does not deliver clicks, so its listener cannot change the
            // selection.
            inflate.isEnabled = specificationsDetail.isSpecificationsEnable()
            inflate.isSelected = specificationsDetail.isSelected()
        }
        return inflate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // The stepper listeners are attached once, at creation rather than on bind, so rebinding
        // does not reset the shown count.
        if (viewType == VIEW_TYPE_BOTTOM) {
            val tvCount = baseViewHolder.getView<TextView>(R.id.tvCount)
            baseViewHolder.getView<TextView>(R.id.tvTip).text = "($limitTip)"
            tvCount.text = buyCount.toString()
            baseViewHolder.getView<Button>(R.id.btAdd).setOnClickListener {
                // The current count is read from the text. With limitCount 3 and "3" shown, add
                // only toasts the tip, while "2" becomes "3" and buyCount becomes 3.
                var prevCount = tvCount.text.toString().toInt()
                if (prevCount >= limitCount) {
                    limitTip?.also {
                        ToastUtil.show(it)
                    }
                    return@setOnClickListener
                }
                tvCount.text = (++prevCount).toString()
                buyCount = prevCount
            }
            baseViewHolder.getView<Button>(R.id.btSubtract).setOnClickListener {
                var prevCount = tvCount.text.toString().toInt()
                // The count never drops below 1.
                if (prevCount <= 1) {
                    return@setOnClickListener
                }
                tvCount.text = (--prevCount).toString()
                buyCount = prevCount
            }
        }
        return baseViewHolder
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_NORMAL) R.layout.mall_list_item_specifications_layout else R.layout.mall_item_specifications_bottom_layout
    }

    override fun getItemCount(): Int {
        // The extra slot is the bottom row; with N groups, positions 0 to N-1 are groups and
        // position N is the stepper.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < data.size) VIEW_TYPE_NORMAL else VIEW_TYPE_BOTTOM
    }
}

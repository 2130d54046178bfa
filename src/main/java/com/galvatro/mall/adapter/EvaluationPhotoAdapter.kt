/*
 * Shows photo URLs in a grid of square images sized to fit a fixed number of columns across the
 * screen. The constructor works out one pixel width from the screen width, a 16dp margin on each
 * side and the dp gap between columns. Each bind then loads the image and applies that width to
 * both sides of the view.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.common.utils.Utils
import com.galvatro.mall.widget.dp2px
import com.galvatro.waimai.R
import com.umeng.socialize.utils.Log

/**
 * itemMargin arrives in dp and is converted to pixels before it is stored.
 */
class EvaluationPhotoAdapter(context: Context, val columnCount: Int, itemMargin: Int) : BaseRvAdapter<String>(context) {
    val TAG = EvaluationPhotoAdapter::class.java.simpleName

    var itemMargin: Int
    var itemWidth: Int

    init {

        // 设置宽度
        val resources = context.resources
        val screenWidth = resources.displayMetrics.widthPixels
        val sideMargin = 16.dp2px(context).toInt()

        this.itemMargin = itemMargin.dp2px(context).toInt()
        // For example, a 1080px screen at 3x density has 48px side margins; with a 24px gap and 4
        // columns, (1080 - 96 - 72) / 4 = 228px. The integer division drops any remainder.
        this.itemWidth = (screenWidth - sideMargin * 2 - (columnCount - 1) * this.itemMargin) / columnCount
        Log.e(TAG, "screenWidth:${screenWidth},sideMargin:${sideMargin},itemMargin:${this.itemMargin},itemWidth:${this.itemWidth}")
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val imageView = holder.getView(R.id.iv_image) as ImageView
        Utils.LoadStrPicture(context, data[position], imageView)
        // The cast requires the image's parent in the item layout to be a FrameLayout.
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = this.itemWidth
        layoutParams.height = this.itemWidth
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = 8.dp2px(context).toInt()
        imageView.layoutParams = layoutParams
        Log.e(TAG, "position:${position},leftMargin:${layoutParams.marginStart},rightMargin:${layoutParams.marginEnd}")
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return R.layout.mall_list_item_evaluation_photo_layout
    }
}

/*
 * Shows a full-window bottom sheet with a vertical RecyclerView and opens it fully expanded.
 * onCreate captures the sheet's BottomSheetBehavior and sets up the list's layout manager. onStart
 * uses that behavior to expand the sheet each time the dialog starts.
 */
package com.galvatro.mall.dialog

import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.galvatro.mall.adapter.CouponseInterface
import com.galvatro.waimai.R

class SelectCouponsDialog(context: Context, val data: List<CouponseInterface>) : BottomSheetDialog(context, R.style.mall_bottom_dialog) {
    /**
     * This is set in onCreate only if the design_bottom_sheet container is found, and it is read
     * in onStart.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_dialog_select_coupons_dialog)
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = this
        }

        val bottomSheet = findViewById<View>(com.github.jdsjlzx.R.id.design_bottom_sheet)
        bottomSheet?.let { behavior = BottomSheetBehavior.from(it) }
        // Only the layout manager is set here, and no adapter is attached in this method.
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)


    }

    override fun onStart() {
        super.onStart()
        // If behavior is still null, the sheet is left in its default state.
        behavior?.let {
            it.skipCollapsed = true//设置直接跳到展开状态
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/*
 * Shows a shop's coupons in a full-window bottom sheet. onCreate copies the constructor's list
 * into a new ShopCouponsAdapter and attaches it to a vertical RecyclerView.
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

import com.galvatro.mall.adapter.ShopCouponsAdapter
import com.galvatro.mall.model.ShopCouponsBean
import com.galvatro.waimai.R

/**
 * 店铺优惠卷弹窗
 */
class CouponseDialog(context: Context, val data: List<ShopCouponsBean.ItemsBean>) : BottomSheetDialog(context, R.style.mall_bottom_dialog) {
    private var behavior: BottomSheetBehavior<View>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_dialog_coupons_layout)
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = this
        }
        val bottomSheet = findViewById<View>(com.github.jdsjlzx.R.id.design_bottom_sheet)
        bottomSheet?.let { behavior = BottomSheetBehavior.from(it) }
        // A plain LinearLayoutManager lays the items out in a vertical list.
        findViewById<RecyclerView>(R.id.rvCoupons).layoutManager = LinearLayoutManager(context)
        val adapter = ShopCouponsAdapter()
        // The items are added to the adapter before it is attached to the list, so the first
        // layout already shows them. An empty list leaves the sheet blank.
        adapter.data.addAll(this.data)
        findViewById<RecyclerView>(R.id.rvCoupons).adapter = adapter
    }
}

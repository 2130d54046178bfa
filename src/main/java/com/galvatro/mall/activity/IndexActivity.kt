/*
 * Home screen with a category list on the left and a two-column product grid on the right, kept in
 * sync both ways. Tapping a category scrolls the grid to that category's first product, and
 * scrolling the grid by hand highlights the category of the first visible product. The isClickType
 * flag is set during tap-driven scrolls so the scroll listener does not override the tapped
 * category, and it clears once the grid comes to rest.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.LinearLayout
import com.galvatro.mall.adapter.ItemAdapter
import com.galvatro.mall.adapter.ItemTypeAdapter
import com.galvatro.mall.model.GoodsItem
import com.galvatro.waimai.R
import kotlinx.android.synthetic.main.activity_index.*

/**
 * des:首页
 */
class IndexActivity : AppCompatActivity() {
    private val dataList = ArrayList<GoodsItem>()
    private var isClickType: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)

        tvTitle.text = "全部分类"
        initData()
        bindList()
    }

    private fun initData() {
        // Builds 50 sample items, 10 for each type 0 to 4, in type order, so type t starts at
        // index 10*t, e.g. type 3 at 30.
        for (type in 0..4) {
            for (i in 0 until 10) {
                dataList.add(GoodsItem(type))
            }
        }
    }

    private fun bindList() {
        var typeAdapter = ItemTypeAdapter(this)
        typeAdapter.setOnItemClick(object : ItemTypeAdapter.ItemClickListener {
            override fun onItemClick(selectPos: Int) {
                isClickType = true
                // The tapped position is matched against itemType, so category n maps to the first
                // product of type n.
                val index = dataList.indexOfFirst { it.itemType == selectPos }
                rvProducts.smoothScrollToPosition(index)
            }
        })
        rvCategory.adapter = typeAdapter
        rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        var adapter = ItemAdapter(this, dataList)
        rvProducts.adapter = adapter

        //监听右侧滚动
        val layoutManager = GridLayoutManager(this, 2, LinearLayout.VERTICAL, false)
        rvProducts.layoutManager = layoutManager
        rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isClickType = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isClickType) {
                    return
                }
                val firPos = layoutManager.findFirstVisibleItemPosition()
                val itemtype = dataList[firPos].itemType
                Log.e("onScrolled", "位置：" + firPos + "   类型：" + itemtype)
                // Reselects only when the type changed, then scrolls the category list to the
                // position equal to that type so the highlighted entry is visible.
                if (itemtype != typeAdapter.mSelectPos) {
                    typeAdapter.selectType(itemtype)
                    rvCategory.smoothScrollToPosition(itemtype)
                }
            }

        })
    }
}

/*
 * Shows a shop's products for one category in a two-column grid, paged only by load-more since
 * pull-to-refresh is turned off. initViews reads cateId and shopId from the arguments and wires
 * the views, and lazyLoads resets to page 1 and fetches, so lazyLoads needs initViews to have run
 * first. Each request posts the category, shop and page, and the reply appends to the list while a
 * load-more is open and replaces it otherwise. All subscriptions go into one CompositeDisposable,
 * which onDestroyView clears.
 */
package com.galvatro.mall.fragment

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log

import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.mall.adapter.ShopHomeItemsAdapter
import com.galvatro.mall.model.ShopHomeItemsBean
import com.galvatro.waimai.R
import com.galvatro.waimai.utils.GsonConvertForRx
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class ShopHomeItemsFragment: LazyFragment() {

    private lateinit var itemsAdapter: ShopHomeItemsAdapter

    /**
     * Holds the last page asked for. Load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private var mPage = 1
    /**
     * These stay empty strings until initViews runs, and become null when the arguments lack the
     * key.
     */
    private var mCateId: String? = ""
    private var mShopId: String? = ""
    private val disposables = CompositeDisposable()

    override fun initViews() {
        mCateId = arguments?.getString("cateId")
        mShopId = arguments?.getString("shopId")
        view!!.findViewById<SmartRefreshLayout>(R.id.srlMain).setEnableRefresh(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.srlMain).setOnLoadMoreListener {
            // The pre-increment sends the next page, so after page 1 the first load-more asks for
            // page 2.
            getShopItems(mCateId, mShopId, ++mPage)
        }
        itemsAdapter = ShopHomeItemsAdapter()
        view!!.findViewById<RecyclerView>(R.id.rvShopItems).adapter = itemsAdapter
        view!!.findViewById<RecyclerView>(R.id.rvShopItems).itemAnimator = DefaultItemAnimator()
        view!!.findViewById<RecyclerView>(R.id.rvShopItems).layoutManager = GridLayoutManager(context,2 )
    }

    override fun lazyLoads() {
        // Resetting the page lets a repeated lazy load start again from the top, and its reply,
        // arriving outside a load-more, replaces the list.
        mPage = 1
        getShopItems(mCateId, mShopId, mPage)
    }

    private fun getShopItems(cateId: String?, shopId: String?, page: Int?) {
        val jsonObject = JSONObject()
        // JSONObject.put with a null value removes the key, so a null cateId or shopId is left out
        // of the body instead of being sent as null.
        jsonObject.put("cate_id", cateId)
        jsonObject.put("shop_id", shopId)
        jsonObject.put("page", page)
        disposables.add(HttpUtils.postWithObserver("mall/shop/product_items", jsonObject.toString())
            .map(object : GsonConvertForRx<BaseResponse<ShopHomeItemsBean>>() {})
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // While loading more, append the page; otherwise replace the list
                if (view!!.findViewById<SmartRefreshLayout>(R.id.srlMain).state.isOpening) {
                    itemsAdapter.data.addAll(it.data!!.items)
                    view!!.findViewById<SmartRefreshLayout>(R.id.srlMain).finishLoadMore()
                } else {
                    itemsAdapter.data.clearAndAll(it.data!!.items)
                }
            }, Consumer {
                // Errors are logged; a failed load-more is finished and its page asked for again next time.
                Log.e("error", it.message)
                if (view!!.findViewById<SmartRefreshLayout>(R.id.srlMain).state.isOpening) {
                    mPage--
                    view!!.findViewById<SmartRefreshLayout>(R.id.srlMain).finishLoadMore()
                }
            }))
    }

    override fun onDestroyView() {
        // A reply that comes after the view is gone has nothing to show.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * initViews looks up srlMain and rvShopItems in this layout.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_shop_home_items
    }

}

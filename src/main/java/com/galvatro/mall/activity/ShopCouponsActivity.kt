/*
 * Lists the coupons of one shop. onCreate takes the shop id from the launching intent and starts
 * the request. It then creates the adapter and attaches it to the RecyclerView with a vertical
 * linear layout. The request posts the id as JSON and maps the reply into
 * BaseResponse<ShopCouponsBean> on an io thread. Results are delivered on the main thread, where
 * the response items are appended to the adapter's data list.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.common.utils.ToastUtil
import com.galvatro.mall.adapter.ShopCouponsAdapter
import com.galvatro.mall.model.ShopCouponsBean
import com.galvatro.waimai.R
import com.galvatro.waimai.utils.GsonConvertForRx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ShopCouponsActivity : AppCompatActivity() {
    private lateinit var mShopId: String
    private lateinit var mCouponsAdapter: ShopCouponsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_shop_coupons)
        findViewById<TextView>(R.id.tvTitle).text = "店铺优惠券"
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // The request starts before mCouponsAdapter is assigned. Because results are observed on
        // the main thread, onNext cannot run until onCreate has returned and the adapter exists.
        mShopId = getShopId()
        getCoupons(mShopId)
        mCouponsAdapter = ShopCouponsAdapter()
        findViewById<RecyclerView>(R.id.rvShopCoupons).adapter = mCouponsAdapter
        findViewById<RecyclerView>(R.id.rvShopCoupons).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Falls back to shop id "2" when the intent carries no "shopId" extra.
     */
    private fun getShopId(): String {
        var shopId = "2"
        if (intent.hasExtra("shopId")) {
            shopId = intent.getStringExtra("shopId")
        }
        return shopId
    }

    private fun getCoupons(shopId: String) {
        var jsonObject = JSONObject()
        // The request body is a JSON object whose only field is shop_id.
        jsonObject.put("shop_id", shopId)
        HttpUtils.postWithObserver("mall/coupon/items", jsonObject.toString())
                .map(object : GsonConvertForRx<BaseResponse<ShopCouponsBean>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BaseResponse<ShopCouponsBean>> {
                    override fun onSubscribe(subscription: Subscription) {
                        // Requesting Long.MAX_VALUE signals unbounded demand, so the publisher may
                        // emit every item without waiting for further requests.
                        subscription.request(Long.MAX_VALUE)
                    }

                    override fun onNext(response: BaseResponse<ShopCouponsBean>) {
                        // Items are added to whatever the adapter's data list already holds rather
                        // than replacing it.
                        mCouponsAdapter.data.addAll(response.data.items)
                    }

                    // Failures are printed and their message shown; the list stays as it was.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        ToastUtil.show(t.message)
                    }

                    override fun onComplete() {
                        Log.e("getCoupons", "onSuccessful")
                    }

                })
    }

}

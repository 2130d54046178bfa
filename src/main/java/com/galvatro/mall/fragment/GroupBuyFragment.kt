/*
 * Shows a titled list of group-buy products with a back button that finishes the host activity.
 * Once the view is created, it sets up the adapter and a vertical layout, then initData posts a
 * fixed first-page query. The reply is parsed on an IO thread, and its items are added to the
 * adapter's data on the main thread.
 */
package com.galvatro.mall.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.mall.adapter.GroupBuyListAdapter
import com.galvatro.mall.model.GroupBuyProductBean
import com.galvatro.waimai.R
import com.galvatro.waimai.utils.GsonConvertForRx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class GroupBuyFragment: Fragment() {

    private lateinit var mProductAdapter: GroupBuyListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mall_group_buy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.finish()
        }
        view.findViewById<TextView>(R.id.tvTitle).text = "拼团商品"

        // The adapter must exist before initData runs, since onNext writes into it.
        mProductAdapter = GroupBuyListAdapter()
        view.findViewById<RecyclerView>(R.id.rvProducts).adapter = mProductAdapter
        view.findViewById<RecyclerView>(R.id.rvProducts).layoutManager = LinearLayoutManager(context)

        initData()

    }

    private fun initData() {
        val jsonObject = JSONObject()
        // The query is fixed: newest first, with empty cate_id, type and need_yuyue values, and
        // the page sent as the string "1".
        jsonObject.put("orderby", "new")
        jsonObject.put("cate_id", "")
        jsonObject.put("type", "")
        jsonObject.put("need_yuyue", "")
        jsonObject.put("page", "1")
        HttpUtils.postWithObserver("mall/huodong/pintuan/index", jsonObject.toString())
            .map(object: GsonConvertForRx<BaseResponse<GroupBuyProductBean>>() {})
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<BaseResponse<GroupBuyProductBean>>{
                override fun onSubscribe(s: Subscription?) {
                    // A Reactive Streams publisher emits nothing until demand is requested, and
                    // asking for Long.MAX_VALUE removes the limit.
                    s!!.request(Long.MAX_VALUE)
                }

                override fun onNext(response: BaseResponse<GroupBuyProductBean>?) {
                    // Requires both response and its data to be non-null, because either one being
                    // null throws here.
                    mProductAdapter.data.addAll(response!!.data!!.items)
                }

                override fun onError(t: Throwable?) {
                    // Errors are only printed, so the list stays as it was.
                    t!!.printStackTrace()
                }

                override fun onComplete() {
                    Log.e("initData","onSuccessful")
                }

            })
    }

}

/*
 * Loads a product's details and exposes three LiveData values: state starts as STATE_LOADING,
 * goodsDetal receives the parsed bean, and tip receives an error message. requestGoodsDetail posts
 * the product ID as JSON and parses the reply off the main thread. The AbsApiSubscriber callbacks
 * then move state to CONTENT, EMPTY or ERROR on the main thread.
 */
package com.galvatro.mall.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.mall.model.GoodsDetailsBean
import com.galvatro.mall.net.AbsApiSubscriber
import com.galvatro.mall.viewmodel.ViewState.*
import com.galvatro.waimai.utils.GsonConvertForRx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class GoodsDetailViewModel : BaseViewModel() {
    /**
     * Seeded with STATE_LOADING through apply, so the first observer sees loading before any
     * request; a later request does not reset it.
     */
    val state: MutableLiveData<ViewState> = MutableLiveData<ViewState>().apply { this.value = STATE_LOADING }

    val goodsDetal: MutableLiveData<GoodsDetailsBean> = MutableLiveData<GoodsDetailsBean>()

    val tip: MutableLiveData<String> = MutableLiveData<String>()
    fun requestGoodsDetail(productId: String ) {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("product_id", productId)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val subscribe = HttpUtils.postWithObserver("mall/product/detail", jsonObject.toString())
                .map(object : GsonConvertForRx<BaseResponse<GoodsDetailsBean>>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : AbsApiSubscriber<BaseResponse<GoodsDetailsBean>>() {
                    override fun onSuccess(t: BaseResponse<GoodsDetailsBean>?) {
                        // A response without data shows the empty state.
                        t?.data?.let {
                            // goodsDetal is set before state, so an observer reacting to
                            // STATE_CONTENT can already read the bean.
                            goodsDetal.value = it
                            state.value = STATE_CONTENT
                        } ?: run { state.value = STATE_EMPTY }
                    }

                    override fun onFailure(t: Throwable?, error: String?) {
                        t?.printStackTrace()
                        // The server's error text wins; otherwise the throwable's message is used.
                        // If both are empty, tip keeps its last value while state still becomes
                        // STATE_ERROR.
                        if (!TextUtils.isEmpty(error)) {
                            tip.value = error!!
                        } else if (t != null) {
                            if (!TextUtils.isEmpty(t.message)) {
                                tip.value = t.message!!
                            }
                        }
                        state.value = STATE_ERROR
                    }

                })
        addDisposable(subscribe)
    }
}

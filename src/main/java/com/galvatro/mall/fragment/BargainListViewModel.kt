/*
 * Fetches one page of bargain items for a given state by posting a JSON body, then publishes the
 * outcome through two LiveData fields that the fragment observes: pageData for a non-empty page
 * and tip for messages. The call runs on an IO thread and delivers on the main thread, passing
 * through a DialogTransformer built from the caller's context. The resulting disposable is handed
 * to addDisposable from BaseViewModel.
 */
package com.galvatro.mall.fragment

import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.mall.dialog.DialogTransformer
import com.galvatro.mall.model.BargainItemBean
import com.galvatro.mall.model.PageData
import com.galvatro.mall.net.AbsApiSubscriber
import com.galvatro.mall.viewmodel.BaseViewModel
import com.galvatro.waimai.utils.GsonConvertForRx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class BargainListViewModel : BaseViewModel() {

    val tip: MutableLiveData<String> = MutableLiveData()
    val pageData: MutableLiveData<PageData<List<BargainItemBean>>> = MutableLiveData()

    /**
     * The page number is copied into each PageData, so the observer can tell page 1, which
     * replaces the list, from later pages, which are appended.
     */
    fun requestPageData(context: Context?, page: Int, state: Int) {
        val jsonObject: JSONObject = JSONObject()
        try {
            jsonObject.put("page", page)
            jsonObject.put("state", state)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // A null context returns before anything is sent, because DialogTransformer is built from
        // it.
        if (null == context) {
            return
        }

        addDisposable(
            HttpUtils.postWithObserver("mall/huodong/cut/cut_items", jsonObject.toString())
                .map<BaseResponse<List<BargainItemBean>>>(object : GsonConvertForRx<BaseResponse<List<BargainItemBean>>>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer<BaseResponse<List<BargainItemBean>>>(context, true))
                .subscribeWith(object : AbsApiSubscriber<BaseResponse<List<BargainItemBean>>>() {
                    override fun onSuccess(t: BaseResponse<List<BargainItemBean>>?) {
                        val list = t?.data
                        // A null or empty list becomes a tip instead of a page, so pageData keeps
                        // its old value. Even on page 1, the list on screen is not cleared.
                        if (list.isNullOrEmpty()) {
                            tip.value = "没有更多数据了"
                        } else {
                            pageData.value = PageData(page, list)
                        }
                    }

                    // Only a non-null error string reaches tip. A failure without a message is
                    // just printed.
                    override fun onFailure(t: Throwable?, error: String?) {
                        t?.printStackTrace()
                        error?.let {
                            tip.value = it
                        }
                    }

                })
        )
    }

}

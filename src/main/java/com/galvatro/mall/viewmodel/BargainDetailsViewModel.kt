/*
 * Fetches one bargain log's details by posting its ID as JSON. The reply is parsed into
 * BaseResponse<BargainDetailBean> and its data is published through bargainDetailsData.
 */
package com.galvatro.mall.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.mall.model.BargainDetailBean
import com.galvatro.waimai.utils.GsonConvertForRx
import com.lzy.okgo.utils.OkLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class BargainDetailsViewModel : BaseViewModel() {

    var state: MutableLiveData<ViewState> = MutableLiveData()
    var bargainDetailsData: MutableLiveData<BargainDetailBean> = MutableLiveData()

    fun requestBargainId(logId: String) {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("log_id", logId)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // LiveData value can be set directly. The disposable is tracked so that onCleared cancels
        // it.
        val subscribe = HttpUtils.postWithObserver("mall/huodong/cut/cutlog_detail", jsonObject.toString())
                .map(object : GsonConvertForRx<BaseResponse<BargainDetailBean>>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bargainDetailsData.value = it.data

                }, {
                    // Failures are only logged, and bargainDetailsData keeps its previous value.
                    OkLogger.printStackTrace(it)
                })
        addDisposable(subscribe)
    }
}

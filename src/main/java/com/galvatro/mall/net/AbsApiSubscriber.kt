package com.galvatro.mall.net

import com.galvatro.common.utils.BaseResponse
import io.reactivex.subscribers.DisposableSubscriber

/**
 * A request's subscriber: a reply whose error is "0" goes to onSuccess; a refused reply to
 * onFailure(null, its message); a failed request to onFailure(the exception, null).
 */
abstract class AbsApiSubscriber<T> : DisposableSubscriber<T>() {
    abstract fun onSuccess(t: T?)
    abstract fun onFailure(t: Throwable?, error: String?)

    override fun onNext(t: T) {
        if (t is BaseResponse<*> && t.error != "0") onFailure(null, t.message) else onSuccess(t)
    }

    override fun onError(e: Throwable) = onFailure(e, null)

    override fun onComplete() {}
}

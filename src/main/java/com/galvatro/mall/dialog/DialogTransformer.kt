package com.galvatro.mall.dialog

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/** Shows a progress dialog (cancelable or not) while the request runs; subscribe on the main thread. */
class DialogTransformer<T>(private val context: Context, private val cancelable: Boolean) : FlowableTransformer<T, T> {
    override fun apply(upstream: Flowable<T>): Publisher<T> {
        var dialog: ProgressDialog? = null
        return upstream
                .doOnSubscribe {
                    if (context is Activity && !context.isFinishing) dialog = ProgressDialog.show(context, null, null, true, cancelable)
                }
                .doFinally { dialog?.dismiss() }
    }
}

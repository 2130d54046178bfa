// Stand-in for OkGo (com.lzy.okgo.OkGo), not the library's code: keeps an OkHttpClient; cancelTag cancels that
// client's queued and running calls whose request carries the tag.
package com.lzy.okgo

import okhttp3.OkHttpClient

class OkGo private constructor() {
    val okHttpClient = OkHttpClient()

    fun cancelTag(tag: Any?) {
        val dispatcher = okHttpClient.dispatcher()
        (dispatcher.queuedCalls() + dispatcher.runningCalls()).filter { it.request().tag() == tag }.forEach { it.cancel() }
    }

    companion object {
        @JvmStatic val instance = OkGo()
    }
}

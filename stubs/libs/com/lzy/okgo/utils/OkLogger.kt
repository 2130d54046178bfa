// Stand-in for OkGo's OkLogger (com.lzy.okgo.utils), not the library's code: writes a throwable's stack trace to the log.
package com.lzy.okgo.utils

import android.util.Log

object OkLogger {
    @JvmStatic
    fun printStackTrace(t: Throwable) {
        Log.e("OkGo", Log.getStackTraceString(t))
    }
}

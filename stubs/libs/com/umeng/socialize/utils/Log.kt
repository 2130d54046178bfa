// Stand-in for Umeng Share's Log (com.umeng.socialize.utils), not the library's code: passes on to android.util.Log.
package com.umeng.socialize.utils

object Log {
    @JvmStatic
    fun e(tag: String, msg: String) {
        android.util.Log.e(tag, msg)
    }
}

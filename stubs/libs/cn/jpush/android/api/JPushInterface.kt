// Stand-in for JPush (cn.jpush.android.api.JPushInterface), not the library's code: no push service; init gives the
// device a registration id (kept in SharedPreferences), which getRegistrationID returns ("" before the first init).
package cn.jpush.android.api

import android.content.Context
import android.util.Log
import java.util.UUID

object JPushInterface {
    private var debug = false

    @JvmStatic
    fun setDebugMode(debug: Boolean) { this.debug = debug }

    @JvmStatic
    fun init(context: Context) {
        val prefs = prefs(context)
        if (!prefs.contains("registration_id")) prefs.edit().putString("registration_id", UUID.randomUUID().toString()).apply()
        if (debug) Log.d("JPush", "registration id " + getRegistrationID(context))
    }

    @JvmStatic
    fun getRegistrationID(context: Context): String = prefs(context).getString("registration_id", "") ?: ""

    private fun prefs(context: Context) = context.getSharedPreferences("jpush", Context.MODE_PRIVATE)
}

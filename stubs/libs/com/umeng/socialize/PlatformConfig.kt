// Stand-in for Umeng Share's PlatformConfig (com.umeng.socialize), not the library's code: keeps the share platforms'
// app keys for later readers.
package com.umeng.socialize

object PlatformConfig {
    @JvmField var weixinId: String? = null
    @JvmField var weixinSecret: String? = null
    @JvmField var qqZoneId: String? = null
    @JvmField var qqZoneKey: String? = null

    @JvmStatic
    fun setWeixin(id: String?, secret: String?) {
        weixinId = id
        weixinSecret = secret
    }

    @JvmStatic
    fun setQQZone(id: String?, key: String?) {
        qqZoneId = id
        qqZoneKey = key
    }
}

// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.MapView), not the library's code: an empty FrameLayout
// holding one AMap that keeps the camera and markers set on it; the lifecycle forwarders have nothing to do.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = AMap()

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() {}
}

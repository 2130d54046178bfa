// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.AMap), not the library's code: keeps the camera position and
// the markers added (getMapScreenMarkers); animateCamera moves at once and then reports onFinish.
package com.amap.api.maps

import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

class AMap {
    val uiSettings = UiSettings()
    var cameraPosition: CameraPosition? = null
        private set
    internal val markers = ArrayList<Marker>()
    val mapScreenMarkers: List<Marker> get() = ArrayList(markers)

    fun addMarker(options: MarkerOptions) = Marker(this, options).also { markers.add(it) }

    fun moveCamera(update: CameraUpdate) { cameraPosition = update.cameraPosition }

    fun animateCamera(update: CameraUpdate, durationMs: Long, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.onFinish()
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }
}

// Stand-in for Google Maps (play-services-maps) com.google.android.gms.maps.GoogleMap, not the library's code: keeps the camera position
// and the markers added.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {
    var cameraPosition: CameraPosition? = null
        private set
    internal val markerList = ArrayList<Marker>()
    val markers: List<Marker> get() = ArrayList(markerList)

    fun addMarker(options: MarkerOptions) = Marker(this, options).also { markerList.add(it) }

    fun moveCamera(update: CameraUpdate) { cameraPosition = update.cameraPosition }
}

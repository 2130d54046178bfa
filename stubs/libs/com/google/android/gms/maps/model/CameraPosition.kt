// Stand-in for Google Maps (play-services-maps) com.google.android.gms.maps.model.CameraPosition, not the library's code.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

// Stand-in for Google Maps (play-services-maps) com.google.android.gms.maps.model.LatLng, not the library's code.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

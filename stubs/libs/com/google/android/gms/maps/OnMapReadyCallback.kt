// Stand-in for Google Maps (play-services-maps) com.google.android.gms.maps.OnMapReadyCallback, not the library's code.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

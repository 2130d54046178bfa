// Stand-in for Google Maps (play-services-maps) com.google.android.gms.maps.model.Marker, not the library's code: a marker on a GoogleMap;
// remove takes it off the map.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker(private val map: GoogleMap, options: MarkerOptions) {
    val position = options.position

    fun remove() { map.markerList.remove(this) }
}

// Stand-in for Google Maps (play-services-maps) com.google.android.gms.maps.model.MarkerOptions, not the library's code: a marker's settings.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
    var title: String? = null

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
}

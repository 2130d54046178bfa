// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.model.Marker), not the library's code: a marker on an AMap;
// destroy takes it off the map.
package com.amap.api.maps.model

import com.amap.api.maps.AMap

class Marker(private val map: AMap, val options: MarkerOptions) {
    fun showInfoWindow() {}

    fun destroy() { map.markers.remove(this) }
}

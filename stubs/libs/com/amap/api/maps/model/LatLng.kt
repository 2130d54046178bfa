// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.model.LatLng), not the library's code.
package com.amap.api.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

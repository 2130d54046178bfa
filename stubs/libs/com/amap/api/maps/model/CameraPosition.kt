// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.model.CameraPosition), not the library's code.
package com.amap.api.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float, @JvmField val bearing: Float)

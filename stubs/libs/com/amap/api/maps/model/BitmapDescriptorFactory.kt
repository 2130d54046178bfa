// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.model.BitmapDescriptorFactory), not the library's code.
package com.amap.api.maps.model

object BitmapDescriptorFactory {
    @JvmStatic fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

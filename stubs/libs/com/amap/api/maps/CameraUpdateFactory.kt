// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.CameraUpdateFactory), not the library's code.
package com.amap.api.maps

import com.amap.api.maps.model.CameraPosition

object CameraUpdateFactory {
    @JvmStatic fun newCameraPosition(position: CameraPosition) = CameraUpdate(position)
}

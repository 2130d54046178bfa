// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.CameraUpdate), not the library's code: the camera position to move to.
package com.amap.api.maps

import com.amap.api.maps.model.CameraPosition

class CameraUpdate(val cameraPosition: CameraPosition)

// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.model.BitmapDescriptor), not the library's code: a marker icon's drawable resource.
package com.amap.api.maps.model

class BitmapDescriptor(val resourceId: Int)

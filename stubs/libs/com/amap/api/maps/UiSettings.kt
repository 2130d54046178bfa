// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.UiSettings), not the library's code: keeps the settings.
package com.amap.api.maps

class UiSettings {
    var isZoomControlsEnabled = true
}

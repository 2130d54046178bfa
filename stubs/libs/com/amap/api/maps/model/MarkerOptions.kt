// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps.model.MarkerOptions), not the library's code: a marker's settings.
package com.amap.api.maps.model

class MarkerOptions {
    var position: LatLng? = null
    var title: String? = null
    var snippet: String? = null
    var icon: BitmapDescriptor? = null
    var isDraggable = false

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor) = apply { this.icon = icon }
    fun draggable(draggable: Boolean) = apply { isDraggable = draggable }
}

// Stand-in for Google Maps (play-services-maps) com.google.android.gms.maps.CameraUpdate, not the library's code: the camera position to move to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate(val cameraPosition: CameraPosition)

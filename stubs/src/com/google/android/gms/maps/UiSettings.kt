// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (Maps SDK is not served here):
// keeps the flags the code sets.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isCompassEnabled = true
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isZoomControlsEnabled = false
}

// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (Maps SDK is not
// served here): where the stand-in map's camera looks.
package com.google.android.gms.maps.model

data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float = 0f,
    @JvmField val bearing: Float = 0f
)

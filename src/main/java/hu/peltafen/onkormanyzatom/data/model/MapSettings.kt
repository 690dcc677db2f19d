package hu.peltafen.onkormanyzatom.data.model

import com.google.android.gms.maps.model.LatLng

/**
 * Where a map starts: its centre and zoom.
 */
data class MapSettings(val latitude: Double, val longitude: Double, val zoomLevel: Float) {

    val center: LatLng
        get() = LatLng(latitude, longitude)
}

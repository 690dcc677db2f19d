// Stand-in for Google Maps' MarkerOptions and Marker (Maps SDK is not served here): the options
// collect what the code sets; a Marker is what the stand-in GoogleMap keeps for them.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class MarkerOptions {
    internal var position: LatLng? = null
    internal var title: String? = null
    internal var icon: BitmapDescriptor? = null

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }

    fun icon(iconDescriptor: BitmapDescriptor?) = apply { icon = iconDescriptor }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = requireNotNull(options.position) { "Position must be specified" }
    var title: String? = options.title
    var tag: Any? = null
    internal var icon: BitmapDescriptor? = options.icon

    fun setIcon(iconDescriptor: BitmapDescriptor?) {
        icon = iconDescriptor
    }

    fun remove() {
        map.remove(this)
    }
}

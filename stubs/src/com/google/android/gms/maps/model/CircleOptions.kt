// Stand-in for Google Maps' CircleOptions and Circle (Maps SDK is not served here): the options
// collect centre, radius in metres and stroke; a Circle is what the stand-in GoogleMap keeps.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class CircleOptions {
    internal var center: LatLng? = null
    internal var radius = 0.0
    internal var strokeColor = 0xff000000.toInt()
    internal var strokeWidth = 10f

    fun center(center: LatLng) = apply { this.center = center }

    fun radius(radius: Double) = apply { this.radius = radius }

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}

class Circle internal constructor(private val map: GoogleMap, internal val options: CircleOptions) {
    val center: LatLng? = options.center
    val radius: Double = options.radius

    fun remove() {
        map.remove(this)
    }
}

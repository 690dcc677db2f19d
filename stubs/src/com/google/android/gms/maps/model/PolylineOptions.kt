// Stand-in for Google Maps' PolylineOptions and Polyline (Maps SDK is not served here): the options
// collect points, width, colour and pattern; a Polyline is what the stand-in GoogleMap keeps.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class PolylineOptions {
    val points: List<LatLng> = ArrayList()
    internal var width = 10f
    internal var color = 0xff000000.toInt()
    internal var pattern: List<PatternItem>? = null

    fun add(point: LatLng) = apply { (points as ArrayList).add(point) }

    fun addAll(points: Iterable<LatLng>) = apply { (this.points as ArrayList).addAll(points) }

    fun width(width: Float) = apply { this.width = width }

    fun color(color: Int) = apply { this.color = color }

    fun pattern(pattern: List<PatternItem>?) = apply { this.pattern = pattern }
}

class Polyline internal constructor(private val map: GoogleMap, internal val options: PolylineOptions) {
    val points: List<LatLng> = options.points.toList()

    fun remove() {
        map.remove(this)
    }
}

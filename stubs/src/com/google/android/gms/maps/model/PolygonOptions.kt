// Stand-in for Google Maps' PolygonOptions and Polygon (Maps SDK is not served here): the options
// collect the outline, holes and colours; a Polygon is what the stand-in GoogleMap keeps for them.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class PolygonOptions {
    val points: List<LatLng> = ArrayList()
    internal val holes = ArrayList<List<LatLng>>()
    internal var fillColor = 0
    internal var strokeColor = 0xff000000.toInt()
    internal var strokeWidth = 10f
    internal var clickable = false

    fun add(point: LatLng) = apply { (points as ArrayList).add(point) }

    fun addAll(points: Iterable<LatLng>) = apply { (this.points as ArrayList).addAll(points) }

    fun addHole(points: Iterable<LatLng>) = apply { holes.add(points.toList()) }

    fun fillColor(color: Int) = apply { fillColor = color }

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun strokeWidth(width: Float) = apply { strokeWidth = width }

    fun clickable(clickable: Boolean) = apply { this.clickable = clickable }
}

class Polygon internal constructor(private val map: GoogleMap, internal val options: PolygonOptions) {
    val points: List<LatLng> = options.points.toList()
    var tag: Any? = null

    fun remove() {
        map.remove(this)
    }
}

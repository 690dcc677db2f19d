// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLngBounds (Maps SDK is not served
// here): a latitude/longitude rectangle that may cross the 180th meridian.
package com.google.android.gms.maps.model

/**
 * No check that the southwest latitude is at most the northeast latitude; the real constructor
 * throws IllegalArgumentException then.
 */
class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    val center: LatLng
        get() {
            val west = southwest.longitude
            val east = northeast.longitude
            val lng = if (west <= east) (west + east) / 2 else (west + east + 360) / 2
            return LatLng((southwest.latitude + northeast.latitude) / 2, lng)
        }

    fun contains(point: LatLng): Boolean =
        point.latitude in southwest.latitude..northeast.latitude && containsLongitude(
            southwest.longitude, northeast.longitude, point.longitude
        )

    fun including(point: LatLng): LatLngBounds =
        Builder().include(southwest).include(northeast).include(point).build()

    override fun equals(other: Any?): Boolean =
        other is LatLngBounds && southwest == other.southwest && northeast == other.northeast

    override fun hashCode(): Int = 31 * southwest.hashCode() + northeast.hashCode()

    override fun toString(): String = "LatLngBounds{southwest=$southwest, northeast=$northeast}"

    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            val lng = point.longitude
            if (west.isNaN()) {
                west = lng
                east = lng
            } else if (!containsLongitude(west, east, lng)) {
                // Widen toward whichever side needs the shorter step.
                if ((west - lng + 360) % 360 < (lng - east + 360) % 360) west = lng else east = lng
            }
            return this
        }

        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        private fun containsLongitude(west: Double, east: Double, lng: Double) =
            if (west <= east) lng in west..east else lng >= west || lng <= east
    }
}

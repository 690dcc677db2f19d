/*
 * Geographic helpers over LatLng built on SphericalUtil. They convert locations, measure distances
 * in metres, trace circles, and build bounds. isInside treats a location's accuracy radius as
 * reaching into bounds. The GeoJSON parsers read one coordinate ring of the first geometry,
 * swallowing malformed input.
 */
package hu.peltafen.onkormanyzatom.util

import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

import org.json.JSONObject

val Location.latLng: LatLng
    get() = LatLng(latitude, longitude)

fun distanceBetween(l0: LatLng, l1: LatLng) = SphericalUtil.computeDistanceBetween(l0, l1)

/**
 * Headings run from 360/points up to 360, so points=4 yields 90, 180, 270 and 360. Zero points
 * gives an empty list.
 */
fun createCircleLatLngs(center: LatLng, radius: Int, points: Int = 360): Collection<LatLng> {
    val latLngs = ArrayList<LatLng>(points)
    (1..points).forEach { i ->
        latLngs.add(
            SphericalUtil.computeOffset(
                center,
                radius.toDouble(),
                (360.0 / points) * i
            )
        )
    }
    return latLngs
}

fun Collection<LatLng>.toLatLngBounds(): LatLngBounds {
    val bounds = LatLngBounds.Builder()
    forEach { bounds.include(it) }
    // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so an
    // empty collection fails here.
    return bounds.build()
}

/**
 * Returns true when the location lies inside, or when a probe point at accuracy distance toward
 * the bounds center falls inside. The other two probes are shifted sideways by the same distance
 * before stepping toward the center.
 */
fun LatLngBounds.isInside(location: Location): Boolean {
    return contains(location.latLng) || run {
        val locationLatLng = location.latLng
        val overlap = locationLatLng.let { l ->
            SphericalUtil.computeHeading(l, center)
        }.let { h -> if (h < 0) 360 + h else h }
        val dist = location.accuracy.toDouble()
        return contains(
            SphericalUtil.computeOffset(
                locationLatLng,
                dist,
                overlap
            )
        ) || contains(
            SphericalUtil.computeOffset(
                SphericalUtil.computeOffset(
                    locationLatLng,
                    dist,
                    if (overlap < 90) 270 + overlap else overlap - 90
                ), dist,
                overlap
            )
        ) || contains(
            SphericalUtil.computeOffset(
                SphericalUtil.computeOffset(
                    locationLatLng,
                    dist,
                    if (overlap > 270) overlap - 270 else 90 + overlap
                ), dist,
                overlap
            )
        )
    }
}

/**
 * Reads the array at coordinates[0][0] of the first geometry, swapping GeoJSON [lng, lat] into
 * LatLng. Any parse error is swallowed, leaving the points read so far.
 */
fun geoJsonToLatLngs(json: String): List<LatLng> {
    val list = ArrayList<LatLng>()
    json.runCatching {
        val coordinates = JSONObject(this)
            .getJSONArray("geometries").getJSONObject(0)
            .getJSONArray("coordinates").getJSONArray(0).getJSONArray(0)
        for (i in 0 until coordinates.length()) {
            // GeoJSON positions are ordered [longitude, latitude]
            val (lng, lat) = coordinates.getJSONArray(i).let { it.getDouble(0) to it.getDouble(1) }
            list.add(LatLng(lat, lng))
        }
    }
    return list
}

/**
 * Same path as geoJsonToLatLngs. If parsing fails before any point is included, build() throws.
 */
fun geoJsonToLatLngBounds(json: String) = LatLngBounds.Builder().apply {
    json.runCatching {
        val coordinates = JSONObject(this)
            .getJSONArray("geometries").getJSONObject(0)
            .getJSONArray("coordinates").getJSONArray(0).getJSONArray(0)
        for (i in 0 until coordinates.length()) {
            val coord = coordinates.getJSONArray(i)
            include(
                LatLng(
                    coord.getDouble(1),
                    coord.getDouble(0)
                )
            )
        }
    }
}.build()

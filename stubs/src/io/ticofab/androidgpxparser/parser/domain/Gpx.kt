// Replacement for androidgpxparser's domain classes (io.ticofab.androidgpxparser is not served
// here): a GPX file's tracks, routes and waypoints with their coordinates.
package io.ticofab.androidgpxparser.parser.domain

open class Point internal constructor(val latitude: Double, val longitude: Double)

class WayPoint internal constructor(latitude: Double, longitude: Double) : Point(latitude, longitude)

class RoutePoint internal constructor(latitude: Double, longitude: Double) : Point(latitude, longitude)

class TrackPoint internal constructor(latitude: Double, longitude: Double) : Point(latitude, longitude)

class Route internal constructor(val routePoints: List<RoutePoint>)

class TrackSegment internal constructor(val trackPoints: List<TrackPoint>)

class Track internal constructor(val trackSegments: List<TrackSegment>)

class Gpx internal constructor(
    val wayPoints: List<WayPoint>,
    val routes: List<Route>,
    val tracks: List<Track>
)

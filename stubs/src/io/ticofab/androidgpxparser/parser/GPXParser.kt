// Replacement for androidgpxparser's io.ticofab.androidgpxparser.parser.GPXParser (not served
// here): reads wpt, rte/rtept and trk/trkseg/trkpt coordinates with an XmlPullParser.
package io.ticofab.androidgpxparser.parser

import android.util.Xml
import io.ticofab.androidgpxparser.parser.domain.Gpx
import io.ticofab.androidgpxparser.parser.domain.Route
import io.ticofab.androidgpxparser.parser.domain.RoutePoint
import io.ticofab.androidgpxparser.parser.domain.Track
import io.ticofab.androidgpxparser.parser.domain.TrackPoint
import io.ticofab.androidgpxparser.parser.domain.TrackSegment
import io.ticofab.androidgpxparser.parser.domain.WayPoint
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream

class GPXParser {

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(input: InputStream): Gpx {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(input, null)

        val wayPoints = ArrayList<WayPoint>()
        val routes = ArrayList<Route>()
        val tracks = ArrayList<Track>()
        var routePoints: MutableList<RoutePoint>? = null
        var segments: MutableList<TrackSegment>? = null
        var trackPoints: MutableList<TrackPoint>? = null

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                // Only lat and lon are read, while the library's parser also reads names,
                // elevation, time and other child elements.
                XmlPullParser.START_TAG -> when (parser.name) {
                    "wpt" -> wayPoints.add(WayPoint(parser.coordinate("lat"), parser.coordinate("lon")))
                    "rte" -> routePoints = ArrayList()
                    "rtept" -> routePoints?.add(RoutePoint(parser.coordinate("lat"), parser.coordinate("lon")))
                    "trk" -> segments = ArrayList()
                    "trkseg" -> trackPoints = ArrayList()
                    "trkpt" -> trackPoints?.add(TrackPoint(parser.coordinate("lat"), parser.coordinate("lon")))
                }
                XmlPullParser.END_TAG -> when (parser.name) {
                    "rte" -> routePoints?.let { routes.add(Route(it)) }.also { routePoints = null }
                    "trkseg" -> trackPoints?.let { segments?.add(TrackSegment(it)) }.also { trackPoints = null }
                    "trk" -> segments?.let { tracks.add(Track(it)) }.also { segments = null }
                }
            }
        }
        return Gpx(wayPoints, routes, tracks)
    }

    private fun XmlPullParser.coordinate(name: String): Double =
        getAttributeValue(null, name)?.toDoubleOrNull()
            ?: throw XmlPullParserException("$name missing or not a number", this, null)
}

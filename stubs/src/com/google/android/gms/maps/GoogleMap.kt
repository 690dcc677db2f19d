// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (Maps SDK is not served here): it
// renders nothing, it keeps what the code adds (markers, shapes, camera, style, listeners, UI flags).
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor() {

    val uiSettings = UiSettings()

    val markers: List<Marker> = ArrayList()
    val polygons: List<Polygon> = ArrayList()
    val polylines: List<Polyline> = ArrayList()
    val circles: List<Circle> = ArrayList()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var mapStyle: MapStyleOptions? = null
        private set
    var minZoom = 2f
        private set

    var infoWindowAdapter: InfoWindowAdapter? = null
        private set
    var mapClickListener: OnMapClickListener? = null
        private set
    var markerClickListener: OnMarkerClickListener? = null
        private set
    var polygonClickListener: OnPolygonClickListener? = null
        private set
    var infoWindowClickListener: OnInfoWindowClickListener? = null
        private set
    var cameraIdleListener: OnCameraIdleListener? = null
        private set

    fun addMarker(options: MarkerOptions): Marker? = Marker(this, options).also { (markers as ArrayList).add(it) }

    fun addPolygon(options: PolygonOptions): Polygon = Polygon(this, options).also { (polygons as ArrayList).add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(this, options).also { (polylines as ArrayList).add(it) }

    fun addCircle(options: CircleOptions): Circle = Circle(this, options).also { (circles as ArrayList).add(it) }

    /** Removes every marker and shape. */
    fun clear() {
        (markers as ArrayList).clear()
        (polygons as ArrayList).clear()
        (polylines as ArrayList).clear()
        (circles as ArrayList).clear()
    }

    internal fun remove(item: Any) {
        when (item) {
            is Marker -> (markers as ArrayList).remove(item)
            is Polygon -> (polygons as ArrayList).remove(item)
            is Polyline -> (polylines as ArrayList).remove(item)
            is Circle -> (circles as ArrayList).remove(item)
        }
    }

    /** The camera is idle once the move is done: the listener hears of it afterwards, on the main thread. */
    fun moveCamera(update: CameraUpdate) {
        val position = update.transform(cameraPosition)
        cameraPosition = position.copy(zoom = position.zoom.coerceIn(minZoom, MAX_ZOOM))
        Handler(Looper.getMainLooper()).post { cameraIdleListener?.onCameraIdle() }
    }

    /** The stand-in has no animation: the camera moves at once. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setMinZoomPreference(minZoomPreference: Float) {
        minZoom = minZoomPreference
        if (cameraPosition.zoom < minZoom) cameraPosition = cameraPosition.copy(zoom = minZoom)
    }

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        mapStyle = style
        // Always true and the JSON is not parsed; the real map returns false when the style cannot
        // be parsed.
        return true
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    /**
     * The listeners are only stored: nothing here ever fires map, marker, polygon or info-window
     * clicks, which the real map calls on taps.
     */
    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnPolygonClickListener(listener: OnPolygonClickListener?) {
        polygonClickListener = listener
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnPolygonClickListener {
        fun onPolygonClick(polygon: Polygon)
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    private companion object {
        /**
         * Fixed here; the real map's maximum zoom varies with place and map type.
         */
        const val MAX_ZOOM = 21f
    }
}

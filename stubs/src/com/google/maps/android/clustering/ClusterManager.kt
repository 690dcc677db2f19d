// Stand-in for android-maps-utils' com.google.maps.android.clustering.ClusterManager (not served
// here): keeps the added items, groups those within 100 dp of each other at the camera's zoom and
// hands the groups to its renderer; marker and info window clicks reach the listeners set.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.collections.MarkerManager
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

class ClusterManager<T : ClusterItem>(context: Context, private val map: GoogleMap) :
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    val markerCollection: MarkerManager.Collection = MarkerManager(map).newCollection()

    var renderer: ClusterRenderer<T> = DefaultClusterRenderer(context, map, this)

    private val items = ArrayList<T>()
    private var clusterClickListener: OnClusterClickListener<T>? = null
    private var itemInfoWindowClickListener: OnClusterItemInfoWindowClickListener<T>? = null

    init {
        map.setOnMarkerClickListener(this)
        map.setOnInfoWindowClickListener(this)
    }

    fun addItems(items: Collection<T>) {
        this.items.addAll(items)
    }

    fun clearItems() {
        items.clear()
    }

    /** Groups the items for the current zoom and has the renderer show the groups. */
    fun cluster() {
        // Unlike the library, which clusters on a background thread and groups items lying within
        // a distance of each candidate item, this stub clusters synchronously into a fixed grid of
        // cells 100 world pixels wide, so the groups can differ.
        val worldSize = 256.0 * 2.0.pow(map.cameraPosition.zoom.toDouble())
        val cells = LinkedHashMap<Pair<Long, Long>, MutableList<T>>()
        items.forEach { item ->
            val (x, y) = project(item.getPosition(), worldSize)
            cells.getOrPut((x / CLUSTER_DISTANCE_DP).toLong() to (y / CLUSTER_DISTANCE_DP).toLong()) { ArrayList() }.add(item)
        }
        renderer.onClustersChanged(cells.values.map { StaticCluster(it.first().getPosition(), it) }.toSet())
    }

    override fun onCameraIdle() {
        cluster()
    }

    /**
     * A click on a single item's marker always gives false here, because the stub has no
     * OnClusterItemClickListener, which the library offers.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val cluster = (renderer as? DefaultClusterRenderer<T>)?.getCluster(marker) ?: return false
        return clusterClickListener?.onClusterClick(cluster) ?: false
    }

    override fun onInfoWindowClick(marker: Marker) {
        (renderer as? DefaultClusterRenderer<T>)?.getClusterItem(marker)?.let {
            itemInfoWindowClickListener?.onClusterItemInfoWindowClick(it)
        }
    }

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        clusterClickListener = listener
    }

    fun setOnClusterItemInfoWindowClickListener(listener: OnClusterItemInfoWindowClickListener<T>?) {
        itemInfoWindowClickListener = listener
    }

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemInfoWindowClickListener<T : ClusterItem> {
        fun onClusterItemInfoWindowClick(item: T)
    }

    private class StaticCluster<T : ClusterItem>(
        override val position: LatLng,
        override val items: Collection<T>
    ) : Cluster<T> {
        override val size: Int
            get() = items.size
    }

    private companion object {
        const val CLUSTER_DISTANCE_DP = 100.0

        /** Web Mercator pixel coordinates for a world [worldSize] wide. */
        fun project(point: LatLng, worldSize: Double): Pair<Double, Double> {
            val x = (point.longitude + 180) / 360 * worldSize
            val s = sin(Math.toRadians(point.latitude)).coerceIn(-0.9999, 0.9999)
            val y = (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * worldSize
            return x to y
        }
    }
}

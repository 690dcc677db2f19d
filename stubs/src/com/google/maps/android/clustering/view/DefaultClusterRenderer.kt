// Stand-in for android-maps-utils' DefaultClusterRenderer (not served here): puts one marker per
// cluster or per item on the map, through the hooks subclasses override.
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator

open class DefaultClusterRenderer<T : ClusterItem>(
    private val context: Context,
    private val map: GoogleMap,
    @Suppress("UNUSED_PARAMETER") clusterManager: ClusterManager<T>
) : ClusterRenderer<T> {

    private val clusterMarkers = HashMap<Marker, Cluster<T>>()
    private val itemMarkers = HashMap<Marker, T>()

    protected open fun shouldRenderAsCluster(cluster: Cluster<T>): Boolean = cluster.size >= MIN_CLUSTER_SIZE

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        // Only the title is set here; the library's renderer also sets the snippet.
        markerOptions.title(item.getTitle())
    }

    protected open fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        // The icon shows the exact count with no background, while the library draws a coloured
        // circle and rounds larger counts into buckets such as 10+.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(IconGenerator(context).makeIcon(cluster.size.toString())))
    }

    protected open fun onClusterItemRendered(clusterItem: T, marker: Marker) {}

    override fun onClustersChanged(clusters: Set<Cluster<T>>) {
        (clusterMarkers.keys + itemMarkers.keys).forEach { it.remove() }
        clusterMarkers.clear()
        itemMarkers.clear()
        clusters.forEach { cluster ->
            if (shouldRenderAsCluster(cluster)) {
                val options = MarkerOptions().position(cluster.position)
                onBeforeClusterRendered(cluster, options)
                map.addMarker(options)?.let { clusterMarkers[it] = cluster }
            } else {
                cluster.items.forEach { item ->
                    val options = MarkerOptions().position(item.getPosition())
                    onBeforeClusterItemRendered(item, options)
                    map.addMarker(options)?.let {
                        itemMarkers[it] = item
                        onClusterItemRendered(item, it)
                    }
                }
            }
        }
    }

    internal fun getCluster(marker: Marker): Cluster<T>? = clusterMarkers[marker]

    internal fun getClusterItem(marker: Marker): T? = itemMarkers[marker]

    private companion object {
        const val MIN_CLUSTER_SIZE = 4
    }
}

/*
 * Draws adventure points on a Google map through a clustering manager, with each marker's icon
 * showing whether its point is completed. Before a marker is created, its title and icon are set
 * on the options. After it is rendered, the icon is set again on the marker itself. A cluster icon
 * is built from the cluster's size and from whether its items are completed.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Point

class PointRenderer(
    private val context: Context,
    map: GoogleMap,
    manager: ClusterManager<Point>
) :
	DefaultClusterRenderer<Point>(context, map, manager) {
	
	val point = ContextCompat.getDrawable(context, R.drawable.ic_marker)!!
	val inactivePoint = ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive)!!
	
	/**
	 * Returning false for every cluster makes each point render as a separate marker, however
	 * close the points lie.
	 */
	override fun shouldRenderAsCluster(cluster: Cluster<Point>): Boolean = false
	
	/**
	 * Picks the same drawable as before rendering and sets it on the live marker; if the drawable
	 * cannot be loaded, the marker keeps the icon it already has.
	 */
	override fun onClusterItemRendered(clusterItem: Point, marker: Marker) {
		super.onClusterItemRendered(clusterItem, marker)
		val icon =
			ContextCompat.getDrawable(context, if (clusterItem.completed) R.drawable.ic_marker else R.drawable.ic_marker_inactive)
		if (icon != null) {
			val bitmap = icon.toBitmap()
			marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
		}
	}
	
	override fun onBeforeClusterItemRendered(
		mapObject: Point,
		markerOptions: MarkerOptions
	) {
		// The point name becomes the marker title shown in its info window.
		markerOptions.title(mapObject.name)
		val icon =
			ContextCompat.getDrawable(context, if (mapObject.completed) R.drawable.ic_marker else R.drawable.ic_marker_inactive)
		if (icon != null) {
			val bitmap = icon.toBitmap()
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
		}
	}
	
	override fun onBeforeClusterRendered(cluster: Cluster<Point>, markerOptions: MarkerOptions) {
		super.onBeforeClusterRendered(cluster, markerOptions)
		
		// Counts above ten are capped in the label: 7 items give "7", 10 give "10", and 11 give
		// "10+".
		val text = if (cluster.size > 10) "10+" else "${cluster.size}"
		// The main gradient is used only when every item in the cluster is completed; a single
		// unfinished item switches to the inactive background.
		val background =
			if (cluster.items.all { it.completed }) R.drawable.gradient_main_reverse_circle else R.drawable.gradient_inactive_circle
		val iconGenerator = IconGenerator(context)
		iconGenerator.setBackground(ContextCompat.getDrawable(context, background))
		iconGenerator.setTextAppearance(R.style.MapClusterItemTextAppearance)
		val clusterIcon = iconGenerator.makeIcon(text)
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIcon))
	}
}

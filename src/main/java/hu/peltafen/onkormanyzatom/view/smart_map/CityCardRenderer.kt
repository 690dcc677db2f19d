/*
 * Draws CityCard items on a Google Map with the maps utility clustering library. ClusterManager
 * hands each group of items to this renderer, which fills in the MarkerOptions before the marker
 * is added. A group of two or more becomes one round marker showing its count. A lone card becomes
 * a marker titled with its main title that shows its category bitmap, or defaultImage when no
 * bitmap is made.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.util.createCityCardCategoryBitmap

class CityCardRenderer(
    private val context: Context,
    map: GoogleMap,
    manager: ClusterManager<CityCard>,
    private val defaultImage: BitmapDescriptor
) : DefaultClusterRenderer<CityCard>(context, map, manager) {

    override fun shouldRenderAsCluster(cluster: Cluster<CityCard>): Boolean {
        // Any cluster of two or more cards is drawn as one marker; only a lone card gets its own
        // icon.
        return cluster.size > 1
    }

    override fun onBeforeClusterItemRendered(mapObject: CityCard, markerOptions: MarkerOptions) {
        markerOptions.title(mapObject.mainTitle)
        val bitmap = createCityCardCategoryBitmap(context, mapObject)
        // Fall back to the default icon when no category bitmap could be made
        if (bitmap == null || markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap)) == null) {
            markerOptions.icon(defaultImage)
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<CityCard>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        // Counts above nine show as 9+, so a cluster of 12 reads 9+ and one of 7 reads 7.
        val clusterMarkerText = if (cluster.size > 9) "9+" else cluster.size.toString()

        val iconGenerator = IconGenerator(context).apply {
            setBackground(ContextCompat.getDrawable(context, R.drawable.true_circle_primary))
            setTextAppearance(R.style.MapClusterItemTextAppearance)
        }

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(clusterMarkerText)))
    }
}

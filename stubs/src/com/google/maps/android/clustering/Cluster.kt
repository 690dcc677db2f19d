// Stand-in for android-maps-utils' com.google.maps.android.clustering.Cluster (not served here): a
// group of items shown at one position.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}

// Stand-in for android-maps-utils' com.google.maps.android.clustering.view.ClusterRenderer (not
// served here): turns clusters into markers.
package com.google.maps.android.clustering.view

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem

interface ClusterRenderer<T : ClusterItem> {
    fun onClustersChanged(clusters: Set<Cluster<T>>)
}

// Stand-in for android-maps-utils' com.google.maps.android.clustering.ClusterItem (not served
// here): an item the ClusterManager places on the map. Java, as the library's, so Kotlin callers
// read its getters as properties.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}

// Stand-in for android-maps-utils' com.google.maps.android.collections.MarkerManager (not served
// here): only the marker collection's info window adapter, which goes straight to the map.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap

class MarkerManager(private val map: GoogleMap) {

    fun newCollection() = Collection()

    inner class Collection {
        fun setInfoWindowAdapter(infoWindowAdapter: GoogleMap.InfoWindowAdapter?) {
            map.setInfoWindowAdapter(infoWindowAdapter)
        }
    }
}

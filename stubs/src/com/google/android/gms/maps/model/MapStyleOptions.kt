// Stand-in for Google Maps' com.google.android.gms.maps.model.MapStyleOptions (Maps SDK is not
// served here): holds the style JSON.
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(val json: String) {
    companion object {
        /** Throws Resources.NotFoundException for a missing resource. */
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resourceId).use { it.reader().readText() })
    }
}

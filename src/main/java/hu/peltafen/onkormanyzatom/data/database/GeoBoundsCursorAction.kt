/*
 * Adds each row's latitude and longitude to a shared LatLngBounds.Builder, so calling it on every
 * row grows bounds covering all points.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

internal class GeoBoundsCursorAction(private val bounds: LatLngBounds.Builder) : (Cursor) -> Unit {
    override fun invoke(it: Cursor) {
        val latLng = LatLng(
            it.getDouble(it.getColumnIndex("latitude")),
            it.getDouble(it.getColumnIndex("longitude")),
        )
        // The caller still owns the builder and calls build afterwards.
        bounds.include(latLng)
    }
}

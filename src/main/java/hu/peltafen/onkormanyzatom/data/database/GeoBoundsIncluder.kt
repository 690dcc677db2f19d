package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** functionality to include point from cursor (assume the table has latitude and longitude
 * columns) to the bounds builder.
 */
internal class GeoBoundsIncluder(
    private val bounds: LatLngBounds.Builder
) : (Cursor) -> Unit {
    /**
     * Called once per row; each call widens the shared bounds to cover that row's point, so the
     * builder accumulates across rows.
     */
    override fun invoke(cursor: Cursor) {
        // The Double getter never yields null here, so this !! cannot throw.
        val latitude: Double = cursor.column<Double>("latitude")!!
        val longitude: Double = cursor.column<Double>("longitude")!!
        val latLng = LatLng(latitude, longitude)
        bounds.include(latLng)
    }
}

/**
 * Reads the named column with the getter matching the requested type.
 */
private inline fun <reified T : Any> Cursor.column(key: String): T? {
    val index = getColumnIndex(key)
    return when (T::class) {
        Int::class -> getInt(index) as T
        Long::class -> getLong(index) as T
        Float::class -> getFloat(index) as T
        Double::class -> getDouble(index) as T
        Boolean::class -> (getInt(index) == 1) as T
        String::class -> getString(index) as T?
        Short::class -> getShort(index) as T
        else -> throw IllegalArgumentException(
            "not defined type: " + T::class.javaObjectType.canonicalName + " for column: " + getColumnName(index)
        )
    }
}

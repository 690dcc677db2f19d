/*
 * Builds MapSettings from the cursor's current row by reading the center latitude and longitude as
 * doubles and the zoom as a float through a helper that picks the getter by type. The cursor is
 * never moved, so callers must position it on a row first.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.MapSettings

internal object MapSettingsReader : (Cursor) -> MapSettings {
    override fun invoke(cursor: Cursor): MapSettings {
        val lat = cursor.readColumn<Double>("map_center_lat")
        val lng = cursor.readColumn<Double>("map_center_lng")
        val zoom = cursor.readColumn<Float>("zoom_level")
        return MapSettings(lat, lng, zoom)
    }
}

// Reads the named column with the getter matching the requested type.
private inline fun <reified T> Cursor.readColumn(key: String): T {
    val index = getColumnIndex(key)
    // Branches on the reified type's class, and any type not listed throws.
    return when (T::class) {
        Int::class -> getInt(index) as T
        Long::class -> getLong(index) as T
        Float::class -> getFloat(index) as T
        Double::class -> getDouble(index) as T
        // Booleans are stored as integers, and only 1 reads as true, so 2 reads as false.
        Boolean::class -> (getInt(index) == 1) as T
        String::class -> getString(index) as T
        Short::class -> getShort(index) as T
        else -> throw IllegalArgumentException(
            "not defined type: ${T::class.java.canonicalName} for column: ${getColumnName(index)}"
        )
    }
}

/*
 * Builds MapSettings from the cursor's current row. Latitude and longitude come from its columns,
 * while the zoom level comes from ConfigDBHelper.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.MapSettings

internal object MapSettingsMapper : (Cursor) -> MapSettings {

    /**
     * The zoom falls back to 14 whenever the getSmartMap() chain yields null.
     */
    override fun invoke(cursor: Cursor) = MapSettings(
        latitude = cursor["latitude"],
        longitude = cursor["longitude"],
        zoomLevel = ConfigDBHelper.getSmartMap()?.zoomLevel ?: 14f
    )

    // Reads the named column with the getter matching the requested type
    private inline operator fun <reified T : Any> Cursor.get(key: String): T {
        val column = getColumnIndex(key)
        // T is inferred at each call from the constructor parameter it fills, and any type outside
        // these seven ends in the exception below.
        return when (T::class) {
            Int::class -> getInt(column) as T
            Long::class -> getLong(column) as T
            Float::class -> getFloat(column) as T
            Double::class -> getDouble(column) as T
            Boolean::class -> (getInt(column) == 1) as T
            String::class -> getString(column) as T
            Short::class -> getShort(column) as T
            else -> throw IllegalArgumentException(
                "not defined type: ${T::class.java.canonicalName} for column: ${getColumnName(column)}"
            )
        }
    }
}

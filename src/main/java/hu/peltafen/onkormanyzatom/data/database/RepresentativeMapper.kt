/*
 * Produces a MapConfig from the current row's zoom_level column plus a map position fetched
 * through ConfigDBHelper under the "representative" key.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.MapConfig

/** Maps a config cursor row to the representative [MapConfig]. */
object RepresentativeMapper: Function1<Cursor, MapConfig> {
    /**
     * This mapper declares a non-null MapConfig as Function1's result type, so callers using the
     * function type never see null.
     */
    override fun invoke(cursor: Cursor): MapConfig {
        var zoomLevel : Float?
        run {
            val columnIndex = cursor.getColumnIndex("zoom_level")
            // Only the Float branch runs because the when subject is Float::class; the value is
            // read with getFloat and cast to the nullable Float?.
            zoomLevel =  when (Float::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                String::class -> cursor.getString(columnIndex) as Any?
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${Float::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as Float?
        }
        // This value is independent of the cursor row: every call asks ConfigDBHelper for the same
        // key.
        var mapPosition = ConfigDBHelper.getMapPosition("representative")

        // Both arguments are passed positionally, so their order must match MapConfig's
        // constructor.
        return MapConfig(
            zoomLevel,
            mapPosition
        )
    }
}

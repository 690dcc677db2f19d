package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.MapConfig

/** Maps a config cursor row to the representative [MapConfig]. */
object RepresentativeMapper: Function1<Cursor, MapConfig> {
    /**
     * Reads only zoom_level from the row, and the cursor must already point at a row.
     */
    override fun invoke(p1: Cursor): MapConfig {
        var zoomLevel : Float?
        run {
            val columnIndex = p1.getColumnIndex("zoom_level")
            zoomLevel =  when (Float::class){
                Int::class -> p1.getInt(columnIndex) as Any
                Long::class -> p1.getLong(columnIndex) as Any
                // getFloat yields a primitive, so zoomLevel is never null here.
                Float::class -> p1.getFloat(columnIndex) as Any
                Double::class -> p1.getDouble(columnIndex) as Any
                Boolean::class -> (p1.getInt(columnIndex) == 1) as Any
                String::class -> p1.getString(columnIndex) as Any?
                Short::class -> p1.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${Float::class.java.canonicalName} for column: ${p1.getColumnName(columnIndex)}")
            } as Float?
        }
        // The position comes from ConfigDBHelper under the "representative" key, not from this
        // cursor.
        var mapPosition = ConfigDBHelper.getMapPosition("representative")

        return MapConfig(
            zoomLevel,
            mapPosition
        )
    }
}

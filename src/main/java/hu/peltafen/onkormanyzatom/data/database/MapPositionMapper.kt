/*
 * Turns the cursor's current row into a MapPosition by reading its latitude and longitude columns.
 * Each column is read with the getter that matches the type the constructor expects.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.MapPosition

internal object MapPositionMapper : (Cursor) -> MapPosition {

    /**
     * Reads only the row the cursor points at now and never moves the cursor, so the caller must
     * position it first.
     */
    override fun invoke(cursor: Cursor) = MapPosition(
        latitude = cursor["latitude"],
        longitude = cursor["longitude"]
    )

    // Reads the named column with the getter matching the requested type
    private inline operator fun <reified T : Any> Cursor.get(key: String): T {
        val column = getColumnIndex(key)
        return when (T::class) {
            Int::class -> getInt(column) as T
            Long::class -> getLong(column) as T
            Float::class -> getFloat(column) as T
            Double::class -> getDouble(column) as T
            // Only the stored integer 1 counts as true, so 0, 2 or -1 all give false.
            Boolean::class -> (getInt(column) == 1) as T
            String::class -> getString(column) as T
            Short::class -> getShort(column) as T
            else -> throw IllegalArgumentException(
                "not defined type: ${T::class.java.canonicalName} for column: ${getColumnName(column)}"
            )
        }
    }
}

/*
 * Reads the open_street_map_id column of the cursor's current row as a nullable string.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

internal object OpenStreetMapIdReader : (Cursor) -> String? {
    override fun invoke(cursor: Cursor) =
        cursor.getString(cursor.getColumnIndex("open_street_map_id"))
}

/*
 * Reads the streets_db_version column of the cursor's current row as a nullable string.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

internal object StreetsDbVersionReader : (Cursor) -> String? {
    override fun invoke(cursor: Cursor) =
        cursor.getString(cursor.getColumnIndex("streets_db_version"))
}

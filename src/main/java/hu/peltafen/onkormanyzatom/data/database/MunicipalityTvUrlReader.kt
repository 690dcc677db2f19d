/*
 * Reads the tv_url column of the cursor's current row as a nullable string.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

internal object MunicipalityTvUrlReader : (Cursor) -> String? {
    override fun invoke(cursor: Cursor) =
        cursor.getString(cursor.getColumnIndex("tv_url"))
}

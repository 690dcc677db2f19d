/*
 * Reads the "id" column of the cursor's current row as a Long.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getLong

internal object CursorToId : (Cursor) -> Long {
    override fun invoke(from: Cursor) = from.getLong("id")
}

/*
 * Reads the "id" column of the cursor's current row through the getLong helper, typed as Long?.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

import hu.peltafen.onkormanyzatom.util.getLong

internal object PointIdReader : (Cursor) -> Long? {
    override fun invoke(it: Cursor): Long? {
        return it.getLong("id")
    }
}

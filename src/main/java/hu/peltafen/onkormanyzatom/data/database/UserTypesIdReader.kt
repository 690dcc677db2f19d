/*
 * Singleton function returning the integer id column of a cursor's current row.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.get

internal object UserTypesIdReader : (Cursor) -> Int {
    override fun invoke(it: Cursor): Int = it.get<Int>("id")
}

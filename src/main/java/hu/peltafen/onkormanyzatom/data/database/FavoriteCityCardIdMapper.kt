/*
 * Reads the id column of the cursor's current row, typed to allow null.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getLong

internal object FavoriteCityCardIdMapper : (Cursor) -> Long? {

    override fun invoke(cursor: Cursor): Long? = cursor.getLong("id")

}

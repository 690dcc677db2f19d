/*
 * Answers true when the cursor holds any row, without reading a column.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

internal object IsCityCardFavoriteMapper : (Cursor) -> Boolean {

    override fun invoke(cursor: Cursor): Boolean = cursor.count > 0

}

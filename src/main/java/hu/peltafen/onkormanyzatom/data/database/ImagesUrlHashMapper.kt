/*
 * Turns the cursor's current row into a UrlHash made from its url and hash columns.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.UrlHash

object ImagesUrlHashMapper: (Cursor) -> UrlHash {
    override fun invoke(it: Cursor): UrlHash {
        // The cast to String throws if the column value is null, so both columns must be filled.
        val url = it.getString(it.getColumnIndex("url")) as String
        val hash = it.getString(it.getColumnIndex("hash")) as String

        return UrlHash(url, hash)
    }
}

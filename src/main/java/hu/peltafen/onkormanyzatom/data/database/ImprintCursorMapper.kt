/*
 * Builds an Imprint from the cursor's current row, splitting the comma-separated gallery column
 * into a list of image entries.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Imprint
import hu.peltafen.onkormanyzatom.util.getStringOrNull

object ImprintCursorMapper: (Cursor) -> Imprint {
    /**
     * Only title is cast to String, so a null title throws, while the other text columns may stay
     * null.
     */
    override fun invoke(it: Cursor): Imprint {
        // A null gallery gives an empty list; "a,b" gives [a, b].
        val images = it.getStringOrNull("gallery")?.split(",")

        // The imprint is stored as a single row, so its id is always 1
        return Imprint(
            1L,
            it.getString(it.getColumnIndex("title")) as String,
            it.getString(it.getColumnIndex("headline")),
            it.getString(it.getColumnIndex("article")),
            it.getString(it.getColumnIndex("image")),
            it.getString(it.getColumnIndex("youtube")),
            images?.toList() ?: emptyList(),
            it.getString(it.getColumnIndex("categoryName"))
        )
    }
}

/*
 * Builds one Article.Link from the cursor's current row, reading the id as a Long and the title,
 * link and image_url columns by name.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.getStringOrNull

internal object ArticleLinkRowMapper : (Cursor) -> Article.Link {

    override fun invoke(cursor: Cursor): Article.Link {
        with(cursor) {
            // The title and image_url values must be non-null, or their casts to String throw;
            // link is read through getStringOrNull.
            return Article.Link(
                getLong(getColumnIndex("id")),
                getString(getColumnIndex("title")) as String,
                getStringOrNull("link"),
                getString(getColumnIndex("image_url")) as String
            )
        }
    }
}

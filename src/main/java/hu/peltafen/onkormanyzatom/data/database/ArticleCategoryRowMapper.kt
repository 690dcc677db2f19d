/*
 * Builds one Article.Category from the row the cursor currently points at, reading the id, name,
 * text_color and background_color columns by name.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.getStringOrNull

/**
 * The cursor must already be positioned on a row; this mapper never moves it.
 */
internal object ArticleCategoryRowMapper : (Cursor) -> Article.Category {

    override fun invoke(cursor: Cursor): Article.Category {
        with(cursor) {
            // The name column must be non-null, or the cast to String throws.
            return Article.Category(
                getInt(getColumnIndex("id")),
                getString(getColumnIndex("name")) as String,
                getStringOrNull("text_color"),
                getStringOrNull("background_color")
            )
        }
    }
}

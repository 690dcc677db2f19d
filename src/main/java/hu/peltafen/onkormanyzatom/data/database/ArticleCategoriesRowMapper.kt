/*
 * Turns the cursor's current row into an Article.Category, looking up each column by name, so the
 * query must select the id, name, text_color and background_color columns.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.getStringOrNull

/**
 * Being a function object, it can be passed straight to code that maps each cursor row.
 */
internal object ArticleCategoriesRowMapper : (Cursor) -> Article.Category {

    override fun invoke(cursor: Cursor): Article.Category {
        with(cursor) {
            // A null name makes the cast to String throw, so rows must have a non-null name.
            return Article.Category(
                getInt(getColumnIndex("id")),
                getString(getColumnIndex("name")) as String,
                getStringOrNull("text_color"),
                getStringOrNull("background_color")
            )
        }
    }
}

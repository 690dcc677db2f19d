/*
 * Turns one cursor row into an Article.Stream. The cast makes a null url fail, while thumbnailUrl
 * may stay null.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Article

internal object ArticleStreamReader : (Cursor) -> Article.Stream {

    override fun invoke(cursor: Cursor): Article.Stream {
        return Article.Stream(
            cursor.getString(cursor.getColumnIndex("url")) as String,
            cursor.getString(cursor.getColumnIndex("thumbnailUrl"))
        )
    }
}

/*
 * Builds one Article from the current row of an articles cursor and tags it with the category id
 * and category given at construction. Columns are read by name, and the row's links and stream
 * come from ArticlesDbHelper.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.getInt
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import java.util.Date

internal class ArticleMapper(
    private val categoryId: Int,
    private val category: Article.Category
) : Function1<Cursor, Article> {

    override fun invoke(cursor: Cursor): Article {
        Date(1000 * cursor.getLong("created"))


        // A null images column gives null here, and the Article then gets an empty list; "a,b"
        // gives two entries.
        val images = cursor.getStringOrNull("images")?.split(",")
        // The links are looked up by this row's id column.
        val links = ArticlesDbHelper.getArticleLinks(cursor.getInt(cursor.getColumnIndex("id")))
        val stream: Article.Stream? =
            ArticlesDbHelper.getArticleStream(cursor.getString(cursor.getColumnIndex("stream_url")))

        // A null type becomes "NEWS", and featured and viewed are true only when the stored value
        // is exactly 1.
        return Article(
            cursor.getLong(cursor.getColumnIndex("id")),
            cursor.getString(cursor.getColumnIndex("title")),
            cursor.getStringOrNull("lead"),
            cursor.getStringOrNull("headline_image"),
            cursor.getStringOrNull("thumbnail"),
            cursor.getStringOrNull("article"),
            cursor.getLong("created"),
            cursor.getStringOrNull("type") ?: "NEWS",
            cursor.getStringOrNull("youtube_link"),
            cursor.getStringOrNull("stream_url"),
            null,
            stream,
            cursor.getStringOrNull("link"),
            links,
            images?.toList() ?: listOf(),
            categoryId,
            category,
            cursor.getInt("featured") == 1,
            cursor.getInt("viewed") == 1,
            null
        )

    }
}

/*
 * Turns the current row of an article cursor into an Article. It is a function object, so it can
 * be passed wherever a cursor-to-Article mapper is expected. Links and the stream come from
 * separate ArticlesDbHelper lookups for each row. The category is matched against the list given
 * at construction.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.getInt
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import java.util.Date

internal class ArticleReader(private val categories: List<Article.Category>) : (Cursor) -> Article {

    override fun invoke(cursor: Cursor): Article {
        val date = Date(cursor.getLong("created") * 1000)

        val imageString = cursor.getStringOrNull("images")
        // The column holds comma-separated image references, so "a.jpg,b.jpg" becomes two entries;
        // a null column ends up as an empty list below.
        val images = imageString?.split(",")
        val id = cursor.getInt(cursor.getColumnIndex("id"))
        val links: List<Article.Link> = ArticlesDbHelper.getArticleLinks(id)
        val stream = ArticlesDbHelper.getArticleStream(cursor.getString(cursor.getColumnIndex("stream_url")))
        // An id with no match in categories falls back to a default Category rather than null.
        val categoryId = cursor.getInt("category_id")
        // A null type becomes "NEWS". Only the stored value 1 makes featured or viewed true.
        return Article(
            cursor.getLong(cursor.getColumnIndex("id")),
            cursor.getString(cursor.getColumnIndex("title")) as String,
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
            images?.toList() ?: emptyList(),
            categoryId,
            categories.firstOrNull { it.id == categoryId } ?: Article.Category(),
            cursor.getInt("featured") == 1,
            cursor.getInt("viewed") == 1,
            null
        )
    }
}

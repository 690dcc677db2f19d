/*
 * Turns one article row of a cursor into an Article, filling the category, links and stream
 * through three extra ArticlesDbHelper lookups keyed by the row's category id, id and stream URL.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getInt
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import java.util.Date

internal object LatestArticleMapper : (Cursor) -> Article {
    override fun invoke(it: Cursor): Article {
        // "created" is stored in seconds
        val createdMillis = it.getLong("created") * 1000
        val createdDate = Date(createdMillis)
        // A stored value of "a.jpg,b.jpg" yields two image entries, while a null column becomes an
        // empty list further down.
        val images = it.getStringOrNull("images")?.split(",")
        // The !! makes a row whose category lookup yields null throw instead of producing an
        // Article.
        val category = ArticlesDbHelper.getArticleCategory(it["category_id"])!!
        val links = ArticlesDbHelper.getArticleLinks(it["id"])
        val stream = ArticlesDbHelper.getArticleStream(it["stream_url"])
        // A missing type falls back to "NEWS", and featured and viewed are true only when stored
        // as exactly 1.
        return Article(
            it["id"],
            it["title"],
            it.getStringOrNull("lead"),
            it.getStringOrNull("headline_image"),
            it.getStringOrNull("thumbnail"),
            it.getStringOrNull("article"),
            it.getLong("created"),
            it.getStringOrNull("type") ?: "NEWS",
            it.getStringOrNull("youtube_link"),
            it.getStringOrNull("stream_url"),
            null,
            stream,
            it.getStringOrNull("link"),
            links,
            images?.toList() ?: emptyList(),
            it["category_id"],
            category,
            it.getInt("featured") == 1,
            it.getInt("viewed") == 1,
            null
        )
    }
}

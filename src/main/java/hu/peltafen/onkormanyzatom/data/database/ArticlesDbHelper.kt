/*
 * Keeps a local SQLite cache of articles, their categories, links and streams, with every read and
 * write going through the Database instance returned by getDb. Reads return at most the ten newest
 * articles, either for one category or across all of them, and mappers turn cursor rows into
 * Article objects. updateArticles is the main write path. It copies each article's category id
 * into categoryId and writes categories, links and streams. It then merges each category's
 * incoming articles with the stored ones and trims the table back to ten rows per category. Links
 * are stored under their article's id and streams under their url, which the article row keeps in
 * stream_url.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import androidx.core.database.sqlite.transaction
import hu.peltafen.onkormanyzatom.util.useAsList

object ArticlesDbHelper {

    /**
     * Synchronized so that concurrent callers obtain the shared Database instance one at a time.
     */
    @Synchronized
    private fun getDb() = Database.getInstance()

    /**
     * A null category becomes a null id, which the Int? overload treats as all categories.
     */
    fun getArticles(category: Article.Category? = null): List<Article> = getArticles(category?.id)

    fun getArticles(categoryId: Int? = null): List<Article> {
        // Both null and -1 mean no category filter, and both fall through to the query across all
        // categories below.
        if (categoryId != null && categoryId != -1) {
            // Throws if the id has no row in article_categories, so a category must be stored
            // before its articles are read by id.
            val category = getArticleCategory(categoryId)!!
            return getDb().readableDatabase.query(
                    table = "articles",
                    columns = null,
                    selection = "category_id=?",
                    selectionArgs = arrayOf(category.id.toString()),
                    orderBy = "created DESC",
                    limit = "10"
            ).useAsList(ArticleMapper(categoryId, category))
        }

        // Loaded once and passed to ArticleReader, which receives every category rather than the
        // single one used above.
        val categories = articleCategories
        return getDb().readableDatabase.query(
                table = "articles",
                orderBy = "created DESC",
                limit = "10"
        )
                .useAsList(ArticleReader(categories))
    }

    /**
     * Returns null on an empty table. The category is looked up by the stored category_id.
     */
    fun getLatestArticle(): Article? = getDb().readableDatabase.query(
            table = "articles",
            orderBy = "created DESC",
            limit = "1"
    ).forFirstRow(LatestArticleMapper)

    /**
     * A computed property: each access runs a fresh query over the whole article_categories table,
     * so hold the result rather than reading it repeatedly.
     */
    val articleCategories get() = getDb().readableDatabase.query(
            table = "article_categories"
    ).useAsList { categoryCursor ->
        Article.Category(id = categoryCursor.getInt(categoryCursor.getColumnIndexOrThrow("id")),
                name = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("name")),
                textColor = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("text_color")),
                backgroundColor = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("background_color")))
    }

    /**
     * Uses the same column mapping as articleCategories, filtered to one id; getArticles treats a
     * null result here as an error.
     */
    fun getArticleCategory(id: Int): Article.Category? = getDb().readableDatabase.query(
            table = "article_categories",
            selection = "id=?",
            selectionArgs = arrayOf(id.toString()),
            limit = "1"
    ).forFirstRow { categoryCursor ->
        Article.Category(id = categoryCursor.getInt(categoryCursor.getColumnIndexOrThrow("id")),
                name = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("name")),
                textColor = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("text_color")),
                backgroundColor = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("background_color")))
    }

    /**
     * The id column holds the owning article's id, as written by updateArticleLinks, not an id of
     * the link itself.
     */
    fun getArticleLinks(id: Int): List<Article.Link> = getDb().readableDatabase.query(
            table = "article_links",
            selection = "id=?",
            selectionArgs = arrayOf(id.toString()),
            limit = "1"
    ).useAsList { linkCursor ->
        Article.Link(title = linkCursor.getString(linkCursor.getColumnIndexOrThrow("title")),
                link = linkCursor.getString(linkCursor.getColumnIndexOrThrow("link")),
                imageUrl = linkCursor.getString(linkCursor.getColumnIndexOrThrow("image_url")))
    }

    fun getArticleStream(url: String?): Article.Stream? {
        // An article without a stream has no stream_url, so a null url returns null without
        // touching the database.
        if (url == null) return null
        return getDb().readableDatabase.query(
                table = "article_streams",
                selection = "url=?",
                selectionArgs = arrayOf(url),
                limit = "1"
        ).forFirstRow { streamCursor ->
            Article.Stream(url = streamCursor.getString(streamCursor.getColumnIndexOrThrow("url")),
                    thumbnailUrl = streamCursor.getString(streamCursor.getColumnIndexOrThrow("thumbnailUrl")))
        }
    }

    fun updateArticles(articles: List<Article>) {
        // With nothing to write, no transaction is opened.
        if(articles.isEmpty()) {
            return
        }

        // Mutates the caller's articles: categoryId is copied from the nested category so that the
        // grouping and the category_id column agree.
        articles.forEach {
            it.categoryId = it.category.id
        }

        val byCategories = articles.groupBy(Article::categoryId)

        // The helpers below open their own transactions on the writable database; run inside this
        // block they nest in it, so their writes commit or roll back together with the article
        // rows.
        getDb().writableDatabase.transaction {
            updateCategoriesByArticles(articles)
            updateArticleLinks(articles)
            updateArticleStreams(articles)

            // Merges the stored newest articles of the category with the incoming ones. A null
            // catId merges with the newest articles of all categories. Items that compare equal
            // collapse in the sorted set, the incoming one kept, and the order follows Article's
            // comparison.
            byCategories.forEach { (catId, articles) ->
                (articles + getArticles(catId)).toSortedSet().reversed().get(0..10).forEach {
                    // CONFLICT_REPLACE overwrites any conflicting stored row, so re-inserting the
                    // stored articles that getArticles read back does not fail; images are joined
                    // with commas, and a null or empty list is stored as null.
                    insert("articles", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to it.id,
                            "title" to it.title,
                            "lead" to it.lead,
                            "headline_image" to it.headlineImage,
                            "thumbnail" to it.thumbnail,
                            "article" to it.article,
                            "created" to it.created,
                            "type" to it.type,
                            "youtube_link" to it.youtubeLink,
                            "link" to it.link,
                            "stream_url" to it.stream?.url,
                            "images" to (if(it.images.isNullOrEmpty()) null else it.images?.joinToString(",") { image -> image }),
                            "category_id" to it.categoryId,
                            "featured" to it.featured,
                            "viewed" to it.viewed)
                }

                // Counted after the inserts, so the count covers both the stored rows and the rows
                // just written for this category.
                val rowCount = DatabaseUtils.queryNumEntries(this,
                        "articles",
                        "category_id=?",
                        arrayOf(catId.toString())
                ).toInt()

                // only the newest 10 articles of a category are kept
                val tooMuch = rowCount - 10
                // Example: 13 rows gives tooMuch 3, and the three rows of this category with the
                // oldest created values are deleted.
                if(tooMuch > 0) {
                    val towDeleteRows = tooMuch

                    if(towDeleteRows > 0) {
                        // Ascending created order puts the oldest rows first, so LIMIT picks
                        // exactly the rows to drop.
                        val idsToDelete = rawQuery("SELECT id FROM articles WHERE id IN (SELECT id FROM articles WHERE category_id = $catId ORDER BY created LIMIT $towDeleteRows)", null)
                                .useAsList { idCursor -> idCursor.getLong(0) }

                        // Builds one ? placeholder per id and binds the ids as strings.
                        delete("articles", "id IN (${idsToDelete.joinToString { "?" }})",
                                idsToDelete.map { it.toString() }.toTypedArray())
                    }
                }
            }
        }
    }

    fun updateCategoriesByArticles(articles: List<Article>) =
        getDb().writableDatabase.transaction {
            // distinct relies on Category equality, so one row is written per distinct category;
            // categories absent from the list stay untouched.
            articles.map(Article::category).distinct().forEach { category ->
                insert("article_categories", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to category.id,
                        "name" to category.name,
                        "text_color" to category.textColor,
                        "background_color" to category.backgroundColor)
            }
        }

    fun updateAllCategories(categories: List<Article.Category>) {
        getDb().writableDatabase.transaction {
            // Clearing and refilling inside one transaction means a failure during the inserts
            // also rolls back the delete, leaving the old categories in place.
            delete("article_categories", null, null)
            categories.forEach {
                insert("article_categories", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to it.id,
                        "name" to it.name,
                        "text_color" to it.textColor,
                        "background_color" to it.backgroundColor)
            }
        }
    }

    fun updateArticleLinks(articles: List<Article>) {
        getDb().writableDatabase.transaction {
            // An article with a null links list adds no rows; each link is stored under its
            // article's id, which is what getArticleLinks queries by.
            articles.forEach { article ->
                article.links?.forEach { link ->
                    insert("article_links", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to article.id,
                            "title" to link.title,
                            "link" to link.link,
                            "image_url" to link.imageUrl)
                }
            }
        }
    }

    fun updateArticleStreams(articles: List<Article>) {
        getDb().writableDatabase.transaction {
            articles.forEach { article ->
                article.stream?.let {
                    // Keyed by url, the same value updateArticles writes into the article's
                    // stream_url, through which getArticleStream finds this row.
                    insert("article_streams", SQLiteDatabase.CONFLICT_REPLACE,
                            "url" to it.url,
                            "thumbnailUrl" to it.thumbnailUrl)

                }
            }
        }
    }

}

package hu.peltafen.onkormanyzatom.data

import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.database.PublicationsDBHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.Publication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored copies of the news and the publications that a start without the backend shows. */
@RunWith(RobolectricTestRunner::class)
class ContentDatabaseTest {
    @After
    fun tearDown() = AppRun.reset()

    private val public = Article.Category(1, "Közélet", "#FFFFFF", "#C6060A")
    private val sport = Article.Category(3, "Sport", "#FFFFFF", "#2E8B57")

    private fun article(id: Long, category: Article.Category, viewed: Boolean = false, links: List<Article.Link>? = null, stream: Article.Stream? = null) =
        Article(id, "Cikk $id", "Bevezető $id", null, null, "<p>$id</p>", 1000 + id, null, null, null, null, stream, null, links, null, null, category, null, viewed, null)

    @Test
    fun articlesKeepTheNewestTenOfEachCategoryWithWhatTheAppLastStored() {
        ArticlesDbHelper.updateAllCategories(listOf(public, sport))
        // Two pages of one category: its newest ten stay.
        ArticlesDbHelper.updateArticles((1L..8L).map { article(it, public) })
        ArticlesDbHelper.updateArticles((9L..12L).map { article(it, public) })
        assertEquals((12L downTo 3L).toList(), ArticlesDbHelper.getArticles(1).map { it.id })

        // A stored article sent again (read by the user) replaces the stored copy; an older one
        // than the kept ten stays out.
        ArticlesDbHelper.updateArticles(listOf(article(5, public, viewed = true), article(1, public)))
        assertEquals((12L downTo 3L).toList(), ArticlesDbHelper.getArticles(1).map { it.id })
        assertEquals(listOf(5L), ArticlesDbHelper.getArticles(1).filter { it.viewed == true }.map { it.id })

        // Another category's article, with its link and stream: first among all, alone in its own.
        val link = Article.Link(0, "A felújítás tervei", "http://iikerulet.standin/terv.html", "http://iikerulet.standin/link.png")
        ArticlesDbHelper.updateArticles(listOf(article(20, sport, links = listOf(link), stream = Article.Stream("http://iikerulet.standin/radio.wav", null))))
        val all = ArticlesDbHelper.getArticles(null as Int?)
        assertEquals(listOf(20L) + (12L downTo 4L), all.map { it.id })
        assertEquals(listOf("Sport", "Közélet"), all.map { it.category.name }.distinct())
        assertEquals(listOf(link), all.first().links)
        assertEquals("http://iikerulet.standin/radio.wav", all.first().stream?.url)
        assertEquals(listOf(20L), ArticlesDbHelper.getArticles(3).map { it.id })
    }

    @Test
    fun publicationsKeepTheNewestTen() {
        val issues = (1L..14L).map { Publication(it, "Budai Polgár, $it. szám", null, 5000 - it, "/files/publications/$it.pdf") }
        PublicationsDBHelper.updatePublications(issues.take(8))
        PublicationsDBHelper.updatePublications(issues.drop(8))
        assertEquals((1L..10L).toList(), PublicationsDBHelper.getPublications().sortedByDescending { it.created }.map { it.id })
        // A newer one pushes out the oldest; one without a PDF is kept as it is.
        PublicationsDBHelper.updatePublications(listOf(Publication(30, "Hulladéknaptár", null, 6000, null)))
        val stored = PublicationsDBHelper.getPublications().sortedByDescending { it.created }
        assertEquals(listOf(30L) + (1L..9L), stored.map { it.id })
        assertEquals(null, stored.first().pdf)
    }
}

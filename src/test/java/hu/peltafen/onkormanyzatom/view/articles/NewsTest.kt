/*
 * Drives the whole news feature in one Robolectric test, in order: a signed-in user's dashboard,
 * the articles tile, the list, two detail screens, paging, the category filter, the image viewer
 * and the peltafen tile. The steps share state and must run in this order: the same MainActivity,
 * the list adapter's contents, and the seen set that AppRun.server keeps for the session's user. A
 * started activity is read off its caller's shadow as an Intent and built by hand with
 * Robolectric, because Robolectric only records start requests. The h1600dp qualifier gives a tall
 * screen, so more rows are laid out at once.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.StreamFullscreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The news: the list a signed-in user gets (badges on unread items, paging to older ones, kept in
 * the database), the category filter, an article's detail (HTML, images and their viewer, video,
 * stream, links), and the peltafen tile's configured article.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NewsTest {
    /**
     * AppRun.reset runs after every test, as in the other test classes shown here.
     */
    @After
    fun reset() = AppRun.reset()

    @Test
    fun listPagesFiltersAndOpensArticles() {
        // userDashboard returns both the MainActivity and the session; the session's userId is the
        // key used later to read the server's seen map.
        val (main, session) = userDashboard()
        main.tapTile("articles")
        val screen = main.awaitScreen<ArticlesFragment>()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Reads the ListAdapter's currentList, the data submitted to it, so rows that are not yet
        // laid out are counted too.
        fun ids() = (list.adapter as ArticlesAdapter).currentList.map { it.id }
        // A RecyclerView has view holders only for laid-out positions, and
        // findViewHolderForAdapterPosition returns null for the rest, so row scrolls first and
        // then waits for the holder.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            AppRun.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // Waits until the caller has recorded a start request, then builds and sets up
        // ArticleDetailActivity from that Intent; each call takes the next recorded Intent.
        fun opened(from: Activity): ArticleDetailActivity {
            var started: Intent? = null
            // The Intent is kept in a variable inside the lambda because nextStartedActivity
            // removes it from the queue, so a second call would return a later Intent or null.
            AppRun.waitUntil { started = shadowOf(from).nextStartedActivity; started != null }
            return Robolectric.buildActivity(ArticleDetailActivity::class.java, started).setup().get()
        }

        // The first page, newest first, each one unread; the newest ten are kept for the next start.
        AppRun.waitUntil { ids().isNotEmpty() }
        // The first page holds ids 1 to 20, newest first.
        assertEquals((1L..20L).toList(), ids())
        assertTrue(AppRun.texts(screen).containsAll(listOf("Közélet", "Lakossági fórum a Széll Kálmán tér környékéről")))
        assertTrue(row(1).findViewById<View>(R.id.indicator)!!.isShown)
        // The null cast picks the Int? overload, so no category filter is applied; only ten of the
        // twenty listed articles are in the database.
        assertEquals((1L..10L).toList(), ArticlesDbHelper.getArticles(null as Int?).map { it.id })

        // An article with a video: read once, it loses its badge; the stand-in counts it as seen.
        row(1).performClick()
        val video = opened(main)
        assertTrue(AppRun.texts(video.window.decorView).containsAll(listOf(
            "Lakossági fórum a Széll Kálmán tér környékéről",
            "A polgármester csütörtök este a kerületi művelődési házban válaszol a lakók kérdéseire."
        )))
        // The detail loads its HTML through loadDataWithBaseURL, and the WebView shadow keeps that
        // last call so its data can be checked.
        assertTrue(shadowOf(video.findViewById<WebView>(R.id.article)!!).lastLoadDataWithBaseURL.data.startsWith("<p>A polgármester csütörtök este"))
        assertTrue(video.findViewById<View>(R.id.youtube_container)!!.isShown)
        video.finish()
        assertFalse(row(1).findViewById<View>(R.id.indicator)!!.isShown)
        // Position 1 holds id 2, because the list is ids 1..20 in order; that is why the seen set
        // is exactly {2}.
        AppRun.waitUntil { AppRun.server.seen[session.userId]?.get("articles") == setOf(2L) }

        // An article with a stream opens it full screen.
        row(2).performClick()
        val stream = opened(main)
        assertTrue(stream.findViewById<View>(R.id.stream_container)!!.isShown)
        stream.findViewById<View>(R.id.fake_stream_view)!!.performClick()
        // The player is not built: only the target class and the URL extra of the started Intent
        // are checked.
        val player = shadowOf(stream).nextStartedActivity
        assertEquals(StreamFullscreenActivity::class.java.name, player.component?.className)
        // The expected URL is the server's base URL for AppRun.HOST followed by the file path.
        assertEquals(AppRun.server.urlFor(AppRun.HOST) + "files/radio.wav", player.getStringExtra(StreamFullscreenActivity.URL))
        stream.finish()

        // Scrolled to the end, the older ones follow.
        repeat(3) { list.scrollBy(0, 10_000) }
        AppRun.waitUntil { ids().size > 20 }
        assertEquals((1L..23L).toList(), ids())

        // The filter (toolbar icon): one category's articles.
        main.findViewById<View>(R.id.toolbar_extra)!!.performClick()
        val filter = main.awaitScreen<ArticleCategoryFilterFragment>()
        val categories = filter.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waiting for the holder at position 4 means all five categories are bound before their
        // texts are read.
        AppRun.waitUntil { categories.findViewHolderForAdapterPosition(4) != null }
        assertEquals(listOf("Összes", "Közélet", "Kultúra", "Sport", "Környezet"), AppRun.texts(filter))
        categories.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val filtered = main.awaitScreen<ArticlesFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The filtered ids step by four (1, 5, 9, 13, 17, 21), so the last category in the list
        // holds every fourth article.
        AppRun.waitUntil { (filtered.adapter as ArticlesAdapter).currentList.map { it.id } == listOf(1L, 5L, 9L, 13L, 17L, 21L) }

        // Its first article: images (the viewer opens on the tapped one) and a link.
        AppRun.waitUntil { filtered.findViewHolderForAdapterPosition(0) != null }
        filtered.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val article = opened(main)
        assertTrue(AppRun.texts(article.window.decorView).containsAll(listOf("Megújul a Mechwart liget", "Kapcsolódó linkek", "A felújítás tervei")))
        assertTrue(shadowOf(article.findViewById<WebView>(R.id.article)!!).lastLoadDataWithBaseURL.data.contains("<blockquote>"))
        val images = article.findViewById<RecyclerView>(R.id.images)!!
        AppRun.waitUntil { images.findViewHolderForAdapterPosition(1) != null }
        images.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The viewer is built from the Intent that the tap on the second image started.
        val viewer = Robolectric.buildActivity(MultiImageFullscreenActivity::class.java, shadowOf(article).nextStartedActivity).setup().get()
        val pager = viewer.findViewById<ViewPager2>(R.id.pager)!!
        // currentItem 1 matches the tapped position 1; the pager holds all three images.
        AppRun.waitUntil { pager.currentItem == 1 }
        assertEquals(3, pager.adapter!!.itemCount)
        viewer.finish()
        article.finish()

        // The peltafen tile: the configured article in the same detail screen.
        while (main.supportFragmentManager.backStackEntryCount > 0) main.supportFragmentManager.popBackStackImmediate()
        main.awaitScreen<DashboardFragment>()
        main.tapTile("peltafen")
        // The tile starts ArticleDetailActivity as well, so opened reads its Intent the same way.
        val peltafen = opened(main)
        assertTrue(AppRun.texts(peltafen.window.decorView).containsAll(listOf("A fejlesztőről", "Az alkalmazást a Peltafen készítette.")))
        assertTrue(shadowOf(peltafen.findViewById<WebView>(R.id.article)!!).lastLoadDataWithBaseURL.data.startsWith("<p>Az Önkormányzatom alkalmazás"))
    }
}

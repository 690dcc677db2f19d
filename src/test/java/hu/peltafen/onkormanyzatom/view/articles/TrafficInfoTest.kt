/*
 * Exercises traffic information as a guest: the first page and its paging, opening an item from
 * the list, and a push Intent that opens an item by id. openedArticle serves both paths. It waits
 * for the Intent to ArticleDetailActivity and returns the Article carried in it, so the list tap
 * and the push are checked the same way. The detail screen itself is built only once, for the item
 * tapped in the list.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Traffic information: the list with paging, an item's detail, and a push naming one item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class TrafficInfoTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Polls the activity's shadow until a start is recorded, checks that it targets
     * ArticleDetailActivity, and returns the parcelable stored under ARTICLE; the !! fails the
     * test if the extra is absent.
     */
    private fun MainActivity.openedArticle(): Article {
        var started: Intent? = null
        AppRun.waitUntil { started = shadowOf(this).nextStartedActivity; started != null }
        assertEquals(ArticleDetailActivity::class.java.name, started!!.component?.className)
        return started!!.getParcelableExtra(ArticleDetailActivity.ARTICLE)!!
    }

    @Test
    fun listPagesAndOpensItemsFromTheListAndFromAPush() {
        val main = guestDashboard()
        main.tapTile("trafficInformations")
        val screen = main.awaitScreen<TrafficInfoFragment>()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun ids() = (list.adapter as ArticlesAdapter).currentList.map { it.id }

        // The newest page, then the older ones once scrolled to its end.
        AppRun.waitUntil { ids().isNotEmpty() }
        assertEquals((1L..20L).toList(), ids())
        assertTrue(AppRun.texts(screen).contains("Forgalomkorlátozás a Margit körúton"))
        repeat(3) { list.scrollBy(0, 10_000) }
        AppRun.waitUntil { ids().size > 20 }
        // 22 ids: the page after the first 20 adds two older items.
        assertEquals((1L..22L).toList(), ids())

        // A tapped item opens in the article detail.
        list.scrollToPosition(0)
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val item = main.openedArticle()
        assertEquals("Forgalomkorlátozás a Margit körúton", item.title)
        // The Intent is built anew with the literal key "article", while openedArticle reads
        // ArticleDetailActivity.ARTICLE.
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, Intent(main, ArticleDetailActivity::class.java).putExtra("article", item)).setup().get()
        assertTrue(AppRun.texts(detail.window.decorView).contains("Csőtörés miatt a Margit körút belső sávját lezárták a Széll Kálmán tér és a Mechwart liget között."))
        main.finish()

        // A push about one item: MainActivity opens the list and that item.
        val push = Intent(main, MainActivity::class.java).putExtra("notification", true).putExtra("type", "trafficInfo")
            .putExtra("detailType", "trafficInfo").putExtra("detailId", "5")
        val pushed = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        pushed.awaitScreen<TrafficInfoFragment>()
        // The new MainActivity first shows the traffic list and then starts the detail for the
        // pushed id itself.
        assertEquals("Ideiglenes parkolási tilalom a Marczibányi téren", pushed.openedArticle().title)
    }
}

/*
 * Compares the utility screens with the server's utilities.json. The provider list must show every
 * title in order. A provider with several pages lists them, and a page opens in WebFragment under
 * its title, at the host URL joined with the page's path. After two back presses, a provider with
 * a single page skips the page list and opens its page at once. rows and tap are RecyclerView
 * helpers that rely on the holders being laid out.
 */
package hu.peltafen.onkormanyzatom.view.utility.main

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.utility.sites.UtilitySiteFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Public utilities: the providers from the backend, a provider's pages, and a page in the web view. */
@RunWith(RobolectricTestRunner::class)
class UtilityMainTest {
    @After
    fun reset() = AppRun.reset()

    private fun RecyclerView.rows(count: Int): List<String> {
        // Waits for both the item count and the last holder, so every row from 0 to count - 1 is
        // laid out before it is read.
        AppRun.waitUntil { adapter!!.itemCount == count && findViewHolderForAdapterPosition(count - 1) != null }
        // single() fails unless each row shows exactly one text, its title.
        return (0 until count).map { AppRun.texts(findViewHolderForAdapterPosition(it)!!.itemView).single() }
    }

    /**
     * The !! fails if that position has not been laid out.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun providersOpenTheirPagesAndASinglePageOpensDirectly() {
        val utilities = JsonParser.parseString(File(AppRun.server.dataDir, "utilities.json").readText()).asJsonObject
            .getAsJsonArray("utilities").map { it.asJsonObject }
        fun JsonObject.pages() = getAsJsonArray("pages").map { it.asJsonObject }
        val base = AppRun.server.urlFor(AppRun.HOST)
        val main = guestDashboard()
        main.tapTile("publicUtility")
        val providers = main.awaitScreen<UtilityMainFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(utilities.map { it["title"].asString }, providers.rows(utilities.size))

        // A provider with several pages lists them; a page opens in the web view.
        val several = utilities.indexOfFirst { it.pages().size > 1 }
        providers.tap(several)
        val sites = main.awaitScreen<UtilitySiteFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        val pages = utilities[several].pages()
        assertEquals(pages.map { it["title"].asString }, sites.rows(pages.size))
        // Index 1 is the second page, which exists because the chosen provider has more than one.
        sites.tap(1)
        var web = main.awaitScreen<WebFragment>()
        assertEquals(pages[1]["title"].asString, main.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        assertEquals(base + pages[1]["url"].asString.removePrefix("/"), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // Back to the providers: one with a single page opens it at once.
        main.onBackPressed()
        main.awaitScreen<UtilitySiteFragment>()
        main.onBackPressed()
        val again = main.awaitScreen<UtilityMainFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(utilities.map { it["title"].asString }, again.rows(utilities.size))
        // A single-page provider goes straight to WebFragment, with no UtilitySiteFragment in
        // between.
        val single = utilities.indexOfFirst { it.pages().size == 1 }
        again.tap(single)
        web = main.awaitScreen<WebFragment>()
        assertEquals(base + utilities[single].pages()[0]["url"].asString.removePrefix("/"), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}

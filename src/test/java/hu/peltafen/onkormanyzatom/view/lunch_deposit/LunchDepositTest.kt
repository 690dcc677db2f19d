package hu.peltafen.onkormanyzatom.view.lunch_deposit

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lunch deposit: the config's payment places, each opening its page in the web view. */
@RunWith(RobolectricTestRunner::class)
class LunchDepositTest {
    /**
     * Runs after every test, so the next test does not start from the screens this one left in
     * AppRun.
     */
    @After
    fun reset() = AppRun.reset()

    @Test
    fun listsTheConfiguredPlacesAndOpensTheTappedOnesPage() {
        val places = JsonParser.parseString(File(AppRun.server.dataDir, "config.json").readText()).asJsonObject
            .getAsJsonArray("lunchPayment").map { it.asJsonObject }
        val main = guestDashboard()
        main.tapTile("lunchPayment")
        val list = main.awaitScreen<LunchDepositFragment>().findViewById<RecyclerView>(R.id.lunch)!!
        // Waiting for the last row to be bound means every earlier row can be read too.
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(places.size - 1) != null }
        // Each row holds exactly one text, its name; single() throws otherwise.
        assertEquals(places.map { it["name"].asString }, (0 until places.size).map { AppRun.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).single() })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = main.awaitScreen<WebFragment>()
        // The title is looked up on MainActivity, not inside the web fragment.
        assertEquals(places[1]["name"].asString, main.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        // The expected address is the host's base address followed by the configured path without
        // its leading slash.
        val url = AppRun.server.urlFor(AppRun.HOST) + places[1]["url"].asString.removePrefix("/")
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}

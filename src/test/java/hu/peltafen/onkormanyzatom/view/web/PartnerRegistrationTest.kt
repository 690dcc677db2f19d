package hu.peltafen.onkormanyzatom.view.web

import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Partner registration: its tile opens the configured page in the web view. */
@RunWith(RobolectricTestRunner::class)
class PartnerRegistrationTest {
    @After
    fun reset() = AppRun.reset()

    @Test
    fun tileOpensTheConfiguredPage() {
        val configured = JsonParser.parseString(File(AppRun.server.dataDir, "config.json").readText()).asJsonObject
            .getAsJsonObject("partnerreg")["url"].asString
        val main = guestDashboard()
        main.tapTile("partnerreg")
        val page = main.awaitScreen<WebFragment>()
        assertEquals(main.getString(R.string.partner_registration_title), main.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        val url = AppRun.server.urlFor(AppRun.HOST) + configured.removePrefix("/")
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}

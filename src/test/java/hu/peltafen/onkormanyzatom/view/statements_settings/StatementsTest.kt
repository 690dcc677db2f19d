/*
 * Enters settings from the guest dashboard and opens the statements list, whose three rows must
 * read in a fixed order. Each row opens StatementDetailFragment. There the shared toolbar title
 * takes the row's text, and the WebView loads a URL ending in that row's type. A back press
 * returns to the list. Last, the privacy row of the settings screen itself must open the same
 * privacy page.
 */
package hu.peltafen.onkormanyzatom.view.statements_settings

import android.webkit.WebView
import android.widget.TextView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings' statements and privacy: the list, and each statement's page under its own title. */
@RunWith(RobolectricTestRunner::class)
class StatementsTest {
    @After
    fun reset() = AppRun.reset()

    @Test
    fun statementsListAndPrivacyRowOpenTheStatementsPages() {
        val main = guestDashboard()
        main.findViewById<android.view.View>(R.id.toolbar_extra)!!.performClick()
        main.awaitScreen<SettingsFragment>().tap(R.id.statements)
        val list = main.awaitScreen<StatementsSettingsFragment>()
        // title_tv belongs to the activity and is shared by every screen, so each step waits for
        // its text to change instead of reading it once.
        val title = main.findViewById<TextView>(R.id.title_tv)!!
        AppRun.waitUntil { title.text.toString() == "Nyilatkozatok" }
        assertEquals(
            listOf("Felhasználási feltételek", "Adatkezelési tájékoztató", "Akadálymentességi nyilatkozat"),
            AppRun.texts(list)
        )

        // Each row id is paired with the last URL segment that its detail page loads.
        listOf(
            R.id.terms_of_use to "terms", R.id.privacy_policy to "privacy", R.id.accessibility_guide to "accessibility"
        ).forEach { (row, type) ->
            val rows = main.awaitScreen<StatementsSettingsFragment>()
            val name = rows.findViewById<TextView>(row)!!.text.toString()
            rows.tap(row)
            val detail = main.awaitScreen<StatementDetailFragment>()
            // The detail screen's title must equal the tapped row's own text, which is read before
            // the tap.
            AppRun.waitUntil { title.text.toString() == name }
            assertEquals("https://cityone.portal.example/$type", shadowOf(detail.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            main.onBackPressed()
        }

        // Settings' own privacy row opens the privacy statement in this flavour.
        main.awaitScreen<StatementsSettingsFragment>()
        // This back press leaves the statements list for the settings screen.
        main.onBackPressed()
        main.awaitScreen<SettingsFragment>().tap(R.id.privacy_policy)
        val privacy = main.awaitScreen<StatementDetailFragment>()
        AppRun.waitUntil { title.text.toString() == "Adatkezelési tájékoztató" }
        assertEquals("https://cityone.portal.example/privacy", shadowOf(privacy.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}

package hu.peltafen.onkormanyzatom.view.help_you

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.type
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.dialog.ThankYouDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.HelpYou

/** The help you tile: its text, phone numbers and links, and the message form. */
@RunWith(RobolectricTestRunner::class)
class HelpYouTest {
    @After
    fun reset() = AppRun.reset()

    @Test
    fun pagePhonesLinksAndMessages() {
        val (main, _) = userDashboard()
        val data = JsonParser.parseString(File(AppRun.server.dataDir, "help-you.json").readText()).asJsonObject
        val received = AppRun.server.areas.filterIsInstance<HelpYou>().single().messages
        main.tapTile("helpYou")
        val screen = main.awaitScreen<HelpYouFragment>()

        // The page: its title and text, the phone numbers and the links.
        val phones = data.getAsJsonArray("phones").map { it.asJsonObject }
        val urls = data.getAsJsonArray("urls").map { it.asJsonObject }
        val names = phones.map { it["name"].asString } + urls.map { it["name"].asString }
        AppRun.waitUntil { AppRun.texts(screen).containsAll(names + data["title"].asString) }
        assertEquals(data["htmlContent"].asString, shadowOf(screen.findViewById<WebView>(R.id.web_content)).lastLoadDataWithBaseURL.data)

        // A number is dialled, a link opened.
        screen.findViewById<RecyclerView>(R.id.phones_recycler_view)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:" + phones[1]["phone"].asString, dial.action to dial.dataString)
        screen.findViewById<RecyclerView>(R.id.url_recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to AppRun.server.urlFor(AppRun.HOST) + urls[0]["url"].asString.removePrefix("/"), link.action to link.dataString)

        // The form has no checks of its own: sent empty, the stand-in refuses it, and the app shows
        // the refusal as it shows every refusal whose code it doesn't know.
        screen.tap(R.id.send)
        assertEquals(main.getString(R.string.error_failed_request), answerDialog())
        assertTrue(received.isEmpty())

        // A message is sent with the form's fields; thanked for, the form is emptied.
        screen.type(R.id.name, "Kovács Anna")
        screen.type(R.id.email, "kovacs.anna@mail.example")
        screen.type(R.id.phone, "+36 30 555 1234")
        screen.type(R.id.message, "Szívesen vállalnék bevásárlást idős szomszédaimnak hétvégente.")
        screen.tap(R.id.send)
        AppRun.waitUntil { ShadowDialog.getLatestDialog() is ThankYouDialog }
        val sent = received.single()
        assertEquals(listOf("Kovács Anna", "kovacs.anna@mail.example", "+36 30 555 1234", "Szívesen vállalnék bevásárlást idős szomszédaimnak hétvégente."),
            listOf("name", "email", "phone", "message").map { sent[it].asString })
        assertTrue(listOf(R.id.name, R.id.email, R.id.phone, R.id.message).all { screen.findViewById<TextView>(it)!!.text.isEmpty() })
    }
}

/*
 * Covers utility announcements. A guest is only asked to log in, and confirming leaves for
 * StartActivity without the splash. A resident who was signed in beforehand sees all
 * announcements, newest id first, or only those that affect them. The chosen view survives a
 * refresh, and a tap opens the detail activity. A push-style intent to MainActivity opens the
 * announcement it names. The expected lists come from utilities.json, and the list's content is
 * read from the adapter's currentList.
 */
package hu.peltafen.onkormanyzatom.view.utility_notifications

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.EmailSigninParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.mainScreen
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.utility_notification_detail.UtilityNotificationDetailActivity
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Utility announcements: signed-in only; the list with its all / affected switch, a detail, and the push route. */
@RunWith(RobolectricTestRunner::class)
class UtilityNotificationsTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Read again for each test, since JUnit creates a new instance for every test method.
     */
    private val announcements = JsonParser.parseString(File(AppRun.server.dataDir, "utilities.json").readText()).asJsonObject
        .getAsJsonArray("announcements").map { it.asJsonObject }

    /** A user who follows the water company (1) and lives on Pasaréti út, signed in before, in the dashboard. */
    private fun resident(): MainActivity {
        // The random email lets each run sign up an address that is not yet taken. The account
        // gets one place and follows organization 1, is marked verified, and is signed in
        // synchronously so that UserDBHelper holds the user before mainScreen.
        val server = AppRun.connect()
        val email = "lako-${UUID.randomUUID()}@mail.example"
        val places = JsonParser.parseString("""[{"id": "1", "streetId": "11", "streetName": "Pasaréti út", "houseNumber": "20"}]""").asJsonArray
        server.accounts.signup(email, "Kovács Anna", "jelszo123", null, null, null, null, null, places, listOf(1)).verified = true
        UserDBHelper.onLoggedIn(Executor.authService.emailSignin(EmailSigninParams("device", email, "jelszo123")).execute().body()!!)
        // Storing the premium flag first keeps the first-start measurement dialog from appearing.
        DashboardPreferences.setIsPremiumEnabled(RuntimeEnvironment.getApplication(), false)
        return mainScreen()
    }

    /**
     * Reads the adapter's submitted list, which includes rows that are not on screen.
     */
    private fun RecyclerView.ids() = (adapter as UtilityNotificationsAdapter).currentList.map { it.id }

    /** Waits until the list shows [ids]. */
    private fun RecyclerView.awaitIds(ids: List<Int>) = AppRun.waitUntil { ids() == ids }

    @Test
    fun guestIsAskedToLogIn() {
        val main = guestDashboard()
        main.tapTile("publicUtilityNotifications")
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The prompt text is compared with the app's own string resource.
        assertEquals(main.getString(R.string.dialog_should_be_logged_in_message), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { main.isFinishing }
        val login = shadowOf(main).nextStartedActivity
        assertEquals(StartActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
    }

    @Test
    fun residentSwitchesAllAndAffectedOpensADetailAndThePushOpensItsAnnouncement() {
        val main = resident()
        main.tapTile("publicUtilityNotifications")
        val screen = main.awaitScreen<UtilityNotificationsFragment>()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // All: newest (highest id) first. Affected: the water company's and the ones on Pasaréti út.
        val all = announcements.map { it["id"].asInt }.sortedDescending()
        // An announcement counts as affected if organizationId is 1 or any of its locations starts
        // with the resident's street. Unlike all, this list keeps the file's order.
        val affected = announcements.filter { it["organizationId"].asInt == 1 || it.getAsJsonArray("locations").any { l -> l.asString.startsWith("Pasaréti út") } }
            .map { it["id"].asInt }
        list.awaitIds(all)
        screen.findViewById<TextView>(R.id.affected)!!.performClick()
        list.awaitIds(affected)

        // A refresh keeps the chosen view.
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        // The gesture is not simulated. The spinner is set on by hand and the listener is taken
        // from the private field mListener, so waiting for isRefreshing to turn false means the
        // refresh has completed.
        swipe.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        AppRun.waitUntil { !swipe.isRefreshing }
        // getOrThrow makes a failed refresh fail the test. The list must then match the view model
        // and still be the affected set.
        val given = ViewModelProvider(main)[UtilityNotificationsViewModel::class.java].utilities.value!!.getOrThrow().map { it.id }
        list.awaitIds(given)
        assertEquals(affected, given)
        screen.findViewById<TextView>(R.id.all)!!.performClick()
        list.awaitIds(all)

        // A tapped announcement opens its detail.
        list.scrollToPosition(0)
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(UtilityNotificationDetailActivity::class.java.name, detail.component?.className)
        val shown = Robolectric.buildActivity(UtilityNotificationDetailActivity::class.java, detail).setup().get()
        val newest = announcements.first { it["id"].asInt == all[0] }
        val texts = AppRun.texts(shown.window.decorView)
        // The collected texts are the failure message, so a miss shows what the detail actually
        // displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf(newest["title"].asString, newest["description"].asString, "Fővárosi Vízművek")))

        // The push route opens the announcement it names.
        val pushed = announcements.first { it["id"].asInt == 3 }
        // The detailId is passed as the string "3", and the announcement with that id is the
        // expected one.
        val push = Intent(main, MainActivity::class.java)
            .putExtra("type", "publicUtilityAnnouncement").putExtra("detailType", "publicUtilityAnnouncement").putExtra("detailId", "3")
        val opened = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        opened.awaitScreen<UtilityNotificationsFragment>()
        // peek leaves the intent in the queue, so nextStartedActivity can still take it on the
        // next line.
        AppRun.waitUntil { shadowOf(opened).peekNextStartedActivity() != null }
        val item = shadowOf(opened).nextStartedActivity.getParcelableExtra<UtilityNotification>(UtilityNotificationDetailActivity.UTILITY_NOTIFICATION_DETAIL)!!
        assertEquals(pushed["title"].asString, item.title)
    }
}

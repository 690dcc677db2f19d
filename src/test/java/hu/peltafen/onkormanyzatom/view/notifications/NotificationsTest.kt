/*
 * Checks the notifications list in MainActivity for a signed-in user and for a guest against
 * notifications.json in the server's data directory, read once and ordered newest first. The
 * helpers find the list on NotificationsFragment, read the titles the adapter holds and tap a row
 * by title after scrolling to it. The signed-in test walks one ordered path: first page, paging, a
 * general detail marked read, a questionnaire route, a deletion on the dashboard, and a
 * pull-to-refresh that reloads from the first page. The guest test checks that only public items
 * show and that reading one changes nothing on the server.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardNotificationAdapter
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notification_detail.NotificationDetailFragment
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireActivity
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notifications tile: the history (signed-in and guest), paging, the detail, routing, deletion, refresh. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun reset() = AppRun.reset()

    /** notifications.json, newest first. */
    private val data: List<JsonObject> by lazy {
        // Sorting ascending by sentMinutesAgo puts the newest first, so an item sent 5 minutes ago
        // comes before one sent 120 minutes ago.
        JsonParser.parseString(File(AppRun.server.dataDir, "notifications.json").readText()).asJsonArray
            .map { it.asJsonObject }.sortedBy { it["sentMinutesAgo"].asLong }
    }

    private fun titled(title: String) = data.first { it["title"].asString == title }

    /**
     * Waiting for NotificationsFragment on each call lets the helpers work again after navigating
     * away and back.
     */
    private fun MainActivity.list() = awaitScreen<NotificationsFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Titles come from the adapter's currentList, so they cover every loaded item, not only the
     * rows on screen.
     */
    private fun MainActivity.titles() = (list().adapter as NotificationsAdapter).currentList.map { it.title }

    /** Taps the row of the notification titled [title] (scrolling the list to it). */
    private fun MainActivity.tapRow(title: String) {
        val list = list()
        // The title must already be loaded; otherwise indexOf gives -1 and no row is found.
        val position = titles().indexOf(title)
        list.scrollToPosition(position)
        // A view holder for the position exists only after the RecyclerView has laid out the row
        // it scrolled to.
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        (list.findViewHolderForAdapterPosition(position) as NotificationsAdapter.NotificationViewHolder).binding.notificationRoot.performClick()
    }

    @Test
    fun signedInUserPagesThroughHistoryOpensRoutesDeletesAndRefreshes() {
        val (main, session) = userDashboard()
        val server = AppRun.server
        main.tapTile("notifications")

        // The first page: the 20 newest of the user's history (personal ones too).
        val titles = data.map { it["title"].asString }
        // A page holds 20 items, so the first load shows exactly the 20 newest titles.
        AppRun.waitUntil { main.titles() == titles.take(20) }
        // More than 20 items means a second page must exist for the paging step below.
        assertTrue(data.size > 20)
        assertTrue(AppRun.texts(main.window.decorView).containsAll(listOf(titles[0], data[0]["message"].asString)))

        // Scrolling to the end loads the older ones, below.
        main.list().scrollToPosition(19)
        // Position 19 is the last row of the first page; reaching it loads the rest, and the
        // expected list is the whole history in order.
        AppRun.waitUntil { main.titles() == titles }

        // A general notification opens its detail and is marked read on the stand-in.
        val general = titled("Véradás a Marczibányi téren")
        main.tapRow(general["title"].asString)
        main.awaitScreen<NotificationDetailFragment>()
        assertTrue(general["message"].asString in AppRun.texts(main.window.decorView))
        // The read set must hold exactly this id, so opening the list alone marks nothing as read.
        AppRun.waitUntil { server.notifications.read[session.userId].orEmpty() == setOf(general["id"].asLong) }

        // One about a questionnaire opens the questionnaires and, from the stand-in, that questionnaire.
        main.onBackPressed()
        val questionnaire = titled("Új kérdőív: kerületi parkolás")
        main.tapRow(questionnaire["title"].asString)
        main.awaitScreen<QuestionnairesFragment>()
        var started: Intent? = null
        // Each round takes the next started activity, so polling continues until the questionnaire
        // activity is the one started.
        AppRun.waitUntil { started = shadowOf(main).nextStartedActivity; started?.component?.className == QuestionnaireActivity::class.java.name }
        // The questionnaire passed in the intent has the id given in the notification's detail
        // object.
        assertEquals(questionnaire.getAsJsonObject("detail")["id"].asLong, started!!.getParcelableExtra<Questionnaire>(QuestionnaireActivity.QUESTIONNAIRE)!!.id)

        // Deleted on the dashboard, it is gone from the list too.
        val deleted = titled("Lomtalanítás a kerületben")
        // Popping the whole back stack returns to the dashboard, whatever screens were opened
        // above it.
        main.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        main.awaitScreen<DashboardFragment>()
        val strip = main.findViewById<RecyclerView>(R.id.menu)!!
        (0 until strip.adapter!!.itemCount).mapNotNull { strip.findViewHolderForAdapterPosition(it) as DashboardNotificationAdapter.NotificationViewHolder? }
            .first { it.binding.title.text == deleted["title"].asString }.binding.close.performClick()
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Exactly one id is recorded as deleted for this user.
        AppRun.waitUntil { server.notifications.deleted[session.userId].orEmpty() == setOf(deleted["id"].asLong) }
        main.tapTile("notifications")
        // The list shows the full history minus the deleted title.
        AppRun.waitUntil { main.titles() == titles - deleted["title"].asString }

        // Pulled to refresh, the list starts again from the newest page (one deleted elsewhere
        // meanwhile is gone) and pages on to the end again.
        val elsewhere = titled("Tavaszi faültetés")
        // The entry for this user exists because of the deletion above, which the !! depends on.
        synchronized(server.notifications) { server.notifications.deleted[session.userId]!! += elsewhere["id"].asLong }
        val rest = titles - deleted["title"].asString - elsewhere["title"].asString
        val refresh = main.awaitScreen<NotificationsFragment>().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After refresh the list restarts with the first 20 of the remaining items, without both
        // removed ones.
        AppRun.waitUntil { main.titles() == rest.take(20) }
        main.list().scrollToPosition(19)
        AppRun.waitUntil { main.titles() == rest }
    }

    @Test
    fun guestSeesThePublicHistoryAndItsDetails() {
        val main = guestDashboard()
        main.tapTile("notifications")
        val public = data.filter { it["public"].asBoolean }
        // A guest gets only the public items, in the same newest-first order.
        AppRun.waitUntil { main.titles() == public.map { it["title"].asString } }
        // At least one item is not public, so the filter really narrows the list.
        assertTrue(public.size < data.size)

        // Its detail; a guest's reading is not sent.
        val read = AppRun.server.notifications.read.toString()
        val general = titled("Ügyfélszolgálati nyitvatartás ünnepnapokon")
        main.tapRow(general["title"].asString)
        main.awaitScreen<NotificationDetailFragment>()
        assertTrue(general["message"].asString in AppRun.texts(main.window.decorView))
        assertEquals(read, AppRun.server.notifications.read.toString())
    }
}

package hu.peltafen.onkormanyzatom.view.events

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.event_detail.EventDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.Events

/**
 * The events: all and "my events", an event's detail, accepting (with a reminder) and declining it
 * for a signed-in user, and what a guest sees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class EventsTest {
    /**
     * Runs after every test, so the next test does not start from the answers, tokens and screens
     * this one left in AppRun.
     */
    @After
    fun reset() = AppRun.reset()

    /** The events that haven't ended, soonest first: the one going on, then the coming ones. */
    private val upcoming = listOf(4L, 1L, 2L, 3L, 5L)

    /**
     * Its fields are read once, at construction, so build it only after the events tile has been
     * tapped; the constructor waits for the fragment through awaitScreen.
     */
    private class Screen(val main: MainActivity) {
        val view = main.awaitScreen<EventsFragment>()
        // Takes the view model from the EventsFragment among the activity's fragments; first
        // throws if there is none.
        val model = (main.supportFragmentManager.fragments.first { it is EventsFragment } as EventsFragment).viewModel
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Reads the adapter's currentList, the list last submitted to it, whether or not its rows
        // are laid out yet.
        fun ids() = (list.adapter as EventsAdapter).currentList.map { it.id }

        /** Opens the event at [position]: the detail activity that the list starts. */
        fun open(position: Int): Pair<Intent, EventDetailActivity> {
            // findViewHolderForAdapterPosition gives null for a row that is not bound yet, so the
            // wait comes before the click.
            AppRun.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            var started: Intent? = null
            // nextStartedActivity hands each started intent out once, so the lambda keeps it in
            // started rather than reading it twice.
            AppRun.waitUntil { started = shadowOf(main).nextStartedActivity; started != null }
            // Robolectric does not launch the started activity, so the detail is built and set up
            // from that same intent, extras included; the intent is returned too, because close
            // needs it to match the result.
            return started!! to Robolectric.buildActivity(EventDetailActivity::class.java, started).setup().get()
        }

        /** The detail closes; its answer comes back to the list, which loads both lists anew and shows the chosen one. */
        fun close(intent: Intent, detail: EventDetailActivity) {
            detail.finish()
            // receiveResult delivers the detail's result code and data to MainActivity as the
            // answer to this intent.
            shadowOf(main).receiveResult(intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
            // The wait compares by identity: with requiredEventType 0 the events LiveData must
            // hold the very allEvents list, otherwise the very myEvents list.
            AppRun.waitUntil { model.allEvents != null && model.events.value === if (model.requiredEventType == 0) model.allEvents else model.myEvents }
        }
    }

    @Test
    fun userAcceptsAndDeclinesAnEventAndMyEventsFollow() {
        val (main, session) = userDashboard()
        main.tapTile("events")
        val screen = Screen(main)
        AppRun.waitUntil { screen.ids().isNotEmpty() }
        // The adapter holds exactly the ids in upcoming, in that order; the positions opened below
        // (3, 1, 0) index into it.
        assertEquals(upcoming, screen.ids())
        assertTrue(AppRun.texts(screen.view).containsAll(listOf("Termelői piac a Fény utcában", "Most zajlik", "Lakossági fórum a Széll Kálmán térről")))

        // An event that asks for consent holds "will go" until it is given.
        val (_, consent) = screen.open(3)
        assertTrue(AppRun.texts(consent.window.decorView).contains("Hozzájárulok, hogy a rendezvényen fénykép készüljön rólam."))
        consent.findViewById<View>(R.id.will_go)!!.performClick()
        // Without consent, will_go leaves only the dialog showing the statements-not-accepted
        // message.
        assertEquals(consent.getString(R.string.statements_statements_not_accepted), answerDialog())
        // Finished without close: no answer was sent, so the list is not reloaded.
        consent.finish()

        // "Will go": a reminder an hour before, sent to the stand-in; the lists follow.
        val (intent, detail) = screen.open(1)
        assertTrue(AppRun.texts(detail.window.decorView).containsAll(listOf("Lakossági fórum a Széll Kálmán térről", "1022 Budapest, Marczibányi tér 5/a.", "A tér tervei")))
        assertTrue(detail.findViewById<View>(R.id.navigation)!!.isShown)
        detail.findViewById<View>(R.id.will_go)!!.performClick()
        assertTrue(detail.findViewById<View>(R.id.notify_me_container)!!.isShown)
        detail.findViewById<NumberPicker>(R.id.number_picker)!!.value = 1
        detail.findViewById<View>(R.id.close_bottom_sheet)!!.performClick()
        // The map is fetched once; the assertions below read it again after each wait, so they see
        // the answers that arrive later. single() needs exactly one Events area.
        val answers = AppRun.server.areas.filterIsInstance<Events>().single().answers
        AppRun.waitUntil { detail.findViewById<View>(R.id.will_go)!!.isSelected }
        assertEquals(mapOf(1L to ("ACCEPT" to 3600L)), answers[session.userId])
        screen.close(intent, detail)
        // Switches the list to "my events"; after the accept, only event 1 is in it.
        screen.view.findViewById<View>(R.id.my_events_container)!!.performClick()
        AppRun.waitUntil { screen.ids() == listOf(1L) }

        // Opened from "my events": accepted; "won't go" keeps the reminder and empties the list.
        val (again, accepted) = screen.open(0)
        // Opened again, the detail shows the answer already given as selected.
        assertTrue(accepted.findViewById<View>(R.id.will_go)!!.isSelected)
        accepted.findViewById<View>(R.id.wont_go)!!.performClick()
        AppRun.waitUntil { accepted.findViewById<View>(R.id.wont_go)!!.isSelected }
        // The answer flips to REJECT while the 3600-second reminder is kept.
        assertEquals(mapOf(1L to ("REJECT" to 3600L)), answers[session.userId])
        screen.close(again, accepted)
        // Once closed and reloaded, "my events" no longer holds the declined event, so the
        // empty-list text shows.
        AppRun.waitUntil { screen.ids().isEmpty() }
        assertTrue(AppRun.texts(screen.view).contains("Nincs megjeleníthető esemény."))
    }

    @Test
    fun anExpiredSessionIsRenewedForTheListAndTheAnswer() {
        val (main, session) = userDashboard()
        // Every access token is made invalid before the list is requested, so the first request
        // has to renew the session.
        AppRun.server.expireAllAccessTokens()
        // The token stored before renewal, compared with the stored token once the list loads.
        val expired = UserDBHelper.getAccessToken()
        main.tapTile("events")
        val screen = Screen(main)
        AppRun.waitUntil { screen.ids().isNotEmpty() }
        assertEquals(upcoming, screen.ids())
        // hasFailure stays false: the renewal took place without the screen reporting a failure.
        assertFalse(screen.model.hasFailure)
        assertNotEquals(expired, UserDBHelper.getAccessToken())

        // Expired a second time, so the answer request also has to renew.
        AppRun.server.expireAllAccessTokens()
        val expiredAgain = UserDBHelper.getAccessToken()
        // Position 0 is event 4, the first id in upcoming.
        val (_, detail) = screen.open(0)
        detail.findViewById<View>(R.id.wont_go)!!.performClick()
        AppRun.waitUntil { detail.findViewById<View>(R.id.wont_go)!!.isSelected }
        assertEquals(mapOf(4L to ("REJECT" to 86400L)), AppRun.server.areas.filterIsInstance<Events>().single().answers[session.userId])
        assertNotEquals(expiredAgain, UserDBHelper.getAccessToken())
    }

    @Test
    fun guestSeesTheEventsAndIsAskedToSignInToAnswerOrSeeTheirOwn() {
        val main = guestDashboard()
        main.tapTile("events")
        val screen = Screen(main)
        AppRun.waitUntil { screen.ids().isNotEmpty() }
        assertEquals(upcoming, screen.ids())

        // "My events" asks to sign in; cancelled, the list stays all events.
        screen.view.findViewById<View>(R.id.my_events_container)!!.performClick()
        // Polls until an AlertDialog is showing, since it appears only after the tap is handled.
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.dialog_should_be_logged_in_message), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The negative button cancels sign-in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the main looper's pending work before the switch and the list are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The view-type switch stays off, so the list keeps all events.
        assertFalse(screen.view.findViewById<android.widget.CompoundButton>(R.id.view_type_switch)!!.isChecked)
        assertEquals(upcoming, screen.ids())

        // The detail shows the event; "will go" asks to sign in and leads to the start screen.
        val (_, detail) = screen.open(2)
        // Position 2 is event 2 in upcoming.
        assertTrue(AppRun.texts(detail.window.decorView).containsAll(listOf("Kerületi Nap", "1024 Budapest, Kis Rókus utca 16-20.")))
        assertTrue(detail.findViewById<View>(R.id.poster)!!.isShown)
        detail.findViewById<View>(R.id.will_go)!!.performClick()
        // For a guest, will_go shows the sign-in message instead of sending an answer.
        assertEquals(main.getString(R.string.dialog_should_be_logged_in_message), answerDialog())
        // After that dialog the detail starts StartActivity and is finishing.
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component?.className)
        assertTrue(detail.isFinishing)
    }
}

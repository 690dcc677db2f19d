/*
 * Covers two paths through the problems feature. A guest tapping the tile gets the sign-in dialog,
 * after which StartActivity starts and the dashboard finishes. A signed-in user is first added on
 * the server as a follower of report 501. Then MainActivity is built from a notification-shaped
 * intent, and once the device has a position the report's detail activity starts. Its texts,
 * status log, images and hidden join button are checked. The same problems screen then shows the
 * user's own reports and, after a tap, the solved ones, whose first row opens detail for report
 * 504.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Problems

/** The problem report lists (signed-in only), a report's detail, and a report opened from a push. */
@RunWith(RobolectricTestRunner::class)
class ProblemsTest {
    /**
     * Runs after each test in the class, pass or fail.
     */
    @After
    fun reset() = AppRun.reset()

    /**
     * Titles come straight from the adapter's current list, so the checks do not depend on which
     * rows are bound on screen.
     */
    private fun RecyclerView.titles(): List<String?> = (adapter as ProblemsAdapter).currentList.map { it.title }

    @Test
    fun guestIsAskedToSignIn() {
        val main = guestDashboard()
        main.tapTile("problems")
        // The dialog's message must be exactly the shared sign-in string.
        assertEquals(main.getString(R.string.dialog_should_be_logged_in_message), answerDialog())
        // After the dialog, StartActivity is the next recorded start and the dashboard is
        // finishing.
        assertEquals(StartActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushOpensAReportThenTheListsAndASolvedReportsDetail() {
        AppRun.allowLocation()
        val (dashboard, session) = userDashboard()
        // Finished before a second MainActivity is built from the push intent below.
        dashboard.finish()
        // The user joined report 501 earlier.
        val reports = AppRun.server.areas.filterIsInstance<Problems>().single().reports
        // Edits the server's copy of report 501 directly: the user joins its followers and the
        // connected count grows by one. The detail's hidden join button is checked against this
        // later.
        reports.first { it.id == 501L }.apply { followers += session.userId; connectedUsers++ }

        // The push service's notification for report 501; the report opens once the device has a fix.
        val push = Intent(dashboard, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("deleteNotifications", true).putExtra("notification", true).putExtra("type", "problem")
            .putExtra("detailType", "problem").putExtra("detailId", "501")
        // setup() drives the new activity through create, start and resume with the push extras in
        // its intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val screen = main.awaitScreen<ProblemsFragment>()
        // The position is set only after the activity is up; the detail start is awaited after it.
        AppRun.moveDevice(47.5263, 19.005)
        var started: Intent? = null
        // Each poll pops one recorded start, so any start before the detail is dropped; the loop
        // ends on the first ProblemDetailActivity start.
        AppRun.waitUntil {
            started = shadowOf(main).nextStartedActivityForResult?.intent
            started?.component?.className == ProblemDetailActivity::class.java.name
        }
        // The detail activity is built by hand from the recorded intent, as the system would start
        // it.
        val detail = Robolectric.buildActivity(ProblemDetailActivity::class.java, started).setup().get()
        // A holder at position 1 means both status rows are bound before the texts are collected.
        AppRun.waitUntil { detail.findViewById<RecyclerView>(R.id.status_log)!!.findViewHolderForAdapterPosition(1) != null }
        val texts = AppRun.texts(detail.window.decorView)
        // The first three texts are the title, description and address, in that order.
        assertEquals(listOf("Kátyú, útburkolat", "Mély kátyú a buszmegálló előtt, esős időben nem látszik.", "1025 Budapest, Szépvölgyi út 14"), texts.take(3))
        // The status log, newest first, and both images.
        assertEquals(listOf("Folyamatban", "A javítást a közútkezelő ütemezte.", "Bejelentve", "A bejelentést fogadtuk."),
            texts.filter { it in listOf("Folyamatban", "Bejelentve") || it.startsWith("A ") })
        // Two images in the adapter, and their container is on screen.
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.images)!!.adapter!!.itemCount)
        assertTrue(detail.findViewById<View>(R.id.images_container)!!.isShown)
        // Joined already: no join button.
        assertFalse(detail.findViewById<View>(R.id.connect_container)!!.isShown)
        detail.finish()

        // My reports: the joined one; solved ones: every solved report in the district, newest first.
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // An item count above zero means the user's reports have loaded.
        AppRun.waitUntil { list.adapter!!.itemCount > 0 }
        // Only the joined report is among the user's reports.
        assertEquals(listOf("Kátyú, útburkolat"), list.titles())
        screen.findViewById<View>(R.id.solved_problems_container)!!.performClick()
        // The same RecyclerView swaps its content after the tap; the wait holds until both solved
        // titles arrive, newest first.
        AppRun.waitUntil { list.titles() == listOf("Park, játszótér", "Közlekedési tábla") }
        // Row 0 must be bound before its texts are read and it is clicked.
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(AppRun.texts(list).containsAll(listOf("Park, játszótér", "Megoldva")))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tapped row starts detail with the report itself as a Parcelable extra.
        val solved = shadowOf(main).nextStartedActivityForResult.intent.getParcelableExtra<Problem>(ProblemDetailActivity.PROBLEM)!!
        assertEquals(504L, solved.id)
        // The solved report's displayStatus reads the solved label.
        assertEquals("Megoldva", solved.displayStatus)
    }
}

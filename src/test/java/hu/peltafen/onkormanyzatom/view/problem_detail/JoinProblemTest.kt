/*
 * Follows a signed-in user from the problems tile to the nearby reports and into a report detail
 * where they join someone else's report. The device is moved to a fixed location so the nearby
 * list loads; tapping the first report starts ProblemDetailActivity for a result, which the test
 * builds itself from the captured intent. After the join it checks the report on AppRun.server,
 * hands the result back to MainActivity so the nearby list drops the joined report, opens the same
 * detail again to see the refusal, and finally finds the report under the user's own reports.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.problems.NearbyProblemsFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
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

/** Joining a report someone else sent, from the nearby reports. */
@RunWith(RobolectricTestRunner::class)
class JoinProblemTest {
    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun reset() = AppRun.reset()

    /**
     * Report ids in the order the adapter holds them, loaded or not on screen.
     */
    private val RecyclerView.ids get() = (adapter as ProblemsAdapter).currentList.map { it.id }

    @Test
    fun theUserFollowsTheJoinedReportWhichMovesToMyReports() {
        // Location must be allowed before the app asks for it on the problems screen.
        AppRun.allowLocation()
        val (main, session) = userDashboard()
        main.tapTile("problems")
        val screen = main.awaitScreen<ProblemsFragment>()
        val add = screen.findViewById<View>(R.id.add)!!
        AppRun.moveDevice(47.5263, 19.005)
        // The add button becomes usable only at full alpha, and the list must have stopped
        // refreshing first.
        AppRun.waitUntil { add.alpha == 1f && !screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.isRefreshing }
        add.performClick()
        // The nearby list is taken as the third child of the fragment's root view.
        val nearbyList = (main.awaitScreen<NearbyProblemsFragment>() as ViewGroup).getChildAt(2) as RecyclerView
        AppRun.waitUntil { nearbyList.findViewHolderForAdapterPosition(0) != null }
        // Two reports nearby, 502 listed first; the first row tapped below is therefore 502.
        assertEquals(listOf(502L, 501L), nearbyList.ids)
        nearbyList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The started intent is captured rather than run, so the detail activity is built by hand
        // from it.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(ProblemDetailActivity::class.java, intent).setup().get()
        assertEquals("Közvilágítás", detail.findViewById<TextView>(R.id.title)!!.text.toString())
        // The report shows one connected user before the join.
        assertEquals("1", detail.findViewById<TextView>(R.id.connected_count)!!.text.toString())
        assertTrue(detail.findViewById<View>(R.id.connect_container)!!.isShown)
        detail.findViewById<View>(R.id.connect)!!.performClick()
        // A successful join finishes the detail activity with RESULT_OK.
        AppRun.waitUntil { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        val report = AppRun.server.areas.filterIsInstance<Problems>().single().reports.first { it.id == 502L }
        assertEquals(setOf(session.userId), report.followers)
        // Joining adds the user as follower and raises connected users from 1 to 2.
        assertEquals(2, report.connectedUsers)

        // The nearby list follows: only the report still to join is left.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        AppRun.waitUntil { nearbyList.ids == listOf(501L) }

        // The same page once more (joined already): the backend's refusal is shown and the page stays.
        val again = Robolectric.buildActivity(ProblemDetailActivity::class.java, intent).setup().get()
        again.findViewById<View>(R.id.connect)!!.performClick()
        // Joining twice is refused with this message in a dialog, and the count stays at 2.
        assertEquals("Már csatlakozott ehhez a bejelentéshez.", answerDialog())
        assertFalse(again.isFinishing)
        assertEquals(2, report.connectedUsers)

        // My reports now hold it.
        main.onBackPressed()
        val list = main.awaitScreen<ProblemsFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Own reports load asynchronously; the list must have items before checking them.
        AppRun.waitUntil { list.adapter!!.itemCount > 0 }
        // Only the joined report 502 appears among the user's own reports.
        assertEquals(listOf(502L), list.ids)
    }
}

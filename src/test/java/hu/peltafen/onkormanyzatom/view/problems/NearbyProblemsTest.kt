/*
 * Runs one signed-in flow through the problems screen with location allowed. The device is placed
 * first, and the add button is tapped only once it is fully opaque and the list has stopped
 * refreshing. The nearby screen must then list just the unsolved reports within reach, by title
 * and status. Confirming the district notice starts AddProblemActivity with the device's position
 * and the categories. After a back press, ten seconds of looper time and a move outside the
 * district, the same confirmation must start no AddProblemActivity.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The reports near the device before a new one, and the district's boundary for new reports. */
@RunWith(RobolectricTestRunner::class)
class NearbyProblemsTest {
    /**
     * Runs after every test in the class, whether it passed or failed.
     */
    @After
    fun reset() = AppRun.reset()

    @Test
    fun nearbyReportsComeFirstAndOnlyInsideTheDistrictCanOneReport() {
        // Granted before any screen is built, so the positions set later by moveDevice can be read
        // by the screens.
        AppRun.allowLocation()
        val (main, _) = userDashboard()
        main.tapTile("problems")
        val screen = main.awaitScreen<ProblemsFragment>()
        // This view's alpha is the signal, checked below, that the add action has become active.
        val add = screen.findViewById<View>(R.id.add)!!
        // Near the Kolosy tér: two unsolved reports of others lie within reach, a third is far, two are solved.
        AppRun.moveDevice(47.5263, 19.005)
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        // Both must hold at once: the add button fully opaque, and the swipe-refresh indicator
        // stopped.
        AppRun.waitUntil { add.alpha == 1f && !refresh.isRefreshing }
        add.performClick()
        val nearby = main.awaitScreen<NearbyProblemsFragment>()
        // Takes child 2 of the fragment's root view as the list; a layout that reorders those
        // children breaks this cast.
        val list = (nearby as ViewGroup).getChildAt(2) as RecyclerView
        // A holder at position 1 means both expected rows are bound, so the text check below can
        // see them.
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Exactly these two titles, in this order; the far report and the solved ones must not
        // appear.
        assertEquals(listOf("Közvilágítás", "Kátyú, útburkolat"), (list.adapter as ProblemsAdapter).currentList.map { it.title })
        assertTrue(AppRun.texts(nearby).containsAll(listOf("A közelben már bejelentett problémák", "Közvilágítás", "Bejelentve", "Kátyú, útburkolat", "Folyamatban")))

        // A new report after all: the district's notice first, then the report starts where the device is.
        nearby.findViewById<View>(R.id.new_problem)!!.performClick()
        // The notice is a dialog; its positive button is pressed only after it is showing.
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!.performClick()
        // Takes the next recorded start-for-result from the shadow's queue, which is the report
        // start triggered by the confirmation.
        val report = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AddProblemActivity::class.java.name, report.component?.className)
        val at = report.getParcelableExtra<Location>(AddProblemActivity.LOCATION)!!
        // The start position must equal the moved device position exactly, compared as a
        // latitude/longitude pair.
        assertEquals(47.5263 to 19.005, at.latitude to at.longitude)
        assertEquals(5, report.getParcelableArrayListExtra<ProblemCategory>(AddProblemActivity.CATEGORIES)!!.size)

        // Ten seconds later the device is outside the district (Pilisborosjenő): no report starts.
        main.onBackPressed()
        val again = main.awaitScreen<ProblemsFragment>().findViewById<View>(R.id.add)!!
        // Advances the main looper's clock by ten seconds, running any delayed work that falls due
        // in that span, before the device moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        AppRun.moveDevice(47.6092, 18.9903)
        // Clears the recorded dialogs, so the latest dialog below is the one this tap opens and
        // not the earlier notice.
        ShadowDialog.reset()
        again.performClick()
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog shows the outside-district coordinates as plain text.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("47.6092", "18.9903")))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!.performClick()
        // Drains every start recorded since the first report's intent was taken; none of them may
        // be the add-report activity.
        val startedSince = generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
        assertFalse(AddProblemActivity::class.java.name in startedSince)
    }
}

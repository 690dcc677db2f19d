/*
 * Completes an adventure's two points in AdventureDetailActivity while the test server refuses
 * completions. It then checks that points, tasks and the adventure are stored on the device as
 * unsynced. The list's sync button is tapped twice. While completions are refused, everything
 * stays unsynced and a no-connection toast shows; once they are taken, each item reaches the
 * server once and the unsynced lists empty. openPoint and passQuiz drive the points list and the
 * quiz pager.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.signedIn
import hu.peltafen.onkormanyzatom.view.adventure.adventureList
import hu.peltafen.onkormanyzatom.view.adventure.openAdventure
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PanoramaTaskFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointDetailFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointQuizFragment
import hu.peltafen.onkormanyzatom.view.adventure.row
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An adventure completed on the device, then synced by AdventureProgressSyncWorker once the stand-in takes it. */
@RunWith(RobolectricTestRunner::class)
class AdventureCompletionTest {
    /**
     * The refusal is lifted first, so a test that stops midway does not leave the server refusing
     * completions.
     */
    @After
    fun reset() {
        AppRun.server.adventures.refuseCompletions = false
        AppRun.reset()
    }

    /**
     * Waits for both point rows and taps the one whose only text is [name]. It then waits for that
     * point's detail and for the navigation buttons to be fully opaque before anything is tapped.
     */
    private fun AdventureDetailActivity.openPoint(name: String) {
        val list = awaitScreen<AdventurePointsFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRun.waitUntil { list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppRun.texts(it) == listOf(name) }.performClick()
        AppRun.waitUntil { AppRun.texts(awaitScreen<PointDetailFragment>()).contains(name) }
        AppRun.waitUntil { findViewById<View>(R.id.navigation_button_container)!!.alpha == 1f }
    }

    /** Opens the point's quiz and gives it the right answer. */
    private fun AdventureDetailActivity.passQuiz(answer: String) {
        findViewById<View>(R.id.btn6)!!.performClick()
        val quiz = awaitScreen<PointQuizFragment>()
        val pager = quiz.findViewById<ViewPager2>(R.id.view_pager)!!
        // The first child of ViewPager2 is its inner RecyclerView; the first question's holder has
        // to exist before its answers are read.
        AppRun.waitUntil { pager.visibility == View.VISIBLE && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        val answers = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.radio_button_container)!!
        (0 until answers.childCount).map { answers.getChildAt(it) as CheckQuestionnaireView }.first { it.text == answer }.performClick()
        // Next submits the chosen answer.
        quiz.findViewById<View>(R.id.next)!!.performClick()
    }

    @Test
    fun completedOnTheDeviceAndSyncedOnceTheStandInTakesIt() {
        val (main, _) = signedIn()
        val list = main.adventureList()
        val sync = main.findViewById<ImageView>(R.id.toolbar_extra)!!
        val server = AppRun.server.adventures
        server.refuseCompletions = true
        server.received.clear() // what tests before this one sent

        // Every task, then the quiz of each point: the points and the adventure are completed on
        // the device, while the stand-in refuses to take them.
        val detail = main.openAdventure(list, "Hűvösvölgyi erdei kaland")
        // explore_points opens the points list that openPoint reads.
        detail.findViewById<View>(R.id.explore_points)!!.performClick()
        detail.openPoint("Gyermekvasút, Hűvösvölgy állomás")
        detail.findViewById<View>(R.id.btn3)!!.performClick()
        detail.passQuiz("Gyerekek")
        // Waits until point 201 is stored as completed before the second point is opened.
        AppRun.waitUntil { AdventureProgressionDBHelper.getPointCompleted(201) }
        detail.openPoint("Nagy-rét")
        detail.findViewById<View>(R.id.btn5)!!.performClick()
        detail.findViewById<View>(R.id.btn7)!!.performClick()
        // The panorama task has its own screen, and its start button marks that task done.
        detail.awaitScreen<PanoramaTaskFragment>().findViewById<View>(R.id.start)!!.performClick()
        detail.passQuiz("Egy tisztás")
        // The last quiz completes the adventure: a dialog shows the completed message, and the
        // detail finishes with RESULT_OK.
        assertEquals(main.getString(R.string.adventure_completed_msg), answerDialog())
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertTrue(AdventureProgressionDBHelper.getAdventureCompleted(2))
        // Progress is stored but unsynced: both points, the adventure and three tasks, while
        // server.received stays empty because completions are refused.
        assertEquals(listOf(201L, 202L), AdventureProgressionDBHelper.getAllUnsyncedPoints().sorted())
        assertEquals(listOf(2L), AdventureProgressionDBHelper.getAllUnsyncedAdventures())
        assertEquals(listOf(2011L, 2021L, 2022L), AdventureProgressionDBHelper.getAllUnsyncedTasks().sorted())
        assertTrue(server.received.isEmpty())

        // The list's sync: refused, so it stays to be done (the worker tried every item).
        shadowOf(main).receiveResult(detail.intent, Activity.RESULT_OK, null)
        sync.performClick()
        // A refused sync ends in the no-connection toast, and nothing is marked synced.
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_no_connection) }
        assertEquals(listOf(201L, 202L), AdventureProgressionDBHelper.getAllUnsyncedPoints().sorted())
        assertEquals(listOf(2011L, 2021L, 2022L), AdventureProgressionDBHelper.getAllUnsyncedTasks().sorted())
        assertTrue(server.received.isEmpty())

        // Taken: each task, point and the adventure sent once, and marked synced.
        server.refuseCompletions = false
        sync.performClick()
        // The wait covers only the adventures; the checks below show that points and tasks are
        // emptied as well.
        AppRun.waitUntil { AdventureProgressionDBHelper.getAllUnsyncedAdventures().isEmpty() }
        // sorted() makes the check independent of send order; each item shows up exactly once.
        assertEquals(
            listOf("adventure 2", "point 201", "point 202", "task 2011", "task 2021", "task 2022"),
            server.received.sorted()
        )
        assertTrue(AdventureProgressionDBHelper.getAllUnsyncedPoints().isEmpty())
        assertTrue(AdventureProgressionDBHelper.getAllUnsyncedTasks().isEmpty())

        // The list, fetched again, shows it completed.
        AppRun.waitUntil { list.row("Hűvösvölgyi erdei kaland").binding.cup.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row("Gül Baba nyomában").binding.cup.visibility)
    }
}

/*
 * Checks AdventureDetailActivity's rules by calling its callbacks directly instead of tapping
 * views: which tasks hold back a point's quiz, how stored progress opens a point, how passed
 * quizzes complete points and then the adventure, and how an updated adventure keeps progress.
 * storedAdventures first puts adventures 1 and 2 in the database; activities are then built from
 * AdventuresDBHelper's copy, and progress is read and written through
 * AdventureProgressionDBHelper.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.content.Intent
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.adventure.storedAdventures
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** What opens a point's quiz and what completes a point and its adventure. */
@RunWith(RobolectricTestRunner::class)
class AdventureRulesTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Builds the activity with stored adventure [id] as its ADVENTURE extra; setup() takes it
     * through create, start and resume, so its callbacks can be called at once.
     */
    private fun detail(id: Long) = Robolectric.buildActivity(
        AdventureDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AdventureDetailActivity::class.java)
            .putExtra(AdventureDetailActivity.ADVENTURE, AdventuresDBHelper.getAdventure(id))
    ).setup().get()

    @Test
    fun theQuizWaitsForEveryTaskAndTheLastPointCompletesTheAdventure() {
        // Must come first: detail(), getPoint and the progress checks all read these two stored
        // adventures.
        storedAdventures(1, 2)

        // Every kind of task holds the quiz back until it is done; a point's other tasks don't.
        val gul = detail(1)
        // Point 101's quiz needs both its video and its audio; the first callback alone leaves it
        // closed.
        gul.onItemClick(AdventuresDBHelper.getPoint(101)!!)
        assertFalse(gul.isQuizEnabled())
        gul.onVideoComplete()
        assertFalse(gul.isQuizEnabled())
        gul.onAudioComplete()
        assertTrue(gul.isQuizEnabled())
        // Selecting another point applies that point's own tasks: 102 needs its QR and its
        // panorama.
        gul.onItemClick(AdventuresDBHelper.getPoint(102)!!)
        gul.onQRComplete()
        assertFalse(gul.isQuizEnabled())
        gul.onPanoramaComplete()
        assertTrue(gul.isQuizEnabled())
        // Point 103 has one task, so the single AR callback opens its quiz.
        gul.onItemClick(AdventuresDBHelper.getPoint(103)!!)
        assertFalse(gul.isQuizEnabled())
        gul.onArComplete()
        assertTrue(gul.isQuizEnabled())
        // A point completed before opens with its tasks done.
        AdventureProgressionDBHelper.setPointCompleted(201)
        val forest = detail(2)
        forest.onItemClick(AdventuresDBHelper.getPoint(202)!!)
        assertFalse(forest.isQuizEnabled())
        forest.onItemClick(AdventuresDBHelper.getPoint(201)!!)
        assertTrue(forest.isQuizEnabled())

        // A passed quiz completes its point; the adventure waits for its last point.
        gul.onItemClick(AdventuresDBHelper.getPoint(101)!!)
        // onQuizComplete completes the point selected last, here 101.
        gul.onQuizComplete()
        assertTrue(AdventureProgressionDBHelper.getPointCompleted(101))
        assertFalse(AdventureProgressionDBHelper.getAdventureCompleted(1))
        // No dialog yet: one of adventure 1's three points is done, so the adventure is not.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        gul.onItemClick(AdventuresDBHelper.getPoint(102)!!)
        gul.onQuizComplete()
        gul.onItemClick(AdventuresDBHelper.getPoint(103)!!)
        gul.onQuizComplete()
        // The third completed point completes the adventure: its message dialog is answered, the
        // completion is stored and the activity finishes.
        assertEquals(gul.getString(R.string.adventure_completed_msg), answerDialog())
        assertTrue(AdventureProgressionDBHelper.getAdventureCompleted(1))
        assertTrue(gul.isFinishing)
        // One report per completed point and one for the adventure must reach the server;
        // containsAll ignores their order and any other messages.
        AppRun.waitUntil { AppRun.server.adventures.received.containsAll(listOf("point 101", "point 102", "point 103", "adventure 1")) }
    }

    @Test
    fun anUpdatedAdventureKeepsTheProgressOfThePointsThatStay() {
        // storedAdventures returns the two adventures it stored, so the test can build an update
        // from adventure 1.
        val (gul, forest) = storedAdventures(1, 2)
        AdventureProgressionDBHelper.setTaskCompleted(1011)
        AdventureProgressionDBHelper.setPointCompleted(103)
        AdventureProgressionDBHelper.setPointCompleted(201)
        // The update renames adventure 1, raises modified by one and drops point 103, then is
        // stored together with adventure 2 unchanged.
        val update = gul.copy(name = "Gül Baba nyomában (új)", modified = gul.modified + 1, points = gul.points.filter { it.id != 103L })
        AdventuresDBHelper.addAdventures(listOf(update, forest))
        assertEquals("Gül Baba nyomában (új)", AdventuresDBHelper.getAdventure(1)!!.name)
        assertTrue(AdventureProgressionDBHelper.getTaskCompleted(1011))
        // Progress of the dropped point is gone, while task 1011 of kept point 101 and point 201
        // of the other adventure keep theirs.
        assertFalse(AdventureProgressionDBHelper.getPointCompleted(103))
        assertTrue(AdventureProgressionDBHelper.getPointCompleted(201))
    }
}

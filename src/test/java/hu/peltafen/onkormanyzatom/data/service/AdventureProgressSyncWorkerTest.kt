package hu.peltafen.onkormanyzatom.data.service

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.view.adventure.storedAdventures
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sync of the progress made on the device: what it sends, and what it marks synced. */
@RunWith(RobolectricTestRunner::class)
class AdventureProgressSyncWorkerTest {
    @After
    fun reset() {
        AppRun.server.adventures.refuseCompletions = false
        AppRun.reset()
    }

    /** Enqueues the sync as MainActivity and the adventures list do, and gives its end state. */
    private fun sync(): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<AdventureProgressSyncWorker>().build()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        work.enqueueUniqueWork(AdventureProgressSyncWorker.WORK_NAME, ExistingWorkPolicy.KEEP, request)
        AppRun.waitUntil { work.getWorkInfoById(request.id).get().state.isFinished }
        return work.getWorkInfoById(request.id).get().state
    }

    private fun unsynced() = listOf(
        AdventureProgressionDBHelper.getAllUnsyncedTasks(),
        AdventureProgressionDBHelper.getAllUnsyncedPoints(),
        AdventureProgressionDBHelper.getAllUnsyncedAdventures()
    ).map { it.sorted() }

    @Test
    fun refusedProgressStaysToBeSentAndIsMarkedSyncedOnceTaken() {
        storedAdventures(1, 2)
        val server = AppRun.server.adventures
        AdventureProgressionDBHelper.setTaskCompleted(1011)
        AdventureProgressionDBHelper.setTaskCompleted(2011)
        AdventureProgressionDBHelper.setPointCompleted(201)
        AdventureProgressionDBHelper.setPointCompleted(202)
        AdventureProgressionDBHelper.setAdventureCompleted(2)
        val pending = listOf(listOf(1011L, 2011L), listOf(201L, 202L), listOf(2L))
        assertEquals(pending, unsynced())

        // Refused: the run fails and nothing is marked synced.
        server.refuseCompletions = true
        assertEquals(WorkInfo.State.FAILED, sync())
        assertEquals(pending, unsynced())
        assertTrue(server.received.isEmpty())

        // The next run sends each item to its own call, once, and marks it synced.
        server.refuseCompletions = false
        assertEquals(WorkInfo.State.SUCCEEDED, sync())
        assertEquals(listOf("task 1011", "task 2011", "point 201", "point 202", "adventure 2"), server.received)
        assertEquals(listOf(emptyList<Long>(), emptyList(), emptyList()), unsynced())

        // What is synced is not sent again; what is completed later is.
        AdventureProgressionDBHelper.setTaskCompleted(1012)
        assertEquals(WorkInfo.State.SUCCEEDED, sync())
        assertEquals("task 1012", server.received.drop(5).single())
    }
}

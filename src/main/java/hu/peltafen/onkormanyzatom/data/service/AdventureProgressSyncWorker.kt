/*
 * Uploads locally stored adventure progress to the server as a background WorkManager job. doWork
 * reads the unsynced point and adventure ids, then sends each unsynced task, point and adventure
 * through executeRequest. executeRequest runs the Retrofit call synchronously and reports a kotlin
 * Result, and each outcome is written back with the matching setXSynced call. Database reads and
 * writes go through onUI.
 */
package hu.peltafen.onkormanyzatom.data.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

class AdventureProgressSyncWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // The worker can run in a process where the database was never opened, so it is
        // initialized before any helper is used.
        if (!Database.isInitialized()) {
            Database.initDatabase(applicationContext)
        }

        val (points, adventures) = onUI {
            AdventureProgressionDBHelper.getAllUnsyncedPoints() to AdventureProgressionDBHelper.getAllUnsyncedAdventures()
        }

        // Tasks are sent before the empty check, so they sync even when no points or adventures
        // are pending; a failed task is only marked unsynced and does not fail the work.
        onUI { AdventureProgressionDBHelper.getAllUnsyncedTasks() }.forEach { id ->
            Executor.adventuresService.setAdventurePointTaskCompleted(id).apply {
                executeRequest(this) { result ->
                    if (result.isSuccess) {
                        onUI { AdventureProgressionDBHelper.setTaskSynced(id, true) }
                    } else {
                        onUI { AdventureProgressionDBHelper.setTaskSynced(id, false) }
                    }
                }
            }
        }

        if (points.isEmpty() && adventures.isEmpty()) {
            return Result.success()
        }

        points.forEach { id ->
            Executor.adventuresService.setAdventurePointCompleted(id).apply {
                executeRequest(this) { result ->
                    if (result.isSuccess) {
                        onUI { AdventureProgressionDBHelper.setPointSynced(id, true) }
                    } else {
                        onUI { AdventureProgressionDBHelper.setPointSynced(id, false) }
                        // executeRequest is inline, so this return leaves doWork itself: the first
                        // failed point ends the run with failure, and later points and all
                        // adventures stay unsent.
                        return Result.failure()
                    }
                }
            }
        }
        adventures.forEach { id ->
            Executor.adventuresService.setAdventureCompleted(id).apply {
                executeRequest(this) { result ->
                    if (result.isSuccess) {
                        onUI { AdventureProgressionDBHelper.setAdventureSynced(id, true) }
                    } else {
                        onUI { AdventureProgressionDBHelper.setAdventureSynced(id, false) }
                        // Same non-local return as for points, so the remaining adventures are
                        // skipped.
                        return Result.failure()
                    }
                }
            }
        }
        return Result.success()
    }

    // The success value handed to the callback is the Response itself.
    @Suppress("UNCHECKED_CAST")
    inline fun <T> executeRequest(call: Call<T>, result: (kotlin.Result<T>) -> Unit) {
        // Exceptions thrown by execute, such as I/O errors, are caught here and passed to the
        // callback as a failure.
        runCatching {
            call.execute()
        }.onFailure {
            result.invoke(kotlin.Result.failure(it))
        }.onSuccess {
            with(it) {
                if (!isSuccessful) {
                    // A response that is not successful becomes an HttpException failure, so
                    // callers see one failure path for both cases.
                    result.invoke(kotlin.Result.failure(HttpException(this)))
                } else {
                    result.invoke(kotlin.Result.success(this as T))
                }
            }
        }
    }

    companion object {
        const val WORK_NAME = "adventure_progress_sync"
    }
}

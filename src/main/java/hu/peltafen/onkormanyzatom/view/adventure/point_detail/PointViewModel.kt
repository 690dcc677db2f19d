/*
 * Holds one adventure and one of its points for a detail screen, loaded lazily from
 * AdventuresDBHelper by the two ids that Factory passes in. The task and quiz values are read
 * through point, so they are null when the point is not found. downloadFile fetches a URL through
 * Executor.apiService, writes the response body to the given file and reports the outcome to a
 * callback as a Result. resetQuiz clears the checked flag on every answer.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.data.model.adventure.Tasks
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.cancelChildren
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.writeToFile

import java.io.File

import retrofit2.HttpException

class PointViewModel(val adventureId: Long, val pointId: Long) : ViewModel() {

    class Factory(private val adventureId: Long, private val pointId: Long) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                // Reflection looks up a (Long, Long) constructor, so this factory works only for
                // ViewModel classes that declare one; for any other class the exception is logged
                // in debug builds and then rethrown.
                modelClass.getDeclaredConstructor(Long::class.java, Long::class.java)
                    .newInstance(adventureId, pointId)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) {
                    Log.e("PointViewModel.Factory", "error while creating view model", e)
                }
                throw e
            }
        }
    }

    /**
     * Loaded on first access and then cached, including a null result, so later reads do not query
     * again.
     */
    val adventure : Adventure? by lazy { AdventuresDBHelper.getAdventure(adventureId) }
    val point: Point? by lazy { AdventuresDBHelper.getPoint(pointId) }
    val tasks: Tasks? get() = point?.tasks
    val quiz: List<Question>? get() = point?.quiz
    /**
     * Counts the points whose completed flag is false; for example, 5 points with 2 completed
     * gives 3.
     */
    val remainingPoints: Int get() = adventure!!.points.filter { it.completed.not() }.size
    val areTasksCompleted: Boolean get() = false

  fun downloadFile(url: String, file: File, listener: (Result<File>) -> Unit) {
        cancelChildren()
        onDefault {
            runCatching { Executor.apiService.downloadFile(url).execute() }.fold(
              onSuccess = {
                  if (it.isSuccessful.not()) {
                      // A non-2xx response is reported as an HttpException without reading the
                      // body, and return@fold skips the file write.
                      listener(Result.failure(HttpException(it)))
                      return@fold
                  }
                  it.body()!!.writeToFile(file)
                  listener(Result.success(file))
              },
              onFailure = {
                  listener(Result.failure(it))
              }
            )
        }
    }

    fun resetQuiz() {
        // When the point has no quiz, this does nothing.
        quiz?.forEach {
            it.answers.forEach { answer -> answer.checked = false }
        }
    }

}

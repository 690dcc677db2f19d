/*
 * Keeps one Adventure and its points for a screen, fetching the points from adventuresService
 * inside onDefault and passing results back through onUI. A points request that fails with error
 * code 20006 or 401 triggers one token refresh and, if that refresh succeeds, one retry. Marking a
 * point or adventure completed updates local state where relevant, then calls the service;
 * follow-up work runs only when the response is successful. File and GPX downloads are delegated
 * to helpers that report through listener callbacks.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.ServiceError
import hu.peltafen.onkormanyzatom.util.cancelChildren
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getAdventureDir
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import io.ticofab.androidgpxparser.parser.domain.Gpx
import java.io.File
import retrofit2.HttpException
import retrofit2.Response

class AdventureViewModel(
    val adventure: Adventure
) : ViewModel() {

    /**
     * Written from inside this class; outside code observes it through the read-only points
     * property.
     */
    internal val mutablePoints = MutableLiveData<List<Point>>()
    val points: LiveData<List<Point>>
        get() = mutablePoints

    /**
     * Reads adventure.points on each access, so changes to the adventure's list show through here.
     */
    val listPoints: List<Point>
        get() = adventure.points

    var currentPoint: Point? = null

    fun fetchPoints() {
        onDefault {
            val result = resultOf(Executor.runCatching {
                adventuresService.getAdventurePoints(adventure.id).execute()
            })
            val error = errorOf(result)
            // A network exception that is not an HttpException also gives a null error, so it
            // takes the first branch and is dropped when getOrNull returns null.
            val finalResult = when {
                error == null -> result
                // Expired session: refresh the token, then retry the request once
                error.code == 20006 || error.code == 401 -> {
                    val tokenResult = refreshAuth()
                    if (tokenResult.isSuccess) {
                        // A successful refresh with a null body stores nothing but still allows
                        // the retry below.
                        onUI { tokenResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed) }
                    }
                    if (tokenResult.isFailure) {
                        // The original points error is reported, not the refresh failure.
                        Result.failure(error)
                    } else {
                        resultOf(Executor.runCatching {
                            adventuresService.getAdventurePoints(adventure.id).execute()
                        })
                    }
                }
                else -> Result.failure(error)
            }
            // A successful response with a null body saves nothing.
            finalResult.getOrNull()?.let { body ->
                onUI {
                    savePoints(this@AdventureViewModel, body)
                }
            }
        }
    }

    fun setPointCompleted(id: Long) {
        // The local points are marked before the request is sent, so the UI can show the change at
        // once.
        adventure.points.find { it.id == id }?.apply {
            completed = true
        }
        listPoints.forEach { if (it.id == id) it.completed = true }
        // The LiveData list may hold different Point objects from adventure.points, so it is
        // updated separately.
        mutablePoints.value?.find { it.id == id }?.apply {
            completed = true
        }
        onDefault {
            val response = Executor.runCatching {
                adventuresService.setAdventurePointCompleted(id).execute()
            }.getOrNull()
            // On a failed call or non-2xx status, adventure.points is republished to observers and
            // the success handler is skipped.
            if (response == null || !response.isSuccessful) {
                mutablePoints.postValue(listPoints)
                return@onDefault
            }
            onUI {
                onPointCompletedUi(id, this@AdventureViewModel)
            }
        }
    }

    fun setAdventureCompleted(id: Long) {
        onDefault {
            val response = Executor.runCatching {
                adventuresService.setAdventureCompleted(id).execute()
            }.getOrNull()
            // Failures are ignored; markAdventureSynced runs only after a 2xx response.
            if (response != null && response.isSuccessful) {
                onUI {
                    markAdventureSynced(id)
                }
            }
        }
    }

    fun downloadFile(
        url: String,
        file: File,
        listener: (Result<File>) -> Unit
    ) {
        cancelChildren()
        onDefault {
            downloadFileAsync(url, listener, file)
        }
    }

    fun downloadGPX(
        context: Context,
        url: String,
        listener: (Gpx) -> Unit
    ) {
        val gpxFolder = context.getAdventureDir(adventure.id)

        // The result of mkdirs is not checked.
        if (!gpxFolder.exists()) {
            gpxFolder.mkdirs()
        }

        // The substring keeps the part after the last slash, e.g. "tracks/a.gpx" gives "a.gpx",
        // which File resolves inside gpxFolder; a path without "/" is kept whole.
        val gpxFile = File(gpxFolder, adventure.gpx.substring(adventure.gpx.lastIndexOf("/") + 1))
        onDefault {
            downloadGpxAsync(gpxFile, url, listener)
        }
    }

    // Unsuccessful responses become failures carrying an HttpException
    private fun <T> resultOf(callResult: Result<Response<T>>): Result<T?> = callResult.fold(
        onSuccess = { response ->
            if (response.isSuccessful) Result.success(response.body())
            else Result.failure(HttpException(response))
        },
        onFailure = { Result.failure(it) }
    )

    /**
     * Only HttpException failures are turned into a ServiceError; any other failure or a success
     * gives null.
     */
    private fun errorOf(result: Result<List<Point>?>): ServiceError? = result.exceptionOrNull()
        ?.let { it as? HttpException }
        ?.let { getError(it) }

    /**
     * A missing stored refresh token is sent as an empty string, so the request is still made and
     * its response decides the outcome.
     */
    private fun refreshAuth(): Result<BearerAuthData?> {
        val refreshTokenParams = RefreshTokenParams(
            getDeviceId(),
            UserDBHelper.refreshToken ?: ""
        )
        return resultOf(Executor.runCatching {
            authService.refreshToken(refreshTokenParams).execute()
        })
    }

    /**
     * Creates the model by reflection through a constructor taking one Adventure. For a class
     * without that constructor, getDeclaredConstructor throws; the exception is logged in debug
     * builds and then rethrown.
     */
    class Factory(private val adventure: Adventure) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            try {
                return modelClass.getDeclaredConstructor(Adventure::class.java)
                    .newInstance(adventure)
            } catch (exception: Exception) {
                if (BuildConfig.DEBUG) {
                    Log.e("AdventureVM.Factory", "error while creating view model", exception)
                }
                throw exception
            }
        }
    }
}

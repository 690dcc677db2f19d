/*
 * Loads adventures, their points and their offline zip in work started by onDefault(this),
 * publishing the list through LiveData and passing other results to listeners inside onUI. Stored
 * adventures are posted before the server is asked, and points fall back to the database when
 * their request fails. The download worker and cancelDownload share downloadRequest and
 * downloadCancelled, and downloadRequest is only changed under the view model's monitor.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventures

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.service.EmptyMigzRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.util.cancelChildren
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.unpackZip
import hu.peltafen.onkormanyzatom.util.writeToFile
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException

class AdventuresViewModel : ViewModel() {

    val adventures = MutableLiveData<ResultInfo<List<Adventure>>>()

    private var downloadRequest: Call<ResponseBody>? = null

    @Volatile
    private var downloadCancelled = false

    /**
     * Shows the stored adventures at once, then asks the server for the current list.
     */
    fun fetchDummies(context: Context) {
        onDefault(this) {
            val inDb = AdventuresDBHelper.getAllAdventures()
            // An empty table posts nothing, so observers see no empty list before the server
            // answers.
            if (inDb.isNotEmpty()) adventures.postValue(ResultInfo(inDb, fromRemote = false))
            fetchAdventures()
        }
    }

    fun fetchAdventures() {
        onDefault(this) {
            val rpc = EmptyMigzRpc("getAdventures")
            runCatching {
                val response = Executor.apiService.getAdventures(rpc.hash, rpc.rpc).execute()
                if (!response.isSuccessful) throw HttpException(response)
                // A missing body or result becomes an RpcException carrying the body, so it
                // reaches fetchAdventuresFailure.
                response.body()?.result ?: throw RpcException(response.body())
            }.onSuccess {
                fetchAdventuresSuccess(this@AdventuresViewModel, it)
            }.onFailure {
                fetchAdventuresFailure(this@AdventuresViewModel, it)
            }
        }
    }

    /**
     * The listener gets the server's points, or the stored ones when they can't be fetched.
     */
    fun getPoints(id: Long, listener: (ResultInfo<List<Point>>) -> Unit) {
        onDefault(this) {
            runCatching {
                val response = Executor.adventuresService.getAdventurePoints(id).execute()
                if (!response.isSuccessful) throw HttpException(response)
                // A successful response without a body throws here, so it also falls back to the
                // database.
                response.body()!!
            }.onSuccess {
                onUI { addPointsAndNotify(id, it, listener) }
            }.onFailure {
                onUI { getPointsFromDb(id, listener) }
            }
        }
    }

    /**
     * Downloads the adventure's offline zip and unpacks it beside itself, in the adventure's folder.
     */
    fun downloadFile(id: Long, url: String, file: File, listener: (Result<Boolean>) -> Unit) {
        // Reset before the worker starts, so an earlier cancel doesn't stop this download.
        downloadCancelled = false
        onDefault(this) {
            val success = runCatching {
                val request = Executor.apiService.downloadFile(url)
                // Storing the call and checking the flag under one lock means a cancel that ran
                // just before is still applied: the call is cancelled before execute, and
                // runCatching turns that into false.
                synchronized(this@AdventuresViewModel) {
                    downloadRequest = request
                    if (downloadCancelled) request.cancel()
                }
                val body = request.execute().body()
                synchronized(this@AdventuresViewModel) {
                    // Cleared only while it is still this call, so a newer download's call stays
                    // cancellable.
                    if (downloadRequest === request) downloadRequest = null
                }
                // The flag is checked again before writing and before unpacking, and && stops at
                // the first false, so a failed write skips the unpack.
                body != null && !downloadCancelled && body.writeToFile(file) && !downloadCancelled && file.unpackZip()
            }.getOrDefault(false)
            onUI { notifyDownloadResult(listener, success) }
        }
    }

    fun cancelDownload() {
        synchronized(this) {
            downloadCancelled = true
            downloadRequest?.cancel()
            downloadRequest = null
        }
        cancelChildren()
    }
}

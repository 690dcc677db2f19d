/*
 * Downloads a task's 3D resource zip into that task's resource folder, unpacks it and reports each
 * stage to the activity on the UI thread. The activity holds the running call in downloadRequest
 * while the blocking execute runs. Callbacks go in this order: download started, then the
 * response, then unpacked or failed, then finished.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.getAdventureResourceFolder
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.unpackZip
import hu.peltafen.onkormanyzatom.util.writeToFile
import hu.peltafen.onkormanyzatom.view.dialog.setDownloadProgressMessage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun CoroutineScope.download3DTask(task: Task, activity: AdventureDetailActivity) {
    onUI { activity.showDownloadStarted() }
    val resourceUrl = task.resource!!
    val adventureId = activity.adventure.id
    val pointId = activity.currentPoint!!.id
    val directory = getAdventureResourceFolder(activity, adventureId, pointId, task.id)
    // Any zip left at this path from an earlier download is deleted before the new body is written
    // here.
    val write3DCacheFile = File(directory, "3d_asset.zip")
    if (write3DCacheFile.exists())
        write3DCacheFile.delete()

    try {
        // The size lookup starts in a sibling coroutine and is not awaited, so it runs alongside
        // the download.
        this.async { showAssetDownloadSize(resourceUrl) }
    } catch (e: Throwable) {

    }
    val progressMessage = activity.getString(R.string.dialog_downloading)
    onUI { setDownloadProgressMessage(progressMessage) }

    val response: Response<ResponseBody>? = try {
        // The call is kept on the activity while execute blocks. It is cleared once a body has
        // arrived.
        activity.downloadRequest = Executor.apiService.downloadFile(resourceUrl)
        activity.downloadRequest!!.execute()
    } catch (e: Throwable) {
        null
    }
    val body = response?.body()
    if (body != null) {
        activity.downloadRequest = null
        onUI { activity.onDownloadResponse() }
        val result = body.writeToFile(write3DCacheFile)
        if (result) {
            write3DCacheFile.unpackZip()
            onUI { activity.onUnpacked(task, write3DCacheFile) }
        } else {
            onUI { activity.onDownloadFailed() }
        }
    }
    onUI { activity.onDownloadFinished() }
}

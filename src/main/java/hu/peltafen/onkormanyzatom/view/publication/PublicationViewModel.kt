/*
 * Downloads a publication PDF in an onDefault block and reports the outcome to a listener through
 * onUI, falling back to a local copy when the request throws or the server answers with an error.
 * The first variant writes each fresh download to a shared temp.pdf under parentFile and reports
 * through ResultInfo. The second keeps a per-file cache in a given directory, serves it without
 * any request while it is under three days old, and reports through Result. The Factory supplies
 * the parentFile the view model needs.
 */
package hu.peltafen.onkormanyzatom.view.publication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.util.getApiService
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.writeToFile
import retrofit2.HttpException
import java.io.File
import java.io.IOException

class PublicationViewModel(private val parentFile: File) : ViewModel() {

    fun requirePdf(url: String, listener: (ResultInfo<File>) -> Unit) {
        // Last path segment, so "docs/2020/report.pdf" gives "report.pdf"; a url without a slash
        // is used whole.
        val fileName = url.substringAfterLast("/")
        onDefault {
            // execute() is synchronous, which is why it runs inside onDefault; any thrown
            // exception lands in onFailure.
            runCatching { Executor.apiService.downloadFile(url).execute() }
                .onFailure { t ->
                    val pdfFile = File(parentFile, fileName)
                    if (pdfFile.exists()) {
                        onUI { listener(ResultInfo(pdfFile, fromRemote = false, error = t)) }
                    } else {
                        onUI { listener(ResultInfo<File>(null, fromRemote = false, error = t)) }
                    }
                    // Ends the whole onDefault block once the listener has been scheduled.
                    return@onDefault
                }
                .map { res ->
                    if (!res.isSuccessful) {
                        // API error
                        val pdfFile = File(parentFile, fileName)
                        if (pdfFile.exists()) {
                            onUI { listener(ResultInfo(pdfFile, fromRemote = false, error = HttpException(res))) }
                        } else {
                            onUI { listener(ResultInfo<File>(null, fromRemote = false, error = HttpException(res))) }
                        }
                        return@onDefault
                    }
                    // OK
                    val pdfFile = File(parentFile, "temp.pdf")
                    if (pdfFile.exists()) {
                        pdfFile.delete()
                    }
                    // body() is asserted non-null; a false return from writeToFile is reported
                    // with neither a file nor an error.
                    val ok = res.body()!!.writeToFile(pdfFile)
                    if (!ok) {
                        onUI { listener(ResultInfo<File>(null, fromRemote = true)) }
                        return@onDefault
                    }
                    onUI { listener(ResultInfo(pdfFile, fromRemote = true)) }
                    // Runs after the listener is scheduled; the file is only removed when the JVM
                    // exits normally.
                    pdfFile.deleteOnExit()
                }
        }
    }

    fun requirePdf(docDir: File, publication: Publication, listener: (Result<File>) -> Unit) {
        // publication.pdf must be non-null or this throws before any callback.
        val url = publication.pdf!!
        val fileName = url.substringAfterLast("/")
        val pdfFile = File(docDir, fileName)
        // Cached file is valid for 3 days
        val cacheExpireValue = System.currentTimeMillis() - 259200000L

        // A fresh cache hit calls the listener synchronously on the caller's thread and sends no
        // stat.
        if (pdfFile.exists() && pdfFile.lastModified() > cacheExpireValue) {
            listener(Result.success(pdfFile))
            return
        }

        onDefault {
            // Cache expired or not exists
            Stat.sendStat(Stat.Type.PUBLICATION_DOWNLOAD, publication.id)
            runCatching { getApiService().downloadFile(url).execute() }
                .onFailure { t ->
                    if (pdfFile.exists()) {
                        onUI { listener(Result.success(pdfFile)) }
                    } else {
                        onUI { listener(Result.failure(t)) }
                    }
                    return@onDefault
                }
                .map { res ->
                    if (res.isSuccessful) {
                        // Download again and save
                        val body = res.body()
                        if (pdfFile.exists()) {
                            pdfFile.delete()
                        }
                        val written = body!!.writeToFile(pdfFile)
                        if (!written) {
                            // Removes a partly written file so it is not served later as a valid
                            // cache entry.
                            pdfFile.delete()
                            onUI { listener(Result.failure(IOException("Could not write $fileName"))) }
                            return@onDefault
                        }
                        // Restarts the three-day window from the moment of download.
                        pdfFile.setLastModified(System.currentTimeMillis())
                        onUI { listener(Result.success(pdfFile)) }
                    } else {
                        // Return cached version
                        if (pdfFile.exists()) {
                            // On an HTTP error a stale cached copy is still preferred to a
                            // failure.
                            onUI { listener(Result.success(pdfFile)) }
                        } else {
                            onUI { listener(Result.failure(HttpException(res))) }
                        }
                    }
                }
        }
    }

    class Factory(private val parentFile: File) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                @Suppress("UNCHECKED_CAST")
                modelClass.getDeclaredConstructor(File::class.java)
                    .newInstance(parentFile) as T
            } catch (e: Exception) {
                if (BuildConfig.DEBUG)
                    e.printStackTrace()
                throw e
            }
        }
    }
}

/*
 * Loads publications page by page from the publication service into LiveData. It merges the pages
 * and keeps the local database and the downloaded files in step. The LiveData starts the first
 * fetch when it is first accessed. Later fetches use the key and limit that pagingConfig moves
 * forward after each successful page, and reset clears paging and replaces the list. Network work
 * runs off the main thread, while list and database updates run on the UI thread.
 */
package hu.peltafen.onkormanyzatom.view.publications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.PublicationsDBHelper
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.continueWith
import hu.peltafen.onkormanyzatom.data.model.continueWithError
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onIO
import hu.peltafen.onkormanyzatom.util.onUI
import java.io.File
import retrofit2.HttpException

class Publications2ViewModel(
    private val publicationsDirectory: File
) : ViewModel() {

    /**
     * The paging key comes from each publication's created value, and fetchPublications casts that
     * key to Long.
     */
    private val pagingConfig = DatePagingConfig<Publication>(extractor = {
        it.created
    })

    /**
     * Built on first access to publications, and the apply block starts the first fetch at that
     * point.
     */
    private val mutablePublications: MutableLiveData<ResultInfo<List<Publication>>> by lazy {
        MutableLiveData<ResultInfo<List<Publication>>>().apply {
            fetchPublications()
        }
    }

    val hasMoreItems: Boolean
        get() = pagingConfig.hasMoreItems

    val publications: LiveData<ResultInfo<List<Publication>>>
        get() = mutablePublications

    fun reset() {
        pagingConfig.reset()
        fetchPublications(true)
    }

    fun fetchPublications(reset: Boolean = false) = onDefault {
        val result = runCatching {
            Executor.publicationService.getPublications2(
                pagingConfig.key as Long,
                pagingConfig.limit
            ).execute()
        }
        // A thrown call posts an error built from the current value and returns before paging
        // moves on.
        result.exceptionOrNull()?.let {
            mutablePublications.postValue(mutablePublications.value.continueWithError(it))
            return@onDefault
        }

        val response = result.getOrThrow()
        // A non-successful response is wrapped in HttpException and handled like a thrown call.
        if (!response.isSuccessful) {
            mutablePublications.postValue(mutablePublications.value.continueWithError(HttpException(response)))
            return@onDefault
        }

        val items = response.body()!!
        onUI {
            // On reset the page replaces the list. Otherwise it is appended to the existing list
            // (empty if null), and distinct drops repeats, so [a, b] plus [b, c] gives [a, b, c].
            mutablePublications.value = if (reset) {
                ResultInfo.success(items)
            } else {
                mutablePublications.value.continueWith {
                    (it ?: listOf()).plus(items).distinct()
                }
            }
        }

        // Paging only advances after a successful page, so a failed page is requested again with
        // the same key.
        pagingConfig.onUpdate(items)

        onUI {
            // The returned names are matched against file names in publicationsDirectory and those
            // files are deleted on the IO thread.
            val deletedPublications =
                PublicationsDBHelper.updatePublications(items)
            onIO {
                deletePublications(deletedPublications)
            }
        }
    }

    /**
     * The listener gets the publication, or the failure: a network error, an unsuccessful
     * response or an empty body.
     */
    fun getPublicationById(id: Long, listener: (result: Result<Publication>) -> Unit) =
        onDefault {
            val result = runCatching {
                val response = Executor.publicationService.getPublication2By(id).execute()
                if (!response.isSuccessful) throw HttpException(response)
                response.body()!!
            }
            onUI { listener(result) }
        }

    private fun deletePublications(deletedPublications: List<String>) {
        if (deletedPublications.isEmpty()) return
        // listFiles gives null if the directory is missing or unreadable, and then nothing is
        // deleted; only exact name matches are removed.
        publicationsDirectory.listFiles()?.forEach { file ->
            if (deletedPublications.any { it == file.name }) {
                file.delete()
            }
        }
    }

    fun sendDetailStat(id: Long) = onDefault {
        Stat.sendStat(Stat.Type.PUBLICATION, id)
    }

    class Factory(private val parentFile: File): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                // Calls the single-File constructor reflectively. A class without one fails here,
                // and the exception is rethrown after being printed in debug builds.
                modelClass.getDeclaredConstructor(File::class.java).newInstance(parentFile)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace()
                }
                throw e
            }
        }
    }

}

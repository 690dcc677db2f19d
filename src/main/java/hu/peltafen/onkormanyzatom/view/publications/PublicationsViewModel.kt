/*
 * Loads publications page by page from a remote service and publishes them as a ResultInfo
 * LiveData, falling back to the local database when a request fails and nothing is shown yet.
 * Reading publications for the first time creates the LiveData and starts the first fetch. Each
 * fetch requests pagingConfig's current key and limit, merges the new page into the shown list,
 * advances the paging state, then syncs the database and deletes the files of publications it
 * reports as removed. Single-item lookups and detail statistics run off the main thread.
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
import retrofit2.Call
import retrofit2.HttpException
import java.io.File

class PublicationsViewModel(private val publicationsDirectory: File) :
    ViewModel() {
    /**
     * Paging is keyed on each item's created value, so the next request continues from the dates
     * of the last received page.
     */
    private val pagingConfig = DatePagingConfig<Publication>(
        extractor = { it.created }
    )

    /**
     * The lazy initializer starts the first fetch, so data loads only once something first reads
     * publications.
     */
    private val mutablePublications: MutableLiveData<ResultInfo<List<Publication>>> by lazy {
        MutableLiveData<ResultInfo<List<Publication>>>().also {
            fetchPublications()
        }
    }

    val hasMoreItems: Boolean
        get() = pagingConfig.hasMoreItems
    val publications: LiveData<ResultInfo<List<Publication>>>
        get() = mutablePublications

    /**
     * Paging state is cleared before fetching, and reset=true makes the first page replace the
     * list rather than be appended to it.
     */
    fun reset() {
        pagingConfig.reset()
        fetchPublications(true)
    }

    fun fetchPublications(reset: Boolean = false) {
        onDefault(this) {
            Executor.publicationService.getPublications(pagingConfig.key, pagingConfig.limit)
                .executeAsResult()
                .onFailure { error ->
                    // Fall back to the stored publications when nothing is shown yet
                    if (mutablePublications.value?.result.isNullOrEmpty()) {
                        mutablePublications.postValue(
                            ResultInfo(
                                PublicationsDBHelper.getPublications(),
                                error,
                                false
                            )
                        )
                    } else {
                        // Items already on screen stay, with the error attached through
                        // continueWithError.
                        mutablePublications.postValue(mutablePublications.value.continueWithError(error))
                    }
                }
                .onSuccess { newItems ->
                    onUI {
                        // The value is set on the UI thread. For example, shown [a, b] plus page
                        // [b, c] gives [a, b, c] after distinct, while a reset gives just [b, c].
                        mutablePublications.value =
                            if (reset) ResultInfo.success(newItems)
                            else mutablePublications.value.continueWith { items ->
                                (items ?: emptyList()).plus(newItems).distinct()
                            }
                    }

                    // The next key is taken from the created field of these items, via extractor.
                    pagingConfig.onUpdate(newItems)

                    // updatePublications returns the ids of entries it dropped, and their files
                    // are deleted on the IO dispatcher.
                    onUI {
                        PublicationsDBHelper.updatePublications(newItems).let { removed ->
                            onIO(this@PublicationsViewModel) {
                                deletePublications(removed)
                            }
                        }
                    }
                }
        }
    }

    fun getPublicationById(id: Long, listener: (Result<Publication>) -> Unit) {
        onDefault(this) {
            // A failed request is passed to listener as a failure, so listener always receives the
            // outcome.
            val publication = Executor.publicationService.getPublicationBy(id)
                .executeAsResult()
                .mapCatching { it!! }

            // mapCatching turns a null body into a failure, and the listener runs on the UI
            // thread.
            onUI {
                listener.invoke(publication)
            }
        }
    }

    /**
     * Deletes only files in publicationsDirectory whose name equals one of the ids exactly. If
     * listFiles returns null, nothing is deleted.
     */
    internal fun deletePublications(idsToRemove: List<String>) {
        if (idsToRemove.isEmpty()) return
        publicationsDirectory.listFiles()?.forEach { file ->
            if (idsToRemove.any { file.name == it }) {
                file.delete()
            }
        }
    }

    /**
     * The statistic is sent off the main thread, and no result is reported back.
     */
    fun sendDetailStat(id: Long) {
        onDefault(this) {
            Stat.sendStat(Stat.Type.PUBLICATION, id)
        }
    }

    /** Executes the call; transport errors and unsuccessful responses become failures. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Call<T>.executeAsResult(): Result<T> = runCatching { execute() }.fold(
        onSuccess = { response ->
            if (response.isSuccessful) Result.success(response.body() as T)
            else Result.failure(HttpException(response))
        },
        onFailure = { Result.failure(it) }
    )

    class Factory(private val parentFile: File) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                // Reflection requires the requested ViewModel class to declare a constructor
                // taking exactly one File. Otherwise the exception is printed in debug builds and
                // rethrown.
                modelClass.getDeclaredConstructor(File::class.java).newInstance(parentFile)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) e.printStackTrace()
                throw e
            }
        }
    }
}

/*
 * Loads YouTube videos page by page into one appended LiveData list, from either the public or the
 * private source as chosen by reset, each with its own DatePagingConfig keyed by publishedAt.
 * reset clears the list, starts a new generation, resets both configs and fetches the first page;
 * later fetchVideos calls ask for the next page of the same source. A fetch started before the
 * latest reset updates neither the list nor the config once its page arrives. getVideoById is a
 * separate one-off lookup that reports through a callback.
 */
package hu.peltafen.onkormanyzatom.view.youtube_dodor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.postAdd
import retrofit2.HttpException

class YoutubeVideoDodorViewModel : ViewModel() {
    private val pagingConfig = DatePagingConfig<YoutubeVideo>(
        extractor = { it.publishedAt }
    )
    /**
     * Private videos page separately, so their key never mixes with the public key.
     */
    private val privateConfig = DatePagingConfig<YoutubeVideo>(
        extractor = { it.publishedAt }
    )
    private val mutableVideos: MutableLiveData<List<YoutubeVideo>> by lazy {
        MutableLiveData()
    }
    val videos: LiveData<List<YoutubeVideo>>
        get() = mutableVideos
    /**
     * Reports only the config of the source the last reset chose.
     */
    val hasMoreItems: Boolean
        get() = if (hasPrivate) privateConfig.hasMoreItems else pagingConfig.hasMoreItems

    private var hasPrivate = false

    @Volatile
    private var generation = 0

    fun reset(hasPrivate: Boolean) {
        // Assigning value directly requires the main thread. The list is emptied before the
        // configs reset, so old items never mix with the new mode's pages.
        mutableVideos.value = ArrayList()
        // A fetch captures the generation when it starts; if it was 3 and a reset made it 4
        // meanwhile, its page is dropped instead of landing in the new list.
        generation++
        this.hasPrivate = hasPrivate
        pagingConfig.reset()
        privateConfig.reset()
        fetchVideos()
    }

    fun fetchVideos() {
        if (hasPrivate) fetchPrivateVideos() else fetchYoutubeVideos()
    }

    private fun fetchYoutubeVideos() {
        if (!pagingConfig.hasMoreItems) return
        // Read on the calling thread before the background work starts, so it names the generation
        // the request belongs to.
        val fetchGeneration = generation
        onDefault {
            val result =
                runCatching { Executor.youtubeVideoService.getYoutubeVideos(pagingConfig.limit, pagingConfig.key).execute() }
            // Every failed path still calls postAdd with an empty list, so observers get a
            // response for each fetch.
            if (result.isFailure) mutableVideos.postAdd(emptyList())
            // A stale page posts nothing: return@also still yields the non-null body, so the elvis
            // fallback does not run.
            result.getOrNull()?.also { response ->
                if (response.isSuccessful) response.body()?.also { reports ->
                    if (fetchGeneration != generation) return@also
                    // The config is updated from the page before the page is posted to the list.
                    pagingConfig.onUpdate(reports)
                    mutableVideos.postAdd(reports)
                } ?: mutableVideos.postAdd( emptyList()) else mutableVideos.postAdd(emptyList())
            }
        }
    }

    private fun fetchPrivateVideos() {
        if (!privateConfig.hasMoreItems) return
        val fetchGeneration = generation
        onDefault {
            val result =
                runCatching { Executor.youtubeVideoService.getYoutubePrivateVideos(privateConfig.limit, privateConfig.key).execute() }
            if (result.isFailure) mutableVideos.postAdd(emptyList())
            result.getOrNull()?.also { response ->
                if (response.isSuccessful) response.body()?.also { reports ->
                    if (fetchGeneration != generation) return@also
                    privateConfig.onUpdate(reports)
                    mutableVideos.postAdd(reports)
                }  ?: mutableVideos.postAdd(emptyList()) else mutableVideos.postAdd(emptyList())
            }
        }
    }

    /**
     * The listener runs on the UI thread with a success, or with a failure for network errors,
     * error responses and empty bodies.
     */
    fun getVideoById(id:Long, listener: (result: Result<YoutubeVideo>) -> Unit) {
        onDefault {
            val result =
                runCatching { Executor.youtubeVideoService.getYoutubeVideoBy(id).execute() }
            result.getOrNull()?.also { response ->
                if (response.isSuccessful) response.body()?.also { video ->
                    onUI { listener(Result.success(video)) }
                } ?: onUI { listener(Result.failure(IllegalStateException("Empty response body"))) } else onUI { listener(Result.failure(HttpException(response))) }
            }
            // getOrNull is null on failure, so exactly one of this line and the response branch
            // calls the listener.
            result.exceptionOrNull()?.also { error -> onUI { listener(Result.failure(error)) } }
        }
    }
}

package hu.peltafen.onkormanyzatom.view.youtube_video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.postAdd

class YoutubeVideoViewModel: ViewModel() {

    /**
     * Public and private videos page independently, so each source keeps its own cursor; both are
     * keyed by publishedAt.
     */
    private val pagingConfig = DatePagingConfig { item: YoutubeVideo -> item.publishedAt }
    private val privateConfig = DatePagingConfig { item: YoutubeVideo -> item.publishedAt }

    /**
     * The first read of videos, through getVideos, starts loading the first page.
     */
    private val videos: MutableLiveData<List<YoutubeVideo>> by lazy {
        MutableLiveData<List<YoutubeVideo>>().also { fetchVideos() }
    }

    fun getVideos(): LiveData<List<YoutubeVideo>> = videos

    /**
     * A source is not asked again while its page is on its way: the other source's page ends the
     * list's loading first, and the same key would be asked twice.
     */
    @Volatile
    private var youtubeLoading = false
    @Volatile
    private var privateLoading = false
    /**
     * The private cursor counts only when private videos are enabled.
     */
    val hasMoreItems
        get() = if(ConfigDBHelper.hasPrivateVideos) pagingConfig.hasMoreItems || privateConfig.hasMoreItems else pagingConfig.hasMoreItems

    fun reset() {
        // The list is emptied and both cursors are reset before fetching, so the reload replaces
        // what was shown and uses the reset keys.
        videos.value = emptyList()
        youtubeLoading = false
        privateLoading = false
        pagingConfig.reset()
        privateConfig.reset()
        fetchVideos()
    }

    fun fetchVideos() {
        fetchYoutubeVideos()
        if (ConfigDBHelper.hasPrivateVideos) fetchPrivateVideos()
    }

    private fun fetchYoutubeVideos() {
        // Like the private source, the public one is skipped once its cursor reports no more items.
        if (youtubeLoading || !pagingConfig.hasMoreItems) return
        youtubeLoading = true
        onDefault {
            Executor.youtubeVideoService.getYoutubeVideos(pagingConfig.limit, pagingConfig.key).runCatching {
                execute()
            }.onFailure {
                // Failures, error responses and null bodies still post an empty list, so every
                // request posts once.
                videos.postAdd(emptyList())
            }.onSuccess {
                when(it.isSuccessful) {
                    false -> videos.postAdd(emptyList())
                    true -> {
                        it.body().let {
                            if(it != null) {
                                // The cursor advances only on a non-null body, so a failed page is
                                // requested again.
                                pagingConfig.onUpdate(it)
                                videos.postAdd(it)
                            } else videos.postAdd(emptyList())
                        }
                    }
                }
            }
            youtubeLoading = false
        }
    }

    private fun fetchPrivateVideos() {
        // The private source is skipped once its cursor reports no more items.
        if (privateLoading) return
        privateLoading = privateConfig.hasMoreItems
        if(privateConfig.hasMoreItems) onDefault {
            Executor.youtubeVideoService.getYoutubePrivateVideos(privateConfig.limit, privateConfig.key).runCatching {
                execute()
            }.onFailure {
                videos.postAdd(emptyList())
            }.onSuccess {
                when(it.isSuccessful) {
                    false -> videos.postAdd(emptyList())
                    true -> {
                        it.body().let {
                            if(it != null) {
                                privateConfig.onUpdate(it)
                                videos.postAdd(it)
                            } else videos.postAdd(emptyList())
                        }
                    }
                }
            }
            privateLoading = false
        }
    }
}

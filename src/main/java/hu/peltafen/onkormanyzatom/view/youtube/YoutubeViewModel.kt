/*
 * Loads YouTube videos page by page, either from a channel search or from a playlist, and exposes
 * them as LiveData. The LiveData is created lazily, and its first read starts the first fetch.
 * Each fetch records Crashlytics keys, runs a blocking Retrofit call inside onDefault, updates the
 * shared paging config and hands the page to postAdd. reset clears paging and the list before
 * fetching again, and the nested Factory builds the model from its three constructor arguments.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys

import hu.peltafen.onkormanyzatom.data.model.youtube.SnippetWithId
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubePlaylistItem
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeResponse
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeSearchItem
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.YoutubePagingConfig
import hu.peltafen.onkormanyzatom.util.now
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.postAdd

import kotlin.Lazy

import retrofit2.Call

class YoutubeViewModel(
    private val isChannel: Boolean,
    private val id: String,
    private val apiKey: String
) : ViewModel() {

    private val pagingConfig: YoutubePagingConfig =
        YoutubePagingConfig()

    /**
     * Read live from the paging config, so it reflects the last successful response.
     */
    val hasMoreItems: Boolean
        get() = pagingConfig.hasMoreItems

    //region Videos
    private val videosDelegate: Lazy<MutableLiveData<List<SnippetWithId>>> = lazy {
        // Creating the LiveData starts the first fetch, so observing videos is enough to begin
        // loading.
        MutableLiveData<List<SnippetWithId>>().also { fetchVideos() }
    }
    private val mutableVideos: MutableLiveData<List<SnippetWithId>> by videosDelegate
    val videos: LiveData<List<SnippetWithId>>
        get() = mutableVideos

    fun reset() {
        pagingConfig.reset("")
        // The check avoids creating the LiveData just to clear it, because that would run the lazy
        // initializer and fetch once there as well as on the next line.
        if (videosDelegate.isInitialized()) mutableVideos.value = emptyList()
        fetchVideos()
    }

    fun fetchVideos() {
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("last_called_endpoint", "https://www.googleapis.com")
            key("last_called_time", now)
        }
        // Channels use the search endpoint ordered by "date", while playlists use playlistItems
        // with "snippet,status".
        if (isChannel) fetchChannel() else fetchPlayList()
    }

    private fun fetchChannel() {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("last_called_method", "youtube/v3/search")

        onDefault(this) {
            val call: Call<YoutubeResponse<YoutubeSearchItem>> =
                Executor.googleApisService.getYoutubeChannel(apiKey, id, "snippet", "date", pagingConfig.limit, pagingConfig.key ?: "")
            // A failed call or an unsuccessful response is handled as an empty page
            val handle = { response: YoutubeResponse<YoutubeSearchItem>? ->
                if (response != null) {
                    // Paging state is updated before the items are posted, and on a null response
                    // it is left unchanged, so hasMoreItems keeps its previous value.
                    pagingConfig.onUpdate(response)
                    mutableVideos.postAdd(response.items)
                } else {
                    // postAdd is still called, with an empty list, rather than skipping the
                    // update.
                    mutableVideos.postAdd(emptyList())
                }
            }
            // execute blocks and may throw; exceptions go to onFailure, while non-2xx responses
            // reach onSuccess and become null.
            runCatching { call.execute() }
                .onFailure { handle(null) }
                .onSuccess { response -> handle(if (response.isSuccessful) response.body() else null) }
        }
    }

    private fun fetchPlayList() {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("last_called_method", "youtube/v3/playlistItems")

        onDefault(this) {
            val call: Call<YoutubeResponse<YoutubePlaylistItem>> =
                Executor.googleApisService.getYoutubePlaylist(apiKey, id, "snippet,status", pagingConfig.limit, pagingConfig.key ?: "")
            // A failed call or an unsuccessful response is handled as an empty page
            val handle = { response: YoutubeResponse<YoutubePlaylistItem>? ->
                if (response != null) {
                    // Same order as the channel path: paging state first, then the items.
                    pagingConfig.onUpdate(response)
                    mutableVideos.postAdd(response.items)
                } else {
                    mutableVideos.postAdd(emptyList())
                }
            }
            runCatching { call.execute() }
                .onFailure { handle(null) }
                .onSuccess { response -> handle(if (response.isSuccessful) response.body() else null) }
        }
    }
    //endregion

    /**
     * Creates the view model with its constructor arguments.
     */
    class Factory(private val isChannel: Boolean, private val id: String, private val apiKey: String) : ViewModelProvider.Factory {
        /**
         * The reflective lookup needs a (boolean, String, String) constructor; any class without
         * one makes getDeclaredConstructor throw NoSuchMethodException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass
                .getDeclaredConstructor(Boolean::class.java, String::class.java, String::class.java)
                .newInstance(isChannel, id, apiKey)
        }
    }
}

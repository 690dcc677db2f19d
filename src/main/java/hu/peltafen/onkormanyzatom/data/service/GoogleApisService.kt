/*
 * Retrofit calls that list the YouTube search results of a channel and the items of a playlist.
 * Each caller supplies the API key, the part list and a page token. Both calls answer with a
 * YoutubeResponse page of their own item type.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubePlaylistItem
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeResponse
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeSearchItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * YouTube Data API v3, on google_apis_base_url.
 */
interface GoogleApisService {
    /**
     * pageToken is a non-null String, so Retrofit sends it on every request.
     */
    @GET("youtube/v3/search")
    fun getYoutubeChannel(
        @Query("key") key: String,
        @Query("channelId") channelId: String,
        @Query("part") part: String,
        @Query("order") order: String,
        @Query("maxResults") maxResults: Int,
        @Query("pageToken") pageToken: String
    ): Call<YoutubeResponse<YoutubeSearchItem>>

    @GET("youtube/v3/playlistItems")
    fun getYoutubePlaylist(
        @Query("key") key: String,
        @Query("playlistId") playlistId: String,
        @Query("part") part: String,
        @Query("maxResults") maxResults: Int,
        @Query("pageToken") pageToken: String
    ): Call<YoutubeResponse<YoutubePlaylistItem>>
}

/*
 * Retrofit endpoints for video lists and single videos. The list calls page with limit and an
 * optional from value, which Retrofit leaves out of the URL when null.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface YoutubeVideoService {

    @GET("api/v2.4/youtube/private-videos")
    fun getYoutubePrivateVideos(@Query("limit") limit: Int, @Query("from") from: Long?): Call<List<YoutubeVideo>>


    @GET("api/v2.4/youtube/private-videos/{id}")
    fun getYoutubeVideoBy(@Path("id") id: Long): Call<YoutubeVideo>

    @GET("api/v2.4/youtube/videos")
    fun getYoutubeVideos(@Query("limit") limit: Int, @Query("from") from: Long?): Call<List<YoutubeVideo>>
}

package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Gallery
import hu.peltafen.onkormanyzatom.data.model.Images
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GalleryService {
    /**
     * Pages by page number; a null categoryId asks for the images of every gallery.
     */
    @GET("api/v2.4/galleries/images")
    fun getGalleryImages(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("categoryId") categoryId: Long?
    ): Call<Images>

    @GET("api/v2.4/galleries")
    fun getGalleries(): Call<List<Gallery>>
}

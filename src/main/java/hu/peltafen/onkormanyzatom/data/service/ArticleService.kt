/*
 * Retrofit calls for traffic info articles and article categories. The list call pages by date,
 * and a null from leaves the from query parameter out of the request.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Article
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleService {
    @GET("api/v2.4/traffic-info")
    fun getAllTrafficInfo(
        @Query("from") from: Long?,
        @Query("limit") limit: Int
    ): Call<List<Article>>

    @GET("api/v2.4/traffic-info/{id}")
    fun getTrafficInfoBy(@Path("id") id: Long): Call<Article?>

    @GET("api/v2.4/articles/categories")
    fun getArticleCategories(): Call<List<Article.Category>>
}

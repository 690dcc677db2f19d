package hu.peltafen.onkormanyzatom.data.service

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProblemService {
    /**
     * data is the ProblemReportParams JSON; images are the "image[]" parts, none or several.
     */
    @Multipart
    @POST("api/v2.4/problems")
    fun reportProblem(
        @Part data: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Call<Void>
}

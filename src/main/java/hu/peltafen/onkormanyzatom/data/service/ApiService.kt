/*
 * Declares the Retrofit calls to the municipality backend. All calls but the file download are
 * POSTs to the same mobile-ws/v2.4 path with identical fixed headers, so the server can only tell
 * them apart by the caller-supplied MIGZ header and the body, which is mostly an Rpc envelope with
 * typed params. Each reply is decoded into an RpcResponse wrapping the typed result. Methods only
 * build a Call: nothing is sent until the caller runs execute() or enqueue(), and a Call runs
 * once, so a retry needs clone().
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

@Suppress("DEPRECATION")
interface ApiService {

    /**
     * The same four headers are repeated on every JSON method; APPLATFORM and SGID are sent with
     * fixed values, so changing either means editing each method. This call returns one
     * MunicipalityData.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    /**
     * The path is relative, so it resolves against the base URL configured where the Retrofit
     * instance is built.
     */
    @POST("mobile-ws/v2.4")
    fun getSelfGovernmentData(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<MunicipalityData>>

    /**
     * Rpc<Any> leaves the params open: the caller passes whatever the configured converter can
     * serialize. The result is a list of Notification.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getNotifications(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Notification>>>

    /**
     * Unlike the Rpc-typed calls, the body is a bare Any, so the caller builds the whole request
     * object itself; the reply is an RpcResponse holding a Boolean.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun deleteNotification(
        @Header(value = "MIGZ") migz: String,
        @Body body: @JvmSuppressWildcards Any
    ): Call<RpcResponse<Boolean>>


    /**
     * Sends NotificationsParams and gets back a NotificationResult rather than a Boolean.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun setNotifications(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<NotificationsParams>
    ): Call<RpcResponse<NotificationResult>>

    /**
     * Sends UpdateProfileParams; the reply carries a UserResponse.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun updateProfile(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<UpdateProfileParams>
    ): Call<RpcResponse<UserResponse>>

    @Deprecated("")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun regEmailMessage(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<Boolean>>

    /**
     * Open Rpc<Any> params like the other calls of that form; the reply is a List of
     * ProblemCategory.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getProblemCategories(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<ProblemCategory>>>

    /**
     * Weather comes back as a single object, not a list.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getWeather(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<Weather>>

    /**
     * JSON variant of reportProblem; Kotlin picks between this and the multipart overload by
     * argument types, ProblemParams here versus two parts below.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun reportProblem(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<ProblemParams>
    ): Call<RpcResponse<Boolean>>


    @Multipart
    @Headers("Accept: application/json", "APPLATFORM: 2", "SGID: 46")
    @POST("mobile-ws/v2.4")
    fun reportProblem(
        @Header(value = "MIGZ") migz: String,
        @Part data: MultipartBody.Part,
        @Part image: MultipartBody.Part
    ): Call<RpcResponse<Boolean>>

    /**
     * Takes CoordParams and returns a Problems object rather than a list.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getProblems(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<CoordParams>
    ): Call<RpcResponse<Problems>>


    /**
     * Sends ConnectProblemParams; the reply holds only a Boolean.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun connectProblem(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<ConnectProblemParams>
    ): Call<RpcResponse<Boolean>>

    /**
     * Same header set as the others, written on fewer lines. GetByUserIdParams also drives the
     * article, event, city card and questionnaire lookups below.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json", "APPLATFORM: 2", "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getProblemById(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<GetByUserIdParams>
    ): Call<RpcResponse<Problem>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getArticleById(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<GetByUserIdParams>
    ): Call<RpcResponse<Article>>

    /**
     * Categories use the nested Article.Category type.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getArticleCategories(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Article.Category>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getInformation(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Information>>>

    /**
     * Looks one event up by GetByUserIdParams; the reply is a single Event.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getEventById(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<GetByUserIdParams>
    ): Call<RpcResponse<Event>>

    /**
     * Takes open params, unlike getAllEvents, which sends EventsParams; both return lists of
     * Event.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getMyEvents(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Event>>>


    /**
     * Pages with DatePaging, whereas articles and publications use Paging.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getGalleries(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<DatePaging>
    ): Call<RpcResponse<List<Image>>>

    /**
     * getCityCards returns a list of cards; getCityCard below fetches one by GetByUserIdParams.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getCityCards(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<CityCard>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getCityCard(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<GetByUserIdParams>
    ): Call<RpcResponse<CityCard>>


    /**
     * Sends StatsParams; only a Boolean comes back.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json", "APPLATFORM: 2", "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun stat(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<StatsParams>
    ): Call<RpcResponse<Boolean>>

    /**
     * Sends Paging params; the reply is a List of Article.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getAllArticles(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Paging>
    ): Call<RpcResponse<List<Article>>>

    /**
     * Publications page with the same Paging type as articles.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getAllPublications(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Paging>
    ): Call<RpcResponse<List<Publication>>>

    /**
     * Sends EventsParams and returns a List of Event.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getAllEvents(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<EventsParams>
    ): Call<RpcResponse<List<Event>>>

    /**
     * Changing an event's status returns a list of Event, not a Boolean.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun setEventStatus(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<EventStatusParams>
    ): Call<RpcResponse<List<Event>>>

    /**
     * Questionnaires are listed with open params; a single one is fetched by the next method.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getQuestionnaires(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Questionnaire>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getQuestionnaireById(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<GetByUserIdParams>
    ): Call<RpcResponse<Questionnaire>>

    /**
     * Answers go up as SendQuestionnaireParams; the reply is a Boolean.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun submitQuestionAnswers(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<SendQuestionnaireParams>
    ): Call<RpcResponse<Boolean>>

    /**
     * Votes are sent as VoteParams with a Boolean reply.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun voteModule(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<VoteParams>
    ): Call<RpcResponse<Boolean>>

    /**
     * Takes QuestionsParams and returns a List of Question.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getQuestions(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<QuestionsParams>
    ): Call<RpcResponse<List<Question>>>


    /**
     * The points and adventures calls use the types from the adventure model package.
     */
    @Deprecated("")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getPoints(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<GetPointsParams>
    ): Call<RpcResponse<List<Point>>>

    @Deprecated("")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun getAdventures(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Adventure>>>


    /**
     * Sends CompletedPointParams and returns a Boolean.
     */
    @Deprecated("")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun completePoint(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<CompletedPointParams>
    ): Call<RpcResponse<Boolean>>

    /**
     * Sends ChangePassParams and returns a Boolean.
     */
    @Deprecated("")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun changePassword(
        @Header(value = "MIGZ") migz: String,
        @Body body: Rpc<ChangePassParams>
    ): Call<RpcResponse<Boolean>>

    /**
     * Like deleteNotification, this takes a bare Any body instead of an Rpc envelope.
     */
    @Deprecated("")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 46"
    )
    @POST("mobile-ws/v2.4")
    fun forgottenPassword(
        @Header(value = "MIGZ") migz: String,
        @Body body: @JvmSuppressWildcards Any
    ): Call<RpcResponse<Boolean>>

    @Streaming
    @GET
    fun downloadFile(@Url url: String?): Call<ResponseBody>
}

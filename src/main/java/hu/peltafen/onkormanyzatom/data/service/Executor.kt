/*
 * Builds one shared OkHttpClient and hands out Retrofit service proxies that all use it. setup
 * creates the client with a disk cache, header and token interceptors and 60-second timeouts.
 * retrofit and retrofitForQuestionnaire wrap that client with a Gson converter for a given base
 * URL. Each service property builds its proxy on first access, so setup must have run before any
 * of them is read.
 */
package hu.peltafen.onkormanyzatom.data.service

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.util.calculateDiskCacheSize
import hu.peltafen.onkormanyzatom.util.cacheDir
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Executor {
    private const val PICASSO_CACHE = "picasso-cache"
    private const val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024L // 5MB
    private const val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024L // 50MB

    /**
     * Must run before any service is touched. Calling it again swaps in a new client, but services
     * already created keep the client they were built with; only osmService picks up the new one.
     */
    fun setup(context: Context) {
        val cacheDir = context.cacheDir(PICASSO_CACHE)
        // The size is computed for this directory within the 5 MB and 50 MB limits passed in.
        val cacheSize = calculateDiskCacheSize(cacheDir, MIN_DISK_CACHE_SIZE, MAX_DISK_CACHE_SIZE)
        val cache = Cache(cacheDir, cacheSize)

        // Application interceptors run in the order they are added, so in debug builds the logging
        // interceptor, added last, logs each request as the three earlier ones left it.
        client = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(CrashlyticsInterceptor())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(DefaultHeaderInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .let {
                if (BuildConfig.DEBUG) {
                    it.addInterceptor(
                        HttpLoggingInterceptor().apply {
                            // BODY logs headers and full bodies of both requests and responses.
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                    )
                } else {
                    it
                }
            }
            .build()
    }

    /**
     * Set only by setup; reading it directly before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: OkHttpClient

    fun retrofit(url: String): Retrofit {
        // Stops a Retrofit from being built before setup. Inside a lazy property the exception
        // propagates and the property stays uninitialized, so an access after setup tries again.
        if (!(::client.isInitialized)) throw IllegalArgumentException("Client not initialized")

        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(url)
            .build()
    }

    fun retrofitForQuestionnaire(url: String): Retrofit {
        if (!(::client.isInitialized)) throw IllegalArgumentException("Client not initialized")

        // A separate Gson in which Questionnaire values are parsed by QuestionnaireDeserializer;
        // other types keep Gson's default handling.
        val questionnaireDeserializer =
            GsonBuilder()
                .registerTypeAdapter(
                    Questionnaire::class.java,
                    QuestionnaireDeserializer()
                )
                .create()

        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(questionnaireDeserializer)
            )
            .baseUrl(url)
            .build()
    }

    /**
     * The backend's address: BuildConfig.base_url, unless the system property
     * onkormanyzatom.base_url names another one (runs against a local stand-in server set it).
     */
    private val baseUrl: String
        get() = System.getProperty("onkormanyzatom.base_url") ?: BuildConfig.base_url

    /**
     * Each lazy service reads baseUrl only once, on first access, so setting the system property
     * later has no effect on services already created.
     */
    val apiService: ApiService by lazy {
        retrofit(baseUrl).create(ApiService::class.java)
    }

    val apiServiceV2: ApiServiceV2 by lazy {
        retrofit(baseUrl).create(ApiServiceV2::class.java)
    }

    val authService: AuthService by lazy {
        retrofit(baseUrl).create(AuthService::class.java)
    }

    val userService: UserService by lazy {
        retrofit(baseUrl).create(UserService::class.java)
    }

    val articleService: ArticleService by lazy {
        retrofit(baseUrl).create(ArticleService::class.java)
    }

    val eventService: EventService by lazy {
        retrofit(baseUrl).create(EventService::class.java)
    }

    val publicationService: PublicationService by lazy {
        retrofit(baseUrl).create(PublicationService::class.java)
    }

    val galleryService: GalleryService by lazy {
        retrofit(baseUrl).create(GalleryService::class.java)
    }

    val smartMapService: SmartMapService by lazy {
        retrofit(baseUrl).create(SmartMapService::class.java)
    }

    val informationService: InformationService by lazy {
        retrofit(baseUrl).create(InformationService::class.java)
    }

    val notificationService: NotificationService by lazy {
        retrofit(baseUrl).create(NotificationService::class.java)
    }

    val problemService: ProblemService by lazy {
        retrofit(baseUrl).create(ProblemService::class.java)
    }

    val youtubeVideoService: YoutubeVideoService by lazy {
        retrofit(baseUrl).create(YoutubeVideoService::class.java)
    }

    val adventuresService: AdventureService by lazy {
        retrofit(baseUrl).create(AdventureService::class.java)
    }

    val questionnaireListService: QuestionnaireService by lazy {
        retrofit(baseUrl).create(QuestionnaireService::class.java)
    }

    /**
     * Same interface as questionnaireListService, but any Questionnaire in a response goes through
     * the custom deserializer.
     */
    val questionnaireService: QuestionnaireService by lazy {
        retrofitForQuestionnaire(baseUrl).create(QuestionnaireService::class.java)
    }

    val cityCardService: CityCardService by lazy {
        retrofit(baseUrl).create(CityCardService::class.java)
    }

    val googleApisService: GoogleApisService by lazy {
        retrofit(BuildConfig.google_apis_base_url).create(GoogleApisService::class.java)
    }

    /**
     * A getter, not lazy: every read builds a new Retrofit and proxy around the current client.
     */
    val osmService: OsmService get() = retrofit(BuildConfig.osm_base_url).create(OsmService::class.java)

    val utilityService: UtilityService by lazy {
        retrofit(baseUrl).create(UtilityService::class.java)
    }

    val helpYouService: HelpYouService by lazy {
        retrofit(baseUrl).create(HelpYouService::class.java)
    }

    val representativeService: RepresentativeMapService by lazy {
        retrofit(baseUrl).create(RepresentativeMapService::class.java)
    }

    /**
     * Default Gson shared by every retrofit call, created on first use.
     */
    private val gson: Gson by lazy { GsonBuilder().create() }
}

/*
 * Fetches utility notifications from the backend and exposes them as LiveData in one of two views:
 * all items sorted by id descending, or only items marked interesting. The first access to the
 * LiveData starts a background fetch through onDefault, and loadUtilityNotifications runs the
 * Retrofit call synchronously on that thread. On a 20006 or 401 service error, refreshThenRetry
 * refreshes the token and retries a clone of the call. Each outcome goes through publish, which
 * rebuilds both cached lists and posts the one that requiredType selects, while
 * getPublicUtilityById answers a single lookup through a callback instead.
 */
package hu.peltafen.onkormanyzatom.view.utility_notifications

import androidx.annotation.IntDef
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.ServiceError
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

class UtilityNotificationsViewModel : ViewModel() {
    /**
     * Lint uses this to restrict requiredType to the two constants in the companion object.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(ALL_ITEMS, AFFECTED_ITEMS)
    private annotation class ItemType

    /**
     * The also block runs once, when the LiveData is first accessed, so the first fetch starts at
     * that moment and its result is posted into this same LiveData.
     */
    private val mutableUtilities by lazy {
        MutableLiveData<Result<List<UtilityNotification>>>().also { fetchUtilityNotifications() }
    }

    /**
     * Null until publish runs for the first time; after that publish always sets both lists, even
     * after a failure.
     */
    private var allItems: List<UtilityNotification>? = null
    private var affectedItems: List<UtilityNotification>? = null

    /**
     * Selects which cached list publish and the require methods post; it starts on ALL_ITEMS.
     */
    @ItemType
    private var requiredType: Int = ALL_ITEMS

    val utilities: LiveData<Result<List<UtilityNotification>>>
        get() = mutableUtilities

    @Synchronized
    fun requireAll() {
        // A fetch is started when nothing is cached yet, and its publish posts again later.
        if (allItems == null) {
            fetchUtilityNotifications()
        }
        // When this view is already selected nothing is reposted, so observers keep the current
        // value, even if that value is a failure.
        if (requiredType == ALL_ITEMS) {
            return
        }

        requiredType = ALL_ITEMS
        // Posts the cache if there is one, otherwise an empty list until the fetch publishes.
        mutableUtilities.postValue(Result.success(allItems.orEmpty()))
    }

    @Synchronized
    fun requireAffected() {
        // Works like requireAll, but checks and posts the filtered list.
        if (affectedItems == null) {
            fetchUtilityNotifications()
        }
        if (requiredType == AFFECTED_ITEMS) {
            return
        }

        requiredType = AFFECTED_ITEMS
        mutableUtilities.postValue(Result.success(affectedItems.orEmpty()))
    }

    fun fetchUtilityNotifications() {
        onDefault {
            loadUtilityNotifications()
        }
    }

    @WorkerThread
    private suspend fun loadUtilityNotifications() {
        // The Call object is kept so that refreshThenRetry can clone it for the retry.
        val getUtilityNotifications = Executor.utilityService.getUtilityNotifications()
        runCatching { getUtilityNotifications.execute() }
            .onSuccess {
                // A non-2xx response is wrapped in an HttpException so getError can read a
                // ServiceError; if there is none, the HttpException itself is published.
                if (!it.isSuccessful) {
                    val httpException = HttpException(it)
                    val serviceError = httpException.getError()
                    if (serviceError != null) {
                        // 20006 and 401 mean the access token has to be refreshed
                        return when (serviceError.code) {
                            20006,
                            401 -> refreshThenRetry(
                                serviceError,
                                getUtilityNotifications
                            )

                            else -> publish(Result.failure(serviceError))
                        }
                    }
                    return publish(Result.failure(httpException))
                }
                publish(Result.success(it.body()))
            }
            .onFailure { throwable ->
                val httpException = throwable as? HttpException
                val serviceError = httpException?.getError()
                if (serviceError != null) {
                    return when (serviceError.code) {
                        20006,
                        401 -> refreshThenRetry(
                            serviceError,
                            getUtilityNotifications
                        )

                        else -> publish(Result.failure(serviceError))
                    }
                }
                return publish(Result.failure(throwable))
            }
    }

    @WorkerThread
    private suspend fun refreshThenRetry(
        serviceError: ServiceError,
        getUtilityNotifications: Call<List<UtilityNotification>>
    ) {
        val refreshTokenCall = Executor.authService.refreshToken(
            RefreshTokenParams(
                deviceId,
                UserDBHelper.refreshToken.orEmpty()
            )
        )
        runCatching { refreshTokenCall.execute() }
            .onSuccess {
                if (!it.isSuccessful) {
                    // A failed refresh publishes the original serviceError rather than the refresh
                    // error, so observers see why the first request failed.
                    return publish(Result.failure(serviceError))
                }
                val result = Result.success(it.body())
                // The refreshed token is passed to UserDBHelper on the UI thread.
                onUI { result.getOrNull()?.let(UserDBHelper::onTokenRefreshed) }

                // A Retrofit call can only be executed once, so the retry runs on a copy
                runCatching { getUtilityNotifications.clone().execute() }
                    .onSuccess {
                        if (!it.isSuccessful) {
                            // The retry gets no second refresh: a failing retried response is
                            // published as it is.
                            publish(Result.failure(HttpException(it)))
                            return
                        }
                        publish(Result.success(it.body()))
                    }
                    .onFailure { throwable ->
                        publish(Result.failure(throwable))
                    }
            }
            .onFailure {
                return publish(Result.failure(serviceError))
            }
    }

    @WorkerThread
    @Synchronized
    private fun publish(result: Result<List<UtilityNotification>?>) {
        // For a failure getOrNull is null, so both caches become empty lists.
        val items = result.getOrNull().orEmpty()
        // For example, ids 3, 7, 5 become 7, 5, 3; affectedItems keeps the server order.
        allItems = items.sortedByDescending { it.id }
        affectedItems = items.filter(UtilityNotification::interesting)
        // A success shows the list of the chosen view.
        mutableUtilities.postValue(result.map {
            // For a failure, map leaves the result unchanged, so the error is posted as it is.
            if (requiredType == AFFECTED_ITEMS) affectedItems.orEmpty() else allItems.orEmpty()
        })
    }

    /**
     * Uses neither the shared LiveData nor the caches: the result reaches only the listener, and
     * always on the UI thread.
     */
    fun getPublicUtilityById(id: Long, listener: (Result<UtilityNotification>) -> Unit) {
        onDefault {
            val getUtilityNotificationsBy =
                Executor.utilityService.getUtilityNotificationsBy(id)
            runCatching { getUtilityNotificationsBy.execute() }
                .onSuccess {
                    // On an unsuccessful response, a null body or a thrown error, the listener
                    // receives a failure.
                    if (!it.isSuccessful) {
                        val httpException = HttpException(it)
                        onUI { listener(Result.failure(httpException)) }
                        return@onDefault
                    }
                    val utilityNotification = it.body() ?: run {
                        onUI { listener(Result.failure(IllegalStateException("Empty response body"))) }
                        return@onDefault
                    }

                    onUI { listener(Result.success(utilityNotification)) }
                }
                .onFailure { throwable ->
                    onUI { listener(Result.failure(throwable)) }
                }
        }
    }

    companion object {
        /**
         * These values only have to differ from each other, because requiredType is compared with
         * them directly.
         */
        private const val ALL_ITEMS = 0
        private const val AFFECTED_ITEMS = 1
    }
}

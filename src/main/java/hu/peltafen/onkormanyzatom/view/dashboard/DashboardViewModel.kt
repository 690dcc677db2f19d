package hu.peltafen.onkormanyzatom.view.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.database.WeatherDBHelper
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.service.CardSubscription
import hu.peltafen.onkormanyzatom.data.service.EmptyMigzRpc
import hu.peltafen.onkormanyzatom.data.service.UpdateNotificationParams
import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import hu.peltafen.onkormanyzatom.util.apiService
import hu.peltafen.onkormanyzatom.util.notificationService
import hu.peltafen.onkormanyzatom.util.now
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.userRequest
import hu.peltafen.onkormanyzatom.view.notifications.AppendSortedToPrevious
import hu.peltafen.onkormanyzatom.view.notifications.NotificationSentComparator

/**
 * Shared by MainActivity, the dashboard and the notification list: the dashboard's notifications
 * and weather, and the paged notification history.
 */
class DashboardViewModel : ViewModel() {

    val dashboardNotifications = MutableLiveData<MutableList<Notification>>()

    val weather = MutableLiveData<Weather>()

    private val pagingConfig = DatePagingConfig(extractor = SentTimestampSelector)

    /**
     * The first read starts loading the first page.
     */
    val notifications: MutableLiveData<List<Notification>> by lazy {
        MutableLiveData<List<Notification>>().also { fetchNotifications() }
    }

    val hasMoreItems: Boolean
        get() = pagingConfig.hasMoreItems

    init {
        fetchDashboardData()
    }

    fun fetchDashboardData() {
        onDefault { DashboardNotificationRefreshTask(this@DashboardViewModel).run() }
        onDefault { WeatherRefreshTask(this@DashboardViewModel).run() }
    }

    /**
     * The newest notifications, newest first. A failed load clears the list, so the dashboard
     * collapses its notification bar.
     */
    suspend fun refreshDashboardNotifications() {
        userRequest(notificationsCall(now, pagingConfig.limit))
            .onSuccess { PublishNotificationsTask(this, it.sortedWith(NewestFirstNotificationComparator())).run() }
            .onFailure { ClearNotificationsTask(this).run() }
    }

    /**
     * The stored weather is shown at once and replaced by the downloaded one, which is also stored.
     */
    suspend fun refreshWeather() {
        WeatherDBHelper.getWeather()?.let { weather.postValue(it) }
        val rpc = EmptyMigzRpc("getWeather")
        runCatching { apiService.getWeather(rpc.hash, rpc.rpc).execute().body()?.result }
            .getOrNull()
            ?.let {
                WeatherUpdateTask(it).run()
                weather.postValue(it)
            }
    }

    fun reset() {
        pagingConfig.reset()
        fetchNotifications(reset = true)
    }

    /**
     * Loads the next page of the history. Pages are appended below the loaded items; a failure
     * posts the current list again, so the list screen stops loading.
     */
    fun fetchNotifications(reset: Boolean = false) {
        onDefault {
            userRequest(notificationsCall(pagingConfig.key, pagingConfig.limit))
                .onSuccess { list ->
                    pagingConfig.onUpdate(list)
                    notifications.postValue(
                        if (reset) list.sortedWith(NotificationSentComparator())
                        else AppendSortedToPrevious(list)(notifications.value)
                    )
                }
                .onFailure { notifications.postValue(notifications.value) }
        }
    }

    fun getNotificationBy(id: Long, listener: (Notification) -> Unit) {
        onDefault {
            userRequest(notificationService.getNotificationBy(id)).onSuccess { onUI { listener(it) } }
        }
    }

    /**
     * Marks the notification read, on the server for a logged-in user and in the loaded lists.
     */
    fun updateNotification(id: Long) {
        dashboardNotifications.value?.filter { it.id == id }?.forEach { it.viewed = true }
        notifications.value?.filter { it.id == id }?.forEach { it.viewed = true }
        if (!UserDBHelper.isLoggedIn()) return
        onDefault { userRequest(notificationService.updateNotification(id, UpdateNotificationParams(true))) }
    }

    /**
     * Removes the notification from the dashboard and the history; a logged-in user's copy is
     * deleted on the server too.
     */
    fun deleteNotification(item: Notification) {
        dashboardNotifications.value?.let { list ->
            PublishNotificationsTask(this, list.filter { it.id != item.id }).run()
        }
        notifications.value?.let { list -> notifications.postValue(list.filter { it.id != item.id }) }
        if (!UserDBHelper.isLoggedIn()) return
        onDefault { userRequest(notificationService.deleteNotification(item.id)) }
    }

    /**
     * A subscription counts as active when the store reports a purchase for it.
     */
    fun setSubscription(subscription: CardSubscription, listener: (Boolean) -> Unit) {
        listener(subscription.purchaseToken.isNotEmpty())
    }

    @Suppress("UNCHECKED_CAST")
    fun updateNotificationSettings(
        notificationSettings: NotificationPreferences.NotificationSettings,
        listener: (Result<Void>) -> Unit
    ) {
        onDefault {
            val result = userRequest(notificationService.changeNotificationStates(notificationSettings))
            onUI(notifySettingsResult(listener, result as Result<Void>))
        }
    }

    private fun notificationsCall(from: Long?, limit: Int) =
        if (UserDBHelper.isLoggedIn()) notificationService.getNotifications(from, limit, null)
        else notificationService.getGuestNotifications(from, limit, null)
}

/*
 * Replaces the model's dashboard notifications by posting a new, empty mutable list.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

class ClearNotificationsFallbackTask(private val model: DashboardViewModel) {
    fun run() = model.dashboardNotifications.postValue(mutableListOf())
}

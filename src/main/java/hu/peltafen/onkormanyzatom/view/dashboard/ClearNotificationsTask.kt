/*
 * Clears the dashboard notifications by posting a fresh empty mutable list to the model.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

class ClearNotificationsTask(private val model: DashboardViewModel) {
    fun run() = model.dashboardNotifications.postValue(mutableListOf())
}

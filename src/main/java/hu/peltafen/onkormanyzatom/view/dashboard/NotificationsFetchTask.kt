/*
 * Calls the model's fetchNotifications when run and returns whatever that call returns.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

class NotificationsFetchTask(private val model: DashboardViewModel) {
    fun run() = model.fetchNotifications()
}

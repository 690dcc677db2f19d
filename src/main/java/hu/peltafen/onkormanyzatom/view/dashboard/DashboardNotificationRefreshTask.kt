/*
 * Wraps the model's suspending refreshDashboardNotifications, so run can only be called from a
 * coroutine.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

class DashboardNotificationRefreshTask(private val model: DashboardViewModel) {
    suspend fun run() = model.refreshDashboardNotifications()
}

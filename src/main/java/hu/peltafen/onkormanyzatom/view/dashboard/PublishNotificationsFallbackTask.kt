/*
 * Posts a mutable copy of the given list to the model's dashboard notifications, so any change to
 * the posted list leaves the passed-in list as it was.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.Notification

class PublishNotificationsFallbackTask(
    private val model: DashboardViewModel,
    private val list: List<Notification>,
) {
    fun run() = model.dashboardNotifications.postValue(list.toMutableList())
}

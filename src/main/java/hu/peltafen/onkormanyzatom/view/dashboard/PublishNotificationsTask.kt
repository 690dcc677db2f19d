/*
 * Posts a new mutable copy of the captured notification list to the model's
 * dashboardNotifications, leaving the caller's list untouched by later edits.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.Notification

class PublishNotificationsTask(
    private val model: DashboardViewModel,
    private val list: List<Notification>,
) {
    fun run() = model.dashboardNotifications.postValue(list.toMutableList())
}

/*
 * Forwards a value-less update outcome, success or failure, unchanged to the listener.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

fun deliverNotificationUpdate(listener: (Result<Void?>) -> Unit, result: Result<Void?>) {
    listener(result)
}

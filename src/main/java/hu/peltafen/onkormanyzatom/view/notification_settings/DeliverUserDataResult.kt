/*
 * Forwards a user-data result, success or failure, unchanged to the given listener.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import hu.peltafen.onkormanyzatom.data.model.UserData24

fun deliverUserDataResult(listener: (Result<UserData24>) -> Unit, result: Result<UserData24>) {
    listener(result)
}

/*
 * Hands the stored result to the listener each time run is called, whether that result holds a
 * success or a failure.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.UserData24

class UserDataResultDeliveryTask(
    private val listener: (Result<UserData24>) -> Unit,
    private val result: Result<UserData24>,
) {
    fun run() {
        listener.invoke(result)
    }
}

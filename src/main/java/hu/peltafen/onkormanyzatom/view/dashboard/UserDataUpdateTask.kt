/*
 * Passes the user data captured at construction to UserDBHelper.updateUserData when run is called.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData24

class UserDataUpdateTask(private val data: UserData24) {
    fun run() {
        UserDBHelper.updateUserData(data)
    }
}

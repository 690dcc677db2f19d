/*
 * Writes the given user data through UserDBHelper.updateUserData and returns nothing.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData24

fun saveUserData(data: UserData24) {
    UserDBHelper.updateUserData(data)
}

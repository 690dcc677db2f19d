/*
 * Stores the given user data through UserDBHelper.updateUserData and returns that call's result.
 */
package hu.peltafen.onkormanyzatom.view.edit_profile

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData24

internal fun saveUserDataBlock(data: UserData24) = UserDBHelper.updateUserData(data)

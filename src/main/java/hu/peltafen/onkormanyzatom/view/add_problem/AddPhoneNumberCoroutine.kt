/*
 * Builds a suspend block that calls updateProfile synchronously with migz.migzHash and the params
 * converted by toRpc, then sorts out the outcome. Thrown errors, HTTP failures and RPC bodies
 * marked unsuccessful reach the listener as failures on the UI thread. A successful call stores
 * the returned user in UserDBHelper.userData and tells the listener whether its phone number
 * matches.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Migz
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.CoroutineScope

fun addPhoneNumberBlock(
    migz: Migz,
    params: UpdateProfileParams,
    listener: ((Result<Boolean>) -> Unit)?,
    phoneNumber: String
): suspend CoroutineScope.() -> Unit = {
    val result = kotlin.runCatching {
        Executor.apiService.updateProfile(migz.migzHash, params.toRpc("updateUserData", migz.timeStamp)).execute()
    }
    result.exceptionOrNull()?.let { if (listener != null) onUI { addPhoneNumberExceptionNotifier(listener, it) } }
    if (result.isSuccess) {
        val response = result.getOrThrow()
        listener?.let {
            if (!response.isSuccessful) onUI { addPhoneNumberHttpErrorNotifier(listener, response) }
            else {
                val data = response.body()!!
                if (!data.isSuccessful) onUI { addPhoneNumberRpcErrorNotifier(listener, response) }
                else {
                    val userData = data.result!!
                    // Inside with, this is the old stored data, so termsVersion and loginType
                    // carry over.
                    with(UserDBHelper.userData) {
                        UserDBHelper.userData = UserData24(userData, this.termsVersion, this.loginType)
                    }
                    // The listener gets true only on exact string equality, so a number written
                    // differently, for example with an added country code, yields false.
                    onUI { addPhoneNumberMatchNotifier(listener, userData, phoneNumber) }
                }
            }
        } ?: { // Without a listener only the stored user data is updated
            response.body()?.result?.let { userData ->
                        with(UserDBHelper.userData) {
                            UserDBHelper.userData = UserData24(userData, this.termsVersion, this.loginType)
                        }
                    } }()
    }
}

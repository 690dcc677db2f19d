package hu.peltafen.onkormanyzatom.view.notification_settings

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.data.service.UpdateUserParams
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getUserService
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.refreshToken
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/**
 * Background block of NotificationSettingsViewModel.updateUserData: sends the selections, stores
 * the user the server answers with, and hands the result to the listener on the UI thread.
 */
internal fun updateUserDataWork(
    typeIds: List<Int>,
    organizationIds: List<Int>,
    notificationPlaces: List<NotificationAddress>,
    viewModel: ViewModel,
    listener: (Result<UserData24>) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.updateUserRequest(
        UpdateUserParams(
            userTypeIds = typeIds,
            notificationPlaces = notificationPlaces,
            publicUtilityOrganizationIds = organizationIds
        )
    )
    result.onSuccess { saveUserData(it) }
    onUI { deliverUserDataResult(listener, result) }
}

/**
 * Sends the user update; on an expired session (20006 or 401) the token is refreshed and the
 * request is sent once more.
 */
internal suspend fun ViewModel.updateUserRequest(params: UpdateUserParams): Result<UserData24> {
    val call = getUserService().updateUser(params)
    val send = {
        runCatching { call.clone().execute() }.mapCatching {
            if (it.isSuccessful) it.body()!! else throw HttpException(it)
        }
    }
    val result = send()
    val error = (result.exceptionOrNull() as? HttpException)?.getError() ?: return result
    if (error.code != 20006 && error.code != 401) return Result.failure(error)
    if (refreshToken().isFailure) return Result.failure(error)
    return send()
}

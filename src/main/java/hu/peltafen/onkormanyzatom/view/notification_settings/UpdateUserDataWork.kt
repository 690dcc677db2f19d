package hu.peltafen.onkormanyzatom.view.notification_settings

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.data.service.UpdateUserParams
import hu.peltafen.onkormanyzatom.util.getUserService
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.userRequest
import kotlinx.coroutines.CoroutineScope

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
internal suspend fun ViewModel.updateUserRequest(params: UpdateUserParams): Result<UserData24> =
    userRequest(getUserService().updateUser(params))

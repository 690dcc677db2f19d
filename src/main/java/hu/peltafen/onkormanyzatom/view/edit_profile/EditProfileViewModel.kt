package hu.peltafen.onkormanyzatom.view.edit_profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.data.service.UpdateUserParams
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.notification_settings.updateUserRequest

class EditProfileViewModel : ViewModel() {

    /**
     * Sends the profile data; the user the server answers with is stored locally, and the result
     * goes to the listener on the UI thread.
     */
    fun updateUserData(
        name: String,
        birthDate: Long?,
        email: String?,
        gender: String,
        phoneNumber: String?,
        listener: (Result<UserData24>) -> Unit
    ) {
        onDefault {
            val result = updateUserRequest(UpdateUserParams(name, birthDate, email, gender, phoneNumber))
            result.onSuccess { saveUserDataBlock(it) }
            onUI { notifyUpdateResultBlock(listener, result) }
        }
    }
}

package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.NotificationAddress

/**
 * The fields of the user to change; null fields are left out of the request and stay as they are.
 */
data class UpdateUserParams(
    val name: String? = null,
    val birthDate: Long? = null,
    val email: String? = null,
    val gender: String? = null,
    val phoneNumber: String? = null,
    val userTypeIds: List<Int>? = null,
    val notificationPlaces: List<NotificationAddress>? = null,
    val publicUtilityOrganizationIds: List<Int>? = null
)

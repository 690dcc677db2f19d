package hu.peltafen.onkormanyzatom.data.service

import android.os.Parcelable
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress

/**
 * Common part of the email, Facebook and Google signups: the selections made before signing up,
 * filled in just before the request is sent.
 */
abstract class SignupParams : Parcelable {
    var userTypeIds: List<Int>? = null
    var notificationPlaces: List<NotificationAddress>? = null
    var publicUtilityOrganizationIds: List<Int>? = null
}

/*
 * Holds a user's profile in a form that Gson can map from JSON or that can be built from a
 * UserResponse with the terms version and login type added. In both cases birthDate is kept as
 * Unix seconds. getBirthDateAsDate turns those seconds back into a Date. The StringDef annotations
 * limit gender and loginType to the companion constants for lint checks only, so any other string
 * still compiles.
 */
package hu.peltafen.onkormanyzatom.data.model

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import hu.peltafen.onkormanyzatom.util.getHyphenDateFormat
import java.util.Date

data class UserData24(
    val id: Long,
    val name: String,
    val email: String,
    @SerializedName(value = "birthdate", alternate = ["birthDate"])
    val birthDate: Long?,
    @SerializedName(value = "birthplace")
    val birthPlace: String?,
    @Gender
    val gender: String?,
    val termsVersion: Int,
    val phoneNumber: String?,
    @LoginType
    val loginType: String,
    val userTypes: List<Int>?,
    val notificationPlaces: List<NotificationAddress>?,
    val publicUtilityOrganizationIds: List<Int>?
) {
    constructor(rsp: UserResponse, termsVersion: Int, loginType: String) : this(
        rsp.id, rsp.name, rsp.email,
        convertOldBirthDate(rsp.birthDate),
        rsp.birthPlace, rsp.gender, termsVersion,
        rsp.phoneNumber, loginType, rsp.userTypes, rsp.notificationPlaces,
        rsp.organizations
    )

    companion object {
        const val GENDER_MALE = "male"
        const val GENDER_FEMALE = "female"
        const val GENDER_UNDEFINED = "undefined"

        const val LOGIN_EMAIL = "email"
        const val LOGIN_GOOGLE = "google"
        const val LOGIN_FACEBOOK = "facebook"

        // A date that fails to parse is caught by runCatching and becomes null, so a bad string
        // does not throw. Milliseconds are divided down to seconds, so 86_400_000 becomes 86_400.
        private fun convertOldBirthDate(bd: String?): Long? =
            bd?.let {
                // Parse and convert to Unix time (seconds)
                runCatching { getHyphenDateFormat().parse(bd) }.getOrNull()?.let { it.time / 1_000 }
            }
    }


    /**
     * Multiplies by 1000 to turn the stored seconds back into the milliseconds that Date expects.
     */
    fun getBirthDateAsDate(): Date? = birthDate?.let { Date(1000 * birthDate) }

    /**
     * This is a case-insensitive substring check, so "EMAIL" also counts as an email login.
     */
    fun isEmailLogin(): Boolean = loginType.contains(LOGIN_EMAIL, ignoreCase = true)


    @StringDef(GENDER_MALE, GENDER_FEMALE, GENDER_UNDEFINED)
    annotation class Gender

    @StringDef(LOGIN_EMAIL, LOGIN_GOOGLE, LOGIN_FACEBOOK)
    annotation class LoginType
}

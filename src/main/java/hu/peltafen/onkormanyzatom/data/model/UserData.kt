/*
 * Holds a user profile as read from JSON by Gson, with the annotated keys mapping snake_case
 * fields onto Kotlin properties. The secondary constructor builds the same profile from a
 * UserResponse, and getBirthDateAsDate turns the stored birth date text into a Date when it can be
 * parsed.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.gson.annotations.SerializedName
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import hu.peltafen.onkormanyzatom.util.getHyphenDateFormat
import java.util.Date

/**
 * The class is marked deprecated in favour of UserData24, so the compiler warns where it is used.
 * Properties without SerializedName are read from JSON keys spelled exactly like the property
 * names.
 */
@Deprecated("", replaceWith = ReplaceWith("UserData24", "hu.peltafen.onkormanyzatom.data.model.UserData24"))
data class UserData (
        val id: Long,
        @SerializedName("facebook_id")
        val facebookId: String?,
        val token: String,
        @SerializedName("push_token")
        val pushToken: String?,
        @SerializedName("facebook_token")
        val facebookToken: String?,
        val email: String,
        val name: String,
        val birthDate: String?,
        val birthPlace: String?,
        val gender: String?,
        val city: String?,
        val street: String?,
        @SerializedName("profile_image")
        val profileImage: String?,
        @SerializedName("facebook_avatar")
        val facebookAvatar: String?,
        @SerializedName("device_id")
        val deviceId: String?,
        @SerializedName("group_id")
        val groupId: String?,
        @SerializedName("self_government_id")
        val sgid: Long,
        @SerializedName("ecard_qr_code")
        val ecardQrCode: String?,
        @SerializedName("ecard_family_num")
        val ecardFamilyNum: String?,
        @SerializedName("ecard_personalid")
        val ecardPersonalId: String?,
        @SerializedName("ecard_expire_date")
        val ecardExpireDate: String?,
        @SerializedName("ecard_address")
        val ecardAddress: String?,
        @SerializedName("ecard_status")
        val ecardStatus: Int?,
        @SerializedName("user_types")
        val userTypes: List<Int>?,
        @SerializedName("public_utility_announcement_notification_places")
        val notificationPlaces: List<NotificationAddress>?,
        @SerializedName("PublicUtilityAnnouncementNotificationOrganizations")
        val organizations: List<Int>?,

        @SerializedName("problemsolver")
        val problemSolver: Boolean,

        val phoneNumber: String?

) {

    // Arguments are passed by position, so their order must match the primary constructor's
    // parameter order. A field added to the class must be added here in the same place.
    @Deprecated("")
    constructor(rsp: UserResponse) : this(rsp.id, rsp.facebookId, rsp.token, rsp.pushToken, rsp.facebookToken,
            rsp.email, rsp.name, rsp.birthDate, rsp.birthPlace, rsp.gender, rsp.city, rsp.street,
            rsp.profileImage, rsp.facebookAvatar, rsp.deviceId, rsp.groupId, rsp.sgid,
            rsp.ecardQrCode, rsp.ecardFamilyNum, rsp.ecardPersonalId, rsp.ecardExpireDate,
            rsp.ecardAddress, rsp.ecardStatus, rsp.userTypes, rsp.notificationPlaces, rsp.organizations,
            rsp.problemSolver, rsp.phoneNumber)

    // The result is null when birthDate is null or when parsing fails. Catching Throwable turns
    // any failure from getHyphenDateFormat or parse into null instead of an exception.
    fun getBirthDateAsDate(): Date? = birthDate?.let { try { getHyphenDateFormat().parse(it) } catch (t: Throwable) { null } }

}

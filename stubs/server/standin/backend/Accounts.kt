// Stand-in for the municipality backend: the accounts it keeps in memory while it runs (users signed
// up by email, Facebook or Google, their verification and password-reset requests, sessions with
// access and refresh tokens).
package standin.backend

import com.google.gson.JsonArray
import java.util.UUID

/** A refused request: HTTP status plus the {"error": {code, message}} the app reads. */
class ApiError(val status: Int, val code: Int, message: String) : Exception(message)

class User(
    val id: Long,
    val email: String,
    /** null for a Facebook or Google user, who signs in through that service. */
    var password: String?,
    var name: String,
    var birthDate: Long?,
    val birthPlace: String?,
    var gender: String?,
    var phoneNumber: String?,
    var userTypes: List<Int>?,
    var notificationPlaces: JsonArray?,
    var organizationIds: List<Int>?,
    /** "email", "facebook" or "google" */
    val loginType: String = "email"
) {
    var verified = false
    var verificationToken = newToken()
    var pushToken: String? = null
    /** The push notification states (NotificationPreferences.NotificationSettings' fields), all on at first. */
    val notificationStates = listOf("articles", "events", "questionnaires", "problems", "publications", "trafficInfo",
        "publicUtilityAnnouncement").associateWithTo(mutableMapOf()) { true }
}

class Session(
    val userId: Long,
    val deviceId: String?,
    val accessToken: String,
    val refreshToken: String,
    var accessExpiresAt: Long,
    val refreshExpiresAt: Long
) {
    val expiresIn get() = accessExpiresAt - now()
}

internal fun newToken() = UUID.randomUUID().toString().replace("-", "")

internal fun now() = System.currentTimeMillis() / 1000L

class Accounts {
    /** Lifetimes in seconds; a test may shorten them or call expireAllAccessTokens(). */
    var accessTokenLifetime = 3600L
    var refreshTokenLifetime = 30 * 24 * 3600L

    val users = mutableListOf<User>()
    val sessions = mutableListOf<Session>()
    /** Emails a password reset was asked for, in order. */
    val passwordResets = mutableListOf<String>()

    @Synchronized
    fun signup(
        email: String?, name: String?, password: String?, birthDate: Long?, birthPlace: String?, gender: String?,
        phoneNumber: String?, userTypes: List<Int>?, notificationPlaces: JsonArray?, organizationIds: List<Int>?,
        loginType: String = "email"
    ): User {
        if (email.isNullOrBlank() || name.isNullOrBlank() || password.isNullOrEmpty() && loginType == "email")
            throw ApiError(400, 20017, "Hiányzó adat: e-mail cím, név és jelszó kötelező.")
        if (find(email) != null) throw ApiError(400, 20005, "Ez az e-mail cím már foglalt.")
        return User(
            (users.maxOfOrNull { it.id } ?: 0) + 1, email.trim(), password, name, birthDate, birthPlace, gender,
            phoneNumber, userTypes, notificationPlaces, organizationIds, loginType
        ).also { users += it }
    }

    @Synchronized
    fun find(email: String?) = users.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    @Synchronized
    fun user(id: Long) = users.first { it.id == id }

    /** The "link in the mail": marks the address verified; null for an unknown token. */
    @Synchronized
    fun verify(token: String?) = users.firstOrNull { it.verificationToken == token }?.also { it.verified = true }

    @Synchronized
    fun login(email: String?, password: String?, deviceId: String?): Session {
        val user = find(email) ?: throw ApiError(401, 20010, "A felhasználó nem található.")
        if (user.password != password) throw ApiError(401, 20001, "Hibás e-mail cím vagy jelszó.")
        if (!user.verified) throw ApiError(401, 20012, "Az e-mail cím még nincs megerősítve.")
        return newSession(user.id, deviceId)
    }

    /** A valid refresh token gives a new session; the old access and refresh tokens stop working. */
    @Synchronized
    fun refresh(refreshToken: String?, deviceId: String?): Session {
        val old = sessions.firstOrNull { it.refreshToken == refreshToken && it.refreshExpiresAt > now() }
            ?: throw ApiError(401, 20003, "A munkamenet lejárt, jelentkezzen be újra.")
        sessions -= old
        return newSession(old.userId, deviceId ?: old.deviceId)
    }

    /** The signed-in user of a valid, unexpired access token. */
    @Synchronized
    fun session(accessToken: String?) = sessions.firstOrNull { it.accessToken == accessToken && it.accessExpiresAt > now() }

    @Synchronized
    fun logout(session: Session) {
        sessions -= session
    }

    /** The user and every session of theirs are gone. */
    @Synchronized
    fun delete(user: User) {
        users -= user
        sessions.removeAll { it.userId == user.id }
    }

    /** Signs the user out on every device but the one of [keep]. */
    @Synchronized
    fun logoutOthers(keep: Session) {
        sessions.removeAll { it.userId == keep.userId && it !== keep }
    }

    @Synchronized
    fun expireAllAccessTokens() {
        sessions.forEach { it.accessExpiresAt = now() - 1 }
    }

    @Synchronized
    internal fun newSession(userId: Long, deviceId: String?) = Session(
        userId, deviceId, newToken(), newToken(), now() + accessTokenLifetime, now() + refreshTokenLifetime
    ).also { sessions += it }
}

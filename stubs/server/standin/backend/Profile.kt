// Stand-in for the municipality backend: the signed-in user's own account (UserService: profile
// update, password change, deletion) and their push notification states (NotificationService's
// notification-states).
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class Profile(private val server: StandinServer) : Area {

    override fun route(r: StandinServer.Request): StandinServer.Reply? = with(server) {
        when ("${r.method} ${r.path}") {
            // UpdateUserParams: the fields left out stay as they are.
            "PUT api/v2.4/users" -> {
                val user = accounts.user(r.session().userId)
                val p = r.json
                synchronized(accounts) {
                    p.str("name")?.let {
                        if (it.isBlank()) throw ApiError(400, 20017, "A név nem lehet üres.")
                        user.name = it
                    }
                    if (p.has("birthDate")) user.birthDate = p.long("birthDate")
                    if (p.has("gender")) user.gender = p.str("gender")
                    if (p.has("phoneNumber")) user.phoneNumber = p.str("phoneNumber")
                    p.ints("userTypeIds")?.let { user.userTypes = it }
                    (p["notificationPlaces"] as? JsonArray)?.let { user.notificationPlaces = it }
                    p.ints("publicUtilityOrganizationIds")?.let { user.organizationIds = it }
                }
                json(userJson(user))
            }
            "PUT api/v2.4/users/password" -> {
                val session = r.session()
                val user = accounts.user(session.userId)
                val p = r.json
                synchronized(accounts) {
                    if (user.password == null || user.password != p.str("currentPassword"))
                        throw ApiError(400, 20001, "Hibás jelszó.")
                    user.password = p.str("newPassword")?.takeIf { it.isNotEmpty() }
                        ?: throw ApiError(400, 20017, "Az új jelszó hiányzik.")
                    if (p["logoutAllDevices"]?.asBoolean == true) accounts.logoutOthers(session)
                }
                StandinServer.Reply(204)
            }
            "DELETE api/v2.4/users" -> {
                accounts.delete(accounts.user(r.session().userId))
                StandinServer.Reply(204)
            }
            "GET api/v2.4/notifications/notification-states" -> {
                val states = accounts.user(r.session().userId).notificationStates
                json(synchronized(accounts) { JsonObject().apply { states.forEach { (k, v) -> addProperty(k, v) } } })
            }
            "PUT api/v2.4/notifications/notification-states" -> {
                val states = accounts.user(r.session().userId).notificationStates
                synchronized(accounts) {
                    r.json.entrySet().filter { it.key in states }.forEach { states[it.key] = it.value.asBoolean }
                }
                StandinServer.Reply(204)
            }
            else -> null
        }
    }
}

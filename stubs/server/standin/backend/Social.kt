// Stand-in for the municipality backend: Facebook and Google sign-in (AuthService's facebook/google
// login and signup). The stand-in can't ask Facebook or Google whom a token belongs to, so it takes
// the token the app sends (Facebook's access token, Google's id token) as the account's e-mail
// address; the Google Sign-In stand-in hands out the address as the id token.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class Social(private val server: StandinServer) : Area {

    override fun route(r: StandinServer.Request): StandinServer.Reply? = with(server) {
        val (provider, action) = Regex("POST api/v2.4/auth/(facebook|google)/(login|signup)")
            .matchEntire("${r.method} ${r.path}")?.destructured ?: return null
        val p = r.json
        val email = p.str(if (provider == "facebook") "accessToken" else "idToken")?.takeIf { "@" in it }
            ?: throw ApiError(400, 40001, "Érvénytelen token.")
        val user = if (action == "login") {
            // 20013: no user of this service with this address yet; the app goes on to sign-up.
            accounts.find(email)?.takeIf { it.loginType == provider }
                ?: throw ApiError(400, 20013, "A felhasználó még nincs regisztrálva.")
        } else {
            // The service vouches for the address, so the account needs no verification mail.
            accounts.signup(
                email, email.substringBefore("@"), null, null, null, null, null, p.ints("userTypeIds"),
                p["notificationPlaces"] as? JsonArray, p.ints("publicUtilityOrganizationIds"), provider
            ).apply { verified = true }
        }
        val session = accounts.newSession(user.id, p.str("deviceId"))
        json(JsonObject().apply {
            add("user", userJson(user))
            add("bearerAuthData", bearerJson(session))
        })
    }
}

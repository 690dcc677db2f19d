/*
 * OkHttp interceptor that adds a bearer token from UserDBHelper to requests whose host matches one
 * of the listed substrings; every other request passes unchanged.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val host = request.url.host

        // Matching is a case-insensitive substring test, so any host containing one of these words
        // anywhere qualifies.
        if (host.contains("iikerulet", true) ||
            host.contains("onkormanyzatom", true) ||
            host.contains("onkormdev", true) ||
            host.contains("atmeneti", true) ||
            host.contains("komarom", true) ||
            host.contains("tatabanya", true)
        ) {
            val token = UserDBHelper.getAccessToken()

            // A null or empty token sends the request without an Authorization header instead of a
            // bare "Bearer ".
            if (token.isNullOrEmpty()) {
                return chain.proceed(chain.request())
            }
            return chain.proceed(
                chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $token" )
                .build())
        }

        return chain.proceed(chain.request())
    }
}

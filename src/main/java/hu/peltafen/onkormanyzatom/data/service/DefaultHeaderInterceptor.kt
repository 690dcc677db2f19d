/*
 * OkHttp interceptor that adds JSON Accept and Content-Type headers and a Platform-Id header of 2,
 * but only to requests whose full URL contains one of six substrings, matched case-insensitively.
 * Every other request passes through unchanged.
 */
package hu.peltafen.onkormanyzatom.data.service

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DefaultHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        return if (url.contains("iikerulet", true)
            || url.contains("onkormanyzatom", true)
            || url.contains("onkormdev", true)
            || url.contains("atmeneti", true)
            || url.contains("komarom", true)
            || url.contains("tatabanya", true)
        ) {
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside the new one.
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Platform-Id", "2")
                    .build()
            )
        } else {
            chain.proceed(request)
        }
    }
}

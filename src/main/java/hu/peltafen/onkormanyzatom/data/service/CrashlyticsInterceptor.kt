/*
 * Records which backend call ran last as Crashlytics custom keys, then passes every request on
 * unchanged. For URLs containing mobile-ws or api, a copy of the body is parsed as an Rpc to read
 * its method name; parse or encoding failures still record the URL and time, with an empty method.
 * isProbablyUtf8 screens out binary bodies before parsing.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import hu.peltafen.onkormanyzatom.util.now

import kotlin.io.use
import kotlin.text.contains

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

import java.nio.charset.StandardCharsets

class CrashlyticsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Matching is a case-insensitive substring test on the whole URL, so "api" anywhere in
        // host, path or query qualifies.
        if (request.url.toString().contains("mobile-ws", true) ||
            request.url.toString().contains("api", true)
        ) {
            request.body?.let { reqBody ->
                // A null parse result counts as a failure
                runCatching<Rpc<*>> {
                    val buffer = Buffer()
                    buffer.use {
                        reqBody.writeTo(it)
                    }

                    // Uses the charset from Content-Type, falling back to UTF-8 when there is no
                    // content type or no charset parameter.
                    val charset = reqBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                    // A binary body, such as a multipart image upload, fails this check and takes
                    // the failure path with an empty method.
                    val isPlainText = buffer.isProbablyUtf8()
                    if (!isPlainText) {
                        throw IllegalStateException("not UTF-8 body")
                    }
                    Gson().fromJson(
                        buffer.readString(charset),
                        Rpc::class.java
                    )
                }.onSuccess {
                    FirebaseCrashlytics.getInstance().setCustomKey("last_called_endpoint", request.url.toString())
                    FirebaseCrashlytics.getInstance().setCustomKey("last_called_time", now)
                    FirebaseCrashlytics.getInstance().setCustomKey("last_called_method", it.method)
                }.onFailure {
                    FirebaseCrashlytics.getInstance().setCustomKey("last_called_endpoint", request.url.toString())
                    FirebaseCrashlytics.getInstance().setCustomKey("last_called_time", now)
                    FirebaseCrashlytics.getInstance().setCustomKey("last_called_method", "")
                }
            }
        }
        // Keys are set before proceeding, so a crash during this call reports it as the last one.
        return chain.proceed(request)
    }
}

/**
 * Reads up to 16 code points from the first 64 bytes; one control character other than whitespace,
 * such as NUL, means binary, while tabs and newlines pass.
 */
private fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val prefix = Buffer()
        // For a 1000-byte body only 64 bytes are copied, and copyTo leaves the source buffer
        // intact for the later read.
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (_: Throwable) {
        false // Unreadable or truncated UTF-8 sequence.
    }
}

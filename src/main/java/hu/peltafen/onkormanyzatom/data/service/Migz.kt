package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.BuildConfig
import java.math.BigInteger
import java.security.MessageDigest

/**
 * timeStamp is the request time in epoch seconds, sent as the Rpc id; migzHash goes into the MIGZ
 * header.
 */
data class Migz(val timeStamp: Int, val migzHash: String, val raw: String)

fun migz(params: Any): Migz? = params.migz()

fun Any.migz(gson:Gson = Gson()): Migz? {
    val params = gson.toJson(this)
    return params.migz()
}

fun String.migz(): Migz? {
    val time = System.currentTimeMillis().toString().substring(0, 10)
    val raw = this + time + "MIGZ_API_SECRET_PLACEHOLDER"
    val migz = try {
        // Debug builds send a fixed value instead of the real hash.
        when (BuildConfig.BUILD_TYPE) {
            "debug" -> "MIGZ_DEBUG_HASH_PLACEHOLDER"
            else -> toSHA256(raw.filterNot { it == '\n' })
        }
    } catch (ignored: Throwable) {
        null
    }
    return if (migz != null) Migz(time.toInt(), migz, raw) else null
}



private fun toSHA256(input: String): String {
    val md = MessageDigest.getInstance("SHA-256")
    md.update(input.toByteArray())
    val digest = md.digest()
    return bin2hex(digest)
}

private fun bin2hex(data: ByteArray): String {
    return String.format("%0" + data.size * 2 + "x", BigInteger(1, data));
}

fun getEmptyMigz(): Migz? {
    return "{}".migz()
}

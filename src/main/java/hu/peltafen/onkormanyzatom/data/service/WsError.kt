package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.SerializedName

interface WsError {
    fun code(): Int
    fun message(): String
    fun splitParams() : String {
        val param = this.message().split(":")
        return if (param.size > 2) param[1] else ""
    }
}

/**
 * Error of the REST API, read from the body of an unsuccessful response.
 */
class ServiceError(val code: Int, message: String?) : Exception(message), WsError {
    override fun code() = code

    override fun message() = message ?: ""
}

/**
 * Body of an unsuccessful REST response: {"error": {"code": ..., "message": ...}}.
 */
class ErrorResponse(@SerializedName("error") private val body: Body?) {
    val error: ServiceError?
        get() = body?.let { ServiceError(it.code, it.message) }

    class Body(val code: Int, val message: String?)
}

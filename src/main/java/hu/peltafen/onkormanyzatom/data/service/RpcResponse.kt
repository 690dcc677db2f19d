package hu.peltafen.onkormanyzatom.data.service

/**
 * JSON-RPC answer: result on success, error when the server refused the call.
 */
data class RpcResponse<T>(val id: Int?, val result: T?, val error: Error?) {

    val isSuccessful: Boolean
        get() = error == null

    data class Error(val code: Int, val message: String?)
}

class RpcException(val code: Int, message: String?) : Exception(message), WsError {

    constructor(error: RpcResponse.Error?) : this(error?.code ?: 0, error?.message)

    constructor(response: RpcResponse<*>?) : this(response?.error)

    override fun code() = code

    override fun message() = message ?: ""
}

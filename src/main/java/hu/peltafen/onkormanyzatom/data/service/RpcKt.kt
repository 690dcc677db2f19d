package hu.peltafen.onkormanyzatom.data.service

/**
 * JSON-RPC request envelope: the operation travels in method, its arguments in params.
 */
data class Rpc<T>(val method: String, val params: T?, val id: Int)

/**
 * An Rpc together with the MIGZ header value that signs it.
 */
data class MigzRpc<T>(val hash: String, val rpc: Rpc<T>)

@Deprecated("")
fun <T : Any> T.toRpc(method: String, id: Int = 0): Rpc<T> =
    Rpc(method, this, id)

fun <T : Any> T.toMigzRpc(method: String): MigzRpc<T> {
    val migzRpc = this.migz()!!

    return MigzRpc(migzRpc.migzHash, this.toRpc(method, migzRpc.timeStamp))
}

fun EmptyMigzRpc(method: String): MigzRpc<Any> {
    val migzRpc = getEmptyMigz()!!
    return MigzRpc(migzRpc.migzHash, hu.peltafen.onkormanyzatom.data.service.EmptyRpc(method, migzRpc.timeStamp))
}

@Deprecated("")
fun EmptyRpc(method: String, id: Int = 0): Rpc<Any> =
    Rpc(method, null, id)

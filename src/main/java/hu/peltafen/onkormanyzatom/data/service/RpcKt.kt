package hu.peltafen.onkormanyzatom.data.service

@Deprecated("")
fun <T : Any> T.toRpc(method: String, id: Int = 0): Rpc<T> =
    Rpc(method, this, id)

fun <T : Any> T.toMigzRpc(method: String): MigzRpc<T> {
    val migzRpc = this.migz()!!

    return MigzRpc(migzRpc.migzHash, this.toRpc(method, migzRpc.timeStamp))
}

fun EmptyMigzRpc(method: String): MigzRpc<Any> {
    val migzRpc = emptyMigz!!
    return MigzRpc(migzRpc.migzHash, hu.peltafen.onkormanyzatom.data.service.EmptyRpc(method, migzRpc.timeStamp))
}

@Deprecated("")
fun EmptyRpc(method: String, id: Int = 0): Rpc<Any> =
    Rpc(method, null, id)

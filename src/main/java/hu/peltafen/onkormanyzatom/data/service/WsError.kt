package hu.peltafen.onkormanyzatom.data.service

interface WsError {
    fun code(): Int
    fun message(): String
    fun splitParams() : String {
        val param = this.message().split(":")
        return if (param.size > 2) param[1] else ""
    }
}

package hu.peltafen.onkormanyzatom.data.service

data class NEventStatusParams(val status: String, val reminder: Long)

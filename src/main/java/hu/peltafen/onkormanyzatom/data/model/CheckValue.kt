package hu.peltafen.onkormanyzatom.data.model

/**
 * Whether the answer with this id is chosen.
 */
data class CheckValue(val id: Long, var value: Boolean)

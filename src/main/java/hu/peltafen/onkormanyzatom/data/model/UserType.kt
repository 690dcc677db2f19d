package hu.peltafen.onkormanyzatom.data.model

/**
 * default marks the type chosen when the user picks none.
 */
data class UserType(val id: Int, val name: String, val default: Boolean)

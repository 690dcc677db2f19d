/*
 * A street with its numeric id and its name.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Street(val id: Long, val name: String)

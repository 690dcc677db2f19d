/*
 * Request data naming a user by a single Long id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class GetByUserIdParams(val id: Long)

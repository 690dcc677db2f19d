/*
 * Profile fields to set; of these, only birthDate may be null.
 */
package hu.peltafen.onkormanyzatom.data.service

data class UpdateProfileParams(val name: String, val birthDate: Long?, val gender: String, val phoneNumber: String)

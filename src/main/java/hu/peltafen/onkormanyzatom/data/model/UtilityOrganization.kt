/*
 * A public utility organization from the config, by id and name.
 */
package hu.peltafen.onkormanyzatom.data.model

data class UtilityOrganization(val id: Int, val name: String)

/*
 * Data class holding a filter's id with an optional name and image.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Filter(val id: Int, val name: String?, val filterImage: String?)

/*
 * A latitude and longitude pair, both held as Double.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CoordParams(val latitude: Double, val longitude: Double)

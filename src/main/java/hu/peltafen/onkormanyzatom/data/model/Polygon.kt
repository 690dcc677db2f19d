package hu.peltafen.onkormanyzatom.data.model

/**
 * GeoJSON multipolygon coordinates: shapes of rings of [longitude, latitude] points.
 */
data class Polygon(val coordinates: List<List<ArrayList<DoubleArray>>>?)

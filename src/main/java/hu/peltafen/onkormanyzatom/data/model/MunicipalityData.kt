/*
 * Municipality settings whose fields follow the columns of the municipality_data table, with the
 * module_* flags gathered into Modules; streetsDbVersion defaults to null when it is not given.
 */
package hu.peltafen.onkormanyzatom.data.model

data class MunicipalityData(
    val id: Int,
    val name: String,
    val infoLink: String?,
    val address: String?,
    val mapCenterLat: Double,
    val mapCenterLng: Double,
    val zoomLevel: Float,
    val hash: String?,
    val openStreetMapId: String?,
    val imagesZip: String?,
    val youtubeChannelId: String?,
    val youtubePlaylistId: String?,
    val tvUrl: String?,
    val streetsDb: String?,
    val streetsDbVersion: String? = null,
    val modules: Modules,
    val cityCardCategories: List<CityCardCategory>?
)

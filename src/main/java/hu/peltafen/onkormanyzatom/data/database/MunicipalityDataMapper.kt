/*
 * Builds a MunicipalityData from the Cursor's current row. Each scalar field is read by column
 * name through a reified helper that picks the Cursor getter from the target property's type. The
 * modules and card categories come from the constructor and are attached to every result. invoke
 * never moves the cursor, so the caller must position it on a row first.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData

/**
 * Acts as a (Cursor) -> MunicipalityData function, so it can be passed wherever a row mapper is
 * expected.
 */
internal class MunicipalityDataMapper(
    private val modules: Modules,
    private val cardCategories: List<CityCardCategory>
) : (Cursor) -> MunicipalityData {
    override fun invoke(it: Cursor): MunicipalityData = MunicipalityData(
        id = it.column("id"),
        name = it.column("name"),
        infoLink = it.column("info_link"),
        address = it.column("address"),
        mapCenterLat = it.column("map_center_lat"),
        mapCenterLng = it.column("map_center_lng"),
        zoomLevel = it.column("zoom_level"),
        hash = it.column("hash"),
        openStreetMapId = it.column("open_street_map_id"),
        imagesZip = it.column("images_zip"),
        youtubeChannelId = it.column("youtube_channel_id"),
        youtubePlaylistId = it.column("youtube_playlist_id"),
        tvUrl = it.column("tv_url"),
        streetsDb = it.column("streets_db"),
        streetsDbVersion = it.column("streets_db_version"),
        modules = modules,
        cityCardCategories = cardCategories
    )

    // Reads the named column with the getter matching the requested type; a null
    // string fails the cast only when a non-null type is requested.
    private inline fun <reified T> Cursor.column(key: String): T {
        // A missing column name yields -1, which is not checked here and is passed straight to the
        // getter.
        val index = getColumnIndex(key)
        // For a nullable target such as String?, T::class is still String::class, so it takes the
        // String branch.
        return when (T::class) {
            Int::class -> getInt(index) as T
            Long::class -> getLong(index) as T
            Float::class -> getFloat(index) as T
            Double::class -> getDouble(index) as T
            // Only the stored value 1 maps to true; 0, 2 or -1 all read as false.
            Boolean::class -> (getInt(index) == 1) as T
            String::class -> getString(index) as T
            Short::class -> getShort(index) as T
            else -> throw IllegalArgumentException(
                "not defined type: " + T::class.java.canonicalName + " for column: " + getColumnName(index)
            )
        }
    }
}

/*
 * Stores and reads one municipality's settings in SQLite: a municipality_data row with identity,
 * map, media, asset versions and module flags, plus a city card category table and a table of
 * boundary points. setMunicipalityData writes the main row and its categories in one transaction
 * and clears the stored streets version, while updateMunicipalityAssets records boundary points,
 * image hash and streets version. needImageDownload and needStreetsDownload compare incoming
 * values with that stored hash and version, so their answers depend on which writer ran last.
 * Every read of municipality_data uses limit 1 and looks only at the first row.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import androidx.core.database.sqlite.transaction

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.update
import hu.peltafen.onkormanyzatom.util.useAsList
import hu.peltafen.onkormanyzatom.util.useForEach

object MunicipalityDBHelper {
    /**
     * This is a getter, not a stored value, so Database.getInstance() is called on every access;
     * the local db variables in the methods shadow it with a readable or writable database.
     */
    private val db get() = Database.getInstance()

    fun getHasMunicipalityData(): Boolean {
        val db = db.readableDatabase

        // Asking only for the id column and one row keeps the check small, and use closes the
        // cursor once the count is read.
        return db.query(
                "municipality_data",
                arrayOf("id"),
                limit = "1"
        ).use {
            it.count > 0
        }
    }

    fun needImageDownload(hash: String?): Boolean {
        // True when no row exists or the stored hash differs from the given one; for example
        // stored "a1" and given "a2" gives true, and a null given hash against any stored string
        // also gives true.
        return !getHasMunicipalityData() || hash != getHash()
    }

    fun needStreetsDownload(version: String?): Boolean {
        // A null or empty version always yields false, even with no stored data. After
        // setMunicipalityData the stored version is empty, so any non-empty version reports true
        // until a version is written.
        return !version.isNullOrEmpty() &&
            (!getHasMunicipalityData() ||
             version != getStreetsDbVersion())
    }

    fun getMunicipalityData(): MunicipalityData {
        val categories = getCityCardCategories()
        val modules = getModules()
        val db = db.readableDatabase

        // Modules and categories are read before this query and handed to the mapper; the !!
        // throws when forFirstRow yields null.
        return db.query(
            "municipality_data",
            limit = "1"
        ).forFirstRow(MunicipalityDataMapper(modules, categories))!!
    }

    fun setMunicipalityData(data: MunicipalityData) {
        val db = db.writableDatabase
        // The row insert and the category writes share one transaction, so a failure in either
        // rolls both back.
        db.transaction {
            // CONFLICT_REPLACE overwrites a row with the same key instead of failing.
            // streets_db_version is written empty instead of being taken from data, which makes
            // needStreetsDownload report true for the next non-empty version.
            db.insert(
                "municipality_data",
                SQLiteDatabase.CONFLICT_REPLACE,
                "id" to data.id,
                "name" to data.name,
                "info_link" to data.infoLink,
                "address" to data.address,
                "map_center_lat" to data.mapCenterLat,
                "map_center_lng" to data.mapCenterLng,
                "zoom_level" to data.zoomLevel,
                "hash" to data.hash,
                "open_street_map_id" to data.openStreetMapId,
                "images_zip" to data.imagesZip,
                "youtube_channel_id" to data.youtubeChannelId,
                "youtube_playlist_id" to data.youtubePlaylistId,
                "tv_url" to data.tvUrl,
                "streets_db" to data.streetsDb,
                "streets_db_version" to "",
                "module_articles" to data.modules.articles,
                "module_events" to data.modules.events,
                "module_pois" to data.modules.pois,
                "module_questionnaires" to data.modules.questionnaires,
                "module_problems" to data.modules.problems,
                "module_city_cards" to data.modules.cityCards,
                "module_publications" to data.modules.publications,
                "module_info_page" to data.modules.infoPage,
                "module_youtube_channel" to data.modules.youtubeChannel,
                "module_notifications" to data.modules.notifications,
                "module_ecard" to data.modules.ecard,
                "module_public_utility" to data.modules.publicUtility,
                "module_city_card" to data.modules.cityCard,
                "module_traffic_information" to data.modules.trafficInformation,
                "module_unsolved_problems_view" to data.modules.unsolvedProblemsView,
                "module_tv" to data.modules.municipalityTv,
                "module_city_adventurer" to data.modules.cityAdventurer
            )

            // Categories are touched only when the list is non-null; a null list leaves the stored
            // categories as they are.
            data.cityCardCategories?.let { categories ->
                db.delete(
                    "municipality_city_card_types",
                    "id NOT IN (?)",
                    arrayOf(categories.joinToString { "'${it.id}'" })
                )

                // Each category is inserted by id with CONFLICT_REPLACE, so an existing id gets
                // its name and images overwritten.
                categories.forEach { category ->
                    db.insert(
                        "municipality_city_card_types",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to category.id,
                        "name" to category.name,
                        "image" to category.image,
                        "image_pin" to category.imagePin
                    )
                }
            }
        }
    }

    fun getOpenStreetMapId(): String? {
        return db.readableDatabase.query(
                "municipality_data",
                arrayOf(
            "open_street_map_id"
        ), limit = "1").forFirstRow { it.getString(0) }
    }

    fun setOpenStreetMapId(value: String?) {
        // A null value is stored as an empty string, so the getter then returns "" and not null.
        db.writableDatabase.update(
                "municipality_data",
                "open_street_map_id" to (value ?: "")
        )
    }

    fun updateMunicipalityAssets(
            cityBounds: List<LatLng>?,
            imageHash: String?,
            streetsDbVersion: String?
    ) {
        val db = db.writableDatabase
        // This transaction block runs with the writable database as receiver, so delete, insert
        // and update below are its members.
        db.transaction {
            // A null or empty list keeps the old bounds; a non-empty one replaces them all, which
            // is why the delete comes before the inserts.
            if (!cityBounds.isNullOrEmpty()) {
                delete("municipality_geo_bounds", null, null)
                cityBounds.forEach {
                    insert(
                            "municipality_geo_bounds",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            "latitude" to it.latitude,
                            "longitude" to it.longitude
                    )
                }
            }

            // Only non-null arguments are put, so a null hash or version leaves its column
            // unchanged, unlike setHash and setStreetsDbVersion, which write "". With both null,
            // no update runs.
            val cv = ContentValues(2)
            imageHash?.let { cv.put("hash", it) }
            streetsDbVersion?.let{ cv.put("streets_db_version", it) }
            if (cv.size() > 0) {
                // A null where clause updates every row of the table.
                update("municipality_data", cv, null, null)
            }
        }
    }

    fun getGeoBounds(): LatLngBounds? {
        // LatLngBounds.Builder.build throws when no point was included, so an empty table returns
        // null before building.
        if (DatabaseUtils.queryNumEntries(db.readableDatabase, "municipality_geo_bounds") == 0L)
            return null

        val boundsBuilder = LatLngBounds.Builder()
        db.readableDatabase.query("municipality_geo_bounds")
                .useForEach {
                    // Each stored point widens the bounds; for example points (47.0, 19.0) and
                    // (47.5, 19.2) give southwest (47.0, 19.0) and northeast (47.5, 19.2).
                    boundsBuilder.include(
                        LatLng(
                            it.getDouble(it.getColumnIndexOrThrow("latitude")),
                            it.getDouble(it.getColumnIndexOrThrow("longitude"))
                        )
                    )
                }

        return boundsBuilder.build()
    }

    fun getStreetsDbVersion(): String? {
        return db.readableDatabase.query(
            "municipality_data",
            arrayOf(
                "streets_db_version"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }
    }

    fun setStreetsDbVersion(value: String?) {
        // Writing "" for null means needStreetsDownload then treats any non-empty version as new.
        db.writableDatabase.update(
            "municipality_data",
            "streets_db_version" to (value ?: "")
        )
    }

    fun getHash(): String? {
        return db.readableDatabase.query(
                "municipality_data",
                arrayOf(
            "hash"
        ), limit = "1").forFirstRow { it.getString(0) }
    }

    fun setHash(value: String?) {
        // For null the stored hash becomes "", and needImageDownload then reports true for any
        // non-null incoming hash.
        db.writableDatabase.update(
                "municipality_data",
                "hash" to (value ?: ""))
    }

    fun getMunicipalityTvUrl(): String? {
        return db.readableDatabase.query(
                "municipality_data",
                arrayOf(
            "tv_url"
        ), limit = "1").forFirstRow { it.getString(0) }
    }

    fun getModules(): Modules {
        val db = db.readableDatabase

        // Columns are read by position, in the order requested here
        val modules = db.query(
                "municipality_data",
                arrayOf(
                    "module_articles",
                    "module_events",
                    "module_pois",
                    "module_questionnaires",
                    "module_problems",
                    "module_city_cards",
                    "module_publications",
                    "module_info_page",
                    "module_youtube_channel",
                    "module_notifications",
                    "module_ecard",
                    "module_public_utility",
                    "module_city_card",
                    "module_traffic_information",
                    "module_unsolved_problems_view",
                    "module_tv",
                    "module_city_adventurer",
        ), limit = "1").forFirstRow {
            // Each flag is read as an integer and any non-zero value counts as enabled. Index n
            // matches the nth requested column, so a new module must go at the same position in
            // both lists. The !! throws when forFirstRow yields null.
            Modules(
                articles = it.getInt(0) != 0,
                events = it.getInt(1) != 0,
                pois = it.getInt(2) != 0,
                questionnaires = it.getInt(3) != 0,
                problems = it.getInt(4) != 0,
                cityCards = it.getInt(5) != 0,
                publications = it.getInt(6) != 0,
                infoPage = it.getInt(7) != 0,
                youtubeChannel = it.getInt(8) != 0,
                notifications = it.getInt(9) != 0,
                ecard = it.getInt(10) != 0,
                publicUtility = it.getInt(11) != 0,
                cityCard = it.getInt(12) != 0,
                trafficInformation = it.getInt(13) != 0,
                unsolvedProblemsView = it.getInt(14) != 0,
                municipalityTv = it.getInt(15) != 0,
                cityAdventurer = it.getInt(16) != 0
            )
        }!!

        return modules
    }

    fun getCityCardCategories(): List<CityCardCategory> {
        val db = db.readableDatabase

        // Every row is mapped. Columns are found by name, so getColumnIndexOrThrow throws if one
        // is absent.
        return db.query(
            "municipality_city_card_types",
        ).useAsList {
            CityCardCategory(
                id = it.getLong(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                image = it.getString(it.getColumnIndexOrThrow("image")),
                imagePin = it.getString(it.getColumnIndexOrThrow("image_pin"))
            )
        }
    }

    fun getMapSettings(): MapSettings? {
        return db.readableDatabase.query(
            "municipality_data",
            arrayOf(
                "map_center_lat",
                "map_center_lng",
                "zoom_level"
            ),
            limit = "1"
        ).forFirstRow {
            // Positions follow the requested order: latitude, longitude, then zoom read as a
            // float.
            MapSettings(it.getDouble(0), it.getDouble(1), it.getFloat(2))
        }
    }

    fun getYoutubeIsChannel(): Boolean? {
        // A stored channel id means a channel, otherwise a playlist
        return db.readableDatabase.query(
            "municipality_data",
            arrayOf(
                "youtube_channel_id",
                "youtube_playlist_id"
            ),
            limit = "1"
        ).forFirstRow { !it.getString(0).isNullOrEmpty() }
    }

    fun getYoutubeId(): String? {
        // Channel id if present, otherwise the playlist id
        return db.readableDatabase.query(
            "municipality_data",
            arrayOf(
                "youtube_channel_id",
                "youtube_playlist_id"
            ),
            limit = "1"
        ).forFirstRow { cursor ->
            cursor.getString(0).takeUnless { it.isNullOrEmpty() } ?: cursor.getString(1)
        }
    }
}

/*
 * Stores the app's downloaded configuration in a local SQLite database, one table per section,
 * reads it back, and reports whether assets must be downloaded again. Single-record sections are
 * written as row id 1 with CONFLICT_REPLACE, so each write overwrites the previous one, while list
 * sections are cleared and refilled. setConfigData writes a whole ConfigData inside one outer
 * transaction, and each setter it calls opens a nested transaction of its own; getConfigData
 * rebuilds the object by calling the getters and handing their results, with the config_data row,
 * to a cursor mapper. The need* checks compare incoming hashes or versions with the values those
 * setters stored, so their answers depend on what the last setConfigData or updateConfigAssets
 * call saved. Map positions for several features share the config_map_positions table, keyed by a
 * string id.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.Card
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.model.ConfigData
import hu.peltafen.onkormanyzatom.data.model.Filter
import hu.peltafen.onkormanyzatom.data.model.Imprint
import hu.peltafen.onkormanyzatom.data.model.LunchPayment
import hu.peltafen.onkormanyzatom.data.model.MapConfig
import hu.peltafen.onkormanyzatom.data.model.MapPosition
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.data.model.ProblemReport
import hu.peltafen.onkormanyzatom.data.model.RadioStream
import hu.peltafen.onkormanyzatom.data.model.SmartMap
import hu.peltafen.onkormanyzatom.data.model.Url
import hu.peltafen.onkormanyzatom.data.model.UrlHash
import hu.peltafen.onkormanyzatom.data.model.UserType
import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization
import hu.peltafen.onkormanyzatom.data.model.Youtube
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.useAsList
import hu.peltafen.onkormanyzatom.util.useForEach

/**
 * Keeps no cached data of its own: each member fetches the shared Database instance and runs a
 * fresh query, so results reflect the table contents at the time of the call.
 */
object ConfigDBHelper {

    /**
     * Looked up on every call instead of being stored in a field, so this object holds no database
     * reference between calls.
     */
    private fun getDb(): Database = Database.getInstance()

    /**
     * ConfigData rekord létezik a DB-ben?
     */
    val hasConfigData: Boolean
        get() {
            // Only the id column is requested, with limit 1, so the count is 0 or 1. use closes
            // the cursor even though the lambda returns straight out of the getter.
            getDb().readableDatabase.query(
                table = "config_data",
                columns = arrayOf("id"),
                limit = "1"
            ).use { cursor -> return cursor.count > 0 }
        }

    /**
     * Az image hash különbözik a DB-ben tárolttól?
     */
    fun needImageDownload(hash: String?): Boolean = !hasConfigData || hash != getImages()?.hash

    /**
     * Unlike the streets and bounds checks, a null or empty hash does not mean nothing to do. With
     * no config stored the answer is true. Otherwise the incoming hash is compared with the stored
     * one, and the setter writes that through orEmpty, so after a set it is a string, possibly
     * empty. Example: stored "abc" and incoming "abc" gives false, while incoming "abd" gives
     * true.
     */
    fun needEducationTrailImageDownload(hash: String?): Boolean = !hasConfigData || hash != getEducationalTrailOfflineImages()?.hash

    /**
     * A streets verzió nem üres és különbözik a DB-ben tárolt hash-től?
     */
    fun needStreetsDownload(version: String?): Boolean = !version.isNullOrEmpty() &&
        (!hasConfigData || version != (getStreets()?.hash ?: ""))

    /**
     * A bounding box hash nem üres és különbözik a DB-ben tárolttól?
     */
    fun needBoundRefresh(hash: String?): Boolean = !hash.isNullOrEmpty() &&
        (!hasConfigData || hash != (problemReport?.coordinateHash ?: ""))

    /**
     * Every section is read with its own query before config_data is read, and all of them are
     * passed to ConfigDataCursorMapper together with that row. The educational trail images are
     * read only in the kornye flavor, so other flavors always pass null for them.
     */
    fun getConfigData(): ConfigData {
        val modules = getModules()
        val images = getImages()
        val educationTrailImages = if (BuildConfig.FLAVOR == "kornye") getEducationalTrailOfflineImages() else null
        val streets = getStreets()
        val radio = getRadio()
        val youtube = getYoutube()
        val peltafen = getPeltafen()
        val imprint = getImprint()
        val userTypes = getUserTypes()
        val publicUtilityOrganizations = getUtilityOrganizations()

        // If forFirstRow gives null because there is no config_data row, the !! throws a
        // NullPointerException, so callers can check hasConfigData first.
        getDb().readableDatabase.query(
            table = "config_data",
            limit = "1"
        ).forFirstRow(
            ConfigDataCursorMapper(
                educationTrailImages, images, streets, radio, youtube, peltafen, imprint,
                modules, userTypes, publicUtilityOrganizations
            )
        )!!.let { return it }
    }

    /**
     * Elmenti a ConfigData adatait a DB-be.
     */
    fun setConfigData(data: ConfigData) {
        // The outer transaction wraps the nested transactions that the setters below open. With
        // Android's nested transactions nothing is committed before the outer endTransaction. If
        // any step throws, the finally block ends the transaction without
        // setTransactionSuccessful, and every write of this call is rolled back.
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                // Only the url strings of radio, stream TV, partner registration and the city card
                // image go into this row, each as "" when absent. Because the id is fixed at 1,
                // the row is replaced rather than added.
                insert("config_data", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "radio" to data.radio?.url.orEmpty(),
                    "stream_tv" to data.streamTv?.url.orEmpty(),
                    "partner_reg" to data.partnerreg?.url.orEmpty(),
                    "city_card" to (data.cityCard?.cardImageUrl.orEmpty())
                )

                // Educational trail images are saved only in the kornye flavor and only when they
                // carry a hash. Otherwise the stored row stays, and
                // needEducationTrailImageDownload keeps comparing against it.
                if (BuildConfig.FLAVOR == "kornye") {
                    if (data.educationalTrailOfflineImages != null && data.educationalTrailOfflineImages.hash != null) {
                        setEducationalTrailOfflineImages(data.educationalTrailOfflineImages)
                    }
                }

                // Images without a hash are skipped, so the previous hash stays and
                // needImageDownload still compares against it.
                if (data.images != null && data.images.hash != null) {
                    setImages(data.images)
                }

                // Streets are stored only when a hash is present, so a config without one keeps
                // the hash that needStreetsDownload compares against.
                if (data.streets != null && data.streets.hash != null) {
                    setStreets(data.streets)
                }

                // A present lunch payment list replaces the whole config_lunch_payment table, and
                // a null one leaves it untouched. setUserTypes, further down, is called even for a
                // null list.
                data.lunchPayment?.let {
                    setLunchPayment(it)
                }
                if (data.streets?.url != null && data.streets?.hash != null) {
                    setStreets(data.streets)
                }
                // Radio is saved only when it has a url, so a config without one keeps the stored
                // stream.
                if (data.radio?.url != null) {
                    setRadio(data.radio)
                }

                // YouTube is saved only when it has an identifier. Otherwise youtubeId,
                // youtubeIsChannel and hasPrivateVideos keep returning the stored values.
                if (data.youTube?.identifier != null) {
                    setYoutube(data.youTube)
                }

                // Feature: Problem report from CONFIG DATA - START
                data.problems?.let { setProblemReport(it) }
                // Feature: Problem report from CONFIG DATA - END

                // Feature: Smart map file - START
                data.smartMap?.let { setSmartMap(it) }
                // Feature: Smart map file - END

                // Feature: Representative - START
                data.representatives?.let { setRepresentative(it) }
                // Feature: Representative - END

                setModules(data.modules)
                // These setters run unconditionally. A null list empties its table, while a null
                // peltafen or imprint, or one without a title, keeps the stored one.
                setUserTypes(data.userTypes)
                setUtilityOrganizations(data.publicUtilityOrganizations)
                setPeltafen(data.peltafen)
                setImprint(data.imprint)

                // Reached only after every setter above has returned without throwing. This is the
                // single point that lets the outer transaction commit.
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Az önkormányzat határpontjainak, a képek hash-ének és a streets DB verziójának frissítése.
     */
    fun updateConfigAssets(cityBounds: List<MapPosition>?, imageHash: String?, streetsDbVersion: String?) {
        // The bounds replacement and the hash and version updates share one transaction, so they
        // are committed together or not at all.
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                // A null or empty list keeps the stored bounds. Only a non-empty list clears the
                // table and inserts each point, so this call cannot leave the table empty.
                if (!cityBounds.isNullOrEmpty()) {
                    delete("municipality_geo_bounds", null, null)
                    cityBounds.forEach {
                        // With CONFLICT_IGNORE, a point the table rejects as a conflict is dropped
                        // silently instead of failing the transaction.
                        insert("municipality_geo_bounds", SQLiteDatabase.CONFLICT_IGNORE,
                            "latitude" to it.latitude,
                            "longitude" to it.longitude
                        )
                    }
                }
                // Only non-null arguments are added, so a null hash or version keeps the stored
                // value. Example: imageHash "x1" with streetsDbVersion null sets only the hash
                // column.
                val contentValues = ContentValues(2)
                if (imageHash != null) {
                    contentValues.put("hash", imageHash)
                }
                if (streetsDbVersion != null) {
                    contentValues.put("streets_db_version", streetsDbVersion)
                }
                // The update has no where clause, so it changes every municipality_data row. When
                // there are no values it is skipped, because Android rejects an update with empty
                // ContentValues.
                if (contentValues.size() > 0) {
                    update("municipality_data", contentValues, null, null)
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Config-ból lehívja az önk. határait leíró pozíciókat, és
     * ezekből generál egy felülethatároló élőpontokat magába foglaló határt.
     * @return Határoló pontokat tartalmazó objektum, vagy null, ha nincs elérhető raw pozíció
     */
    fun getGeoBounds(): LatLngBounds? {
        // LatLngBounds.Builder.build throws when no point was included, so an empty table returns
        // null before the builder is used.
        if (DatabaseUtils.queryNumEntries(getDb().readableDatabase, "municipality_geo_bounds") == 0L) return null

        val geoBounds = LatLngBounds.builder()
        // Each stored point widens the box, so the result is the smallest box holding all points.
        // Example: (47.4, 19.0) and (47.5, 19.1) give southwest (47.4, 19.0) and northeast (47.5,
        // 19.1).
        getDb().readableDatabase.query(table = "municipality_geo_bounds").useForEach {
            geoBounds.include(
                LatLng(
                    it.getDouble(it.getColumnIndexOrThrow("latitude")),
                    it.getDouble(it.getColumnIndexOrThrow("longitude"))
                )
            )
        }

        return geoBounds.build()
    }

    /**
     * @return A tanösvény offline képeinek url-je és hash-e
     */
    fun getEducationalTrailOfflineImages(): UrlHash? {
        // Reads the single row that the setter writes as id 1. The nullable result lets
        // needEducationTrailImageDownload treat a missing row as a null hash through ?.hash.
        return getDb().readableDatabase.query(
            table = "config_education_trail_images",
            columns = arrayOf("url", "hash"),
            limit = "1"
        ).forFirstRow {
            UrlHash(
                url = it.getString(it.getColumnIndexOrThrow("url")),
                hash = it.getString(it.getColumnIndexOrThrow("hash"))
            )
        }
    }

    /**
     * A null argument still writes a row, with empty url and hash, so afterwards the getter
     * returns an object rather than null.
     */
    fun setEducationalTrailOfflineImages(data: UrlHash?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                insert("config_education_trail_images", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "url" to data?.url.orEmpty(),
                    "hash" to data?.hash.orEmpty()
                )
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return A képek url-je és hash-e
     */
    fun getImages(): UrlHash? {
        // needImageDownload compares incoming hashes with the hash read here.
        return getDb().readableDatabase.query(
            table = "config_images",
            columns = arrayOf("url", "hash"),
            limit = "1"
        ).forFirstRow {
            UrlHash(
                url = it.getString(it.getColumnIndexOrThrow("url")),
                hash = it.getString(it.getColumnIndexOrThrow("hash"))
            )
        }
    }

    /**
     * Like the other single-row setters, it replaces row 1. A null argument stores empty strings
     * rather than removing the row.
     */
    fun setImages(data: UrlHash?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                insert("config_images", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "url" to data?.url.orEmpty(),
                    "hash" to data?.hash.orEmpty()
                )
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return A streets url-je és hash-e
     */
    fun getStreets(): UrlHash? {
        // needStreetsDownload compares incoming versions with this hash, using "" when there is no
        // row. Example: with config present, stored "3" and incoming "4" gives true, and incoming
        // "3" gives false.
        return getDb().readableDatabase.query(
            table = "config_streets",
            columns = arrayOf("url", "hash"),
            limit = "1"
        ).forFirstRow {
            UrlHash(
                url = it.getString(it.getColumnIndexOrThrow("url")),
                hash = it.getString(it.getColumnIndexOrThrow("hash"))
            )
        }
    }

    /**
     * Writes the url and hash into row 1 of config_streets, replacing what was there.
     */
    fun setStreets(data: UrlHash?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                insert("config_streets", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "url" to data?.url.orEmpty(),
                    "hash" to data?.hash.orEmpty()
                )
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return Radio adatokkal feltöltött objektum
     */
    fun getRadio(): RadioStream? {
        // Columns are looked up by name, so a column missing from the table throws from
        // getColumnIndexOrThrow instead of giving a default value.
        return getDb().readableDatabase.query(
            table = "config_radio",
            columns = arrayOf("url", "imageUrl", "message"),
            limit = "1"
        ).forFirstRow {
            RadioStream(
                url = it.getString(it.getColumnIndexOrThrow("url")),
                imageUrl = it.getString(it.getColumnIndexOrThrow("imageUrl")),
                message = it.getString(it.getColumnIndexOrThrow("message"))
            )
        }
    }

    /**
     * A null argument writes a row with url, imageUrl and message all set to "".
     */
    fun setRadio(data: RadioStream?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                insert("config_radio", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "url" to data?.url.orEmpty(),
                    "imageUrl" to data?.imageUrl.orEmpty(),
                    "message" to data?.message.orEmpty()
                )
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return Online Menza linkek name-url párként feltöltve
     */
    fun getLunchPayment(): List<LunchPayment> {
        // Returns every row in the order the query gives, with no sorting. An empty table gives an
        // empty list, not null.
        getDb().readableDatabase.query(
            table = "config_lunch_payment",
            columns = arrayOf("name", "url")
        ).useAsList {
            LunchPayment(
                name = it.getString(it.getColumnIndexOrThrow("name")),
                url = it.getString(it.getColumnIndexOrThrow("url"))
            )
        }.let { return it }
    }

    fun setLunchPayment(data: List<LunchPayment>?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                // The table is emptied before it is refilled, so afterwards it holds exactly the
                // given entries. With null data it ends up empty.
                delete("config_lunch_payment", null, null)
                data?.forEach {
                    // Under CONFLICT_REPLACE, when the table treats two entries as the same row,
                    // the later one in the list replaces the earlier.
                    insert("config_lunch_payment", SQLiteDatabase.CONFLICT_REPLACE,
                        "name" to it.name,
                        "url" to it.url
                    )
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return Közmű szolgáltatók
     */
    fun getUtilityOrganizations(): List<UtilityOrganization> {
        // Each row becomes one UtilityOrganization with its id and name, and an empty table gives
        // an empty list.
        getDb().readableDatabase.query(
            table = "config_utility_organizations",
            columns = arrayOf("id", "name")
        ).useAsList {
            UtilityOrganization(
                id = it.getInt(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name"))
            )
        }.let { return it }
    }

    fun setUtilityOrganizations(data: List<UtilityOrganization>?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                // Clearing first means organizations missing from the new list also disappear from
                // the table.
                delete("config_utility_organizations", null, null)
                data?.forEach {
                    // Entries that share an id collapse into one row, and the last one in the list
                    // is kept.
                    insert("config_utility_organizations", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to it.id,
                        "name" to it.name
                    )
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return Felhasználó típusok
     */
    fun getUserTypes(): List<UserType> {
        getDb().readableDatabase.query(
            table = "config_user_types",
            columns = arrayOf("id", "name", "is_default")
        ).useAsList {
            // is_default is read as an integer, and only a stored 1 counts as true. Any other
            // value gives false.
            UserType(
                id = it.getInt(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                default = it.getInt(it.getColumnIndexOrThrow("is_default")) == 1
            )
        }.let { return it }
    }

    fun setUserTypes(data: List<UserType>?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                // Clearing first means user types dropped from the incoming list disappear locally
                // too.
                delete("config_user_types", null, null)
                data?.forEach {
                    insert("config_user_types", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to it.id,
                        "name" to it.name,
                        "is_default" to it.default
                    )
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return A menü modulok
     */
    fun getModules(): List<Module> {
        // The query has no ORDER BY, so any ordering of the modules is left to callers.
        getDb().readableDatabase.query(
            table = "config_modules"
        ).useAsList(ModuleCursorMapper).let { return it }
    }

    /**
     * Takes a non-null list, unlike the other list setters here.
     */
    fun setModules(data: List<Module>) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                delete(
                    "config_modules",
                    "id NOT IN (?)",
                    arrayOf(data.joinToString { it.id.toString() })
                )
                data.forEach {
                    // The two literals differ, so the condition reduces to the type check, and
                    // each module of the SETTINGS type is left out of the insert.
                    if ("iikerulet" != "ujbuda" && it.type == MenuModule.SETTINGS.type) return@forEach

                    // Only these columns are written, and each module replaces any row with the
                    // same key.
                    insert("config_modules", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to it.id,
                        "name" to it.name,
                        "position" to it.position,
                        "thumbnail" to it.thumbnail,
                        "badge" to it.badge,
                        "paymentStatus" to it.paymentStatus
                    )
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * A menüt fel kell építeni, de van, amelyik nem jelenik meg:
     *  - Beállítások (kivéve ujbuda),
     *  - Időjárás
     */
    fun getVisibleModules(): List<Module> {
        // Filters the stored modules without writing to the table, and keeps them in the order the
        // query returns them.
        val visibleModules = mutableListOf<Module>()

        // The literals differ, so this branch is not taken. The else branch runs and drops both
        // SETTINGS and WEATHER modules.
        if ("iikerulet" == "ujbuda") {
            getModules().forEach {
                if (it.type != MenuModule.WEATHER.type) {
                    visibleModules.add(it)
                }
            }
        } else {
            getModules().forEach {
                if (it.type != MenuModule.SETTINGS.type && it.type != MenuModule.WEATHER.type) {
                    visibleModules.add(it)
                }
            }
        }
        return visibleModules
    }

    /**
     * @return Az adott azonosítójú modul
     */
    fun getModuleBy(id: Int): Module? {
        // The Int id is passed as a string argument, and at most one row is read.
        return getDb().readableDatabase.query(
            table = "config_modules",
            selection = "id=?",
            selectionArgs = arrayOf("$id"),
            limit = "1"
        ).forFirstRow(ModuleCursorMapper)
    }

    /**
     * @return Az intelligens térképre jutó szűrőgombok
     */
    fun getSmartMapFilters(): List<Filter> {
        // Reads the filters that setSmartMap writes, where a missing filter image was stored as
        // "".
        getDb().readableDatabase.query(
            table = "config_smart_map_filters"
        ).useAsList {
            Filter(
                id = it.getInt(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                filterImage = it.getString(it.getColumnIndexOrThrow("filter_image"))
            )
        }.let { return it }
    }

    /**
     * Builds categories from the same config_smart_map_filters rows, reading id as a Long and
     * leaving both image fields null.
     */
    fun getCityCardCategories(): List<CityCardCategory> {
        getDb().readableDatabase.query(
            table = "config_smart_map_filters"
        ).useAsList {
            CityCardCategory(
                id = it.getLong(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                image = null,
                imagePin = null
            )
        }.let { return it }
    }

    /**
     * @return A problémabejelentés beállításai
     */
    val problemReport: ProblemReport? get() {
        // Each read runs this query and also a getMapPosition query for the problem_report id, so
        // needBoundRefresh pays for both. The two flag columns read true only for a stored 1.
        getDb().readableDatabase.query(
            table = "config_problem_report",
            limit = "1"
        )?.forFirstRow {
            ProblemReport(
                unsolvedProblemsVisible = it.getInt(it.getColumnIndexOrThrow("unsolved_problems_visible")) == 1,
                zoomLevel = it.getFloat(it.getColumnIndexOrThrow("zoom_level")),
                coordinateHash = it.getString(it.getColumnIndexOrThrow("coordinate_hash")),
                localReportOnly = it.getInt(it.getColumnIndexOrThrow("local_report_only")) == 1,
                mapPosition = getMapPosition("problem_report")
            )
        }?.let { return it }
        return null
    }

    /**
     * A null argument still replaces row 1, with null values in every column.
     */
    fun setProblemReport(data: ProblemReport?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                insert("config_problem_report", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "unsolved_problems_visible" to data?.unsolvedProblemsVisible,
                    "zoom_level" to data?.zoomLevel,
                    "coordinate_hash" to data?.coordinateHash,
                    "local_report_only" to data?.localReportOnly
                )
                // The position goes into the shared config_map_positions table under the id
                // problem_report, which the getter reads back. Without a position, the earlier one
                // stays.
                data?.mapPosition?.let {
                    getDb().writableDatabase.insert("config_map_positions", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to "problem_report",
                        "latitude" to it.latitude,
                        "longitude" to it.longitude
                    )
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return Az adott ID-hez tartozó térpozíció
     */
    fun getMapPosition(id: String): MapPosition? {
        // Looks up one row by its string id. This object writes positions under problem_report,
        // smart_map and representative.
        getDb().readableDatabase.query(
            table = "config_map_positions",
            selection = "id=?",
            selectionArgs = arrayOf(id),
            limit = "1"
        )?.forFirstRow {
            MapPosition(
                latitude = it.getDouble(it.getColumnIndexOrThrow("latitude")),
                longitude = it.getDouble(it.getColumnIndexOrThrow("longitude"))
            )
        }?.let { return it }
            ?: return null
    }

    /**
     * Reads the same config_map_positions row as getMapPosition but hands it to MapSettingsMapper.
     * It returns null when forFirstRow yields nothing.
     */
    fun getMapSettings(id: String): MapSettings? {
        getDb().readableDatabase.query(
            table = "config_map_positions",
            selection = "id=?",
            selectionArgs = arrayOf(id),
            limit = "1"
        )?.forFirstRow(MapSettingsMapper)?.let { return it }
            ?: return null
    }

    /**
     * Same lookup as getMapSettings, mapped with RepresentativeSettingsCursorMapper instead.
     */
    fun getRepresentativeSettings(id: String): MapSettings? {
        getDb().readableDatabase.query(
            table = "config_map_positions",
            selection = "id=?",
            selectionArgs = arrayOf(id),
            limit = "1"
        )?.forFirstRow(RepresentativeSettingsCursorMapper)?.let { return it }
            ?: return null
    }

    /**
     * @return Az intelligens térkép pozíció és zoom beállítás
     */
    fun getSmartMap(): SmartMap? {
        // Reads row 1 of config_smart_map and leaves its mapping to SmartMapFromCursor.
        getDb().readableDatabase.query(
            table = "config_smart_map",
            limit = "1"
        )?.forFirstRow(SmartMapFromCursor)?.let { return it }
            ?: return null
    }

    fun setSmartMap(data: SmartMap?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                // Row 1 holds only the zoom level, which is null when data is null.
                insert("config_smart_map", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "zoom_level" to data?.zoomLevel
                )
                // Stored under smart_map in the shared positions table. Without a position, the
                // stored one stays.
                data?.mapPosition?.let {
                    getDb().writableDatabase.insert("config_map_positions", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to "smart_map",
                        "latitude" to it.latitude,
                        "longitude" to it.longitude
                    )
                }
                // Filters are written only when the list is non-null, so a null list keeps the
                // stored filters.
                data?.filters?.apply {
                    delete("config_smart_map_filters", "id NOT IN (?)", arrayOf(joinToString { it.id.toString() }))
                    this.forEach {
                        // A missing filter image is stored as "", so getSmartMapFilters reads back
                        // an empty string rather than null for it.
                        insert("config_smart_map_filters", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to it.id,
                            "name" to it.name,
                            "filter_image" to it.filterImage.orEmpty()
                        )
                    }
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return Képviselő pozíció és zoom szint
     */
    fun getRepresentative(): MapConfig? {
        // Combines the zoom level from row 1 with the representative position, which is null if no
        // position was ever stored.
        getDb().readableDatabase.query(
            table = "config_representative",
            limit = "1"
        )?.forFirstRow {
            MapConfig(
                zoomLevel = it.getFloat(it.getColumnIndexOrThrow("zoom_level")),
                mapPosition = getMapPosition("representative")
            )
        }?.let { return it }
            ?: return null
    }

    /**
     * A null argument replaces row 1 with a null zoom level and leaves the stored position alone.
     */
    fun setRepresentative(data: MapConfig?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                insert("config_representative", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1, "zoom_level" to data?.zoomLevel
                )
                // Stored under the id representative, which getRepresentative reads back through
                // getMapPosition.
                data?.mapPosition?.let {
                    getDb().writableDatabase.insert("config_map_positions", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to "representative",
                        "latitude" to it.latitude,
                        "longitude" to it.longitude
                    )
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * @return Youtube objektum
     */
    fun getYoutube(): Youtube? {
        // privateVideosEnabled reads true only for a stored 1.
        return getDb().readableDatabase.query(
            table = "config_youtube",
            columns = arrayOf("identifier", "type", "privateVideosEnabled"),
            limit = "1"
        ).forFirstRow {
            Youtube(
                identifier = it.getString(it.getColumnIndexOrThrow("identifier")),
                type = it.getString(it.getColumnIndexOrThrow("type")),
                privateVideosEnabled = it.getInt(it.getColumnIndexOrThrow("privateVideosEnabled")) == 1
            )
        }
    }

    /**
     * identifier and type fall back to "", so after a null argument youtubeId returns "" and
     * youtubeIsChannel returns false.
     */
    fun setYoutube(data: Youtube?) {
        getDb().writableDatabase.apply {
            beginTransaction()
            try {
                insert("config_youtube", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to 1,
                    "identifier" to data?.identifier.orEmpty(),
                    "type" to data?.type.orEmpty(),
                    "privateVideosEnabled" to data?.privateVideosEnabled
                )
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * The stored type is lowercased before the match. Example: "Channel" gives true, while
     * "playlist", an unknown value or no row all give false.
     */
    val youtubeIsChannel: Boolean
        get() = when ((getYoutube()?.type ?: "").lowercase()) {
            CHANNEL -> true
            PLAYLIST -> false
            else -> false
        }

    /**
     * Returns "" when there is no row or the identifier is null.
     */
    val youtubeId: String
        get() = getYoutube()?.identifier.orEmpty()

    /**
     * False when no row exists, as well as when the stored flag is not 1.
     */
    val hasPrivateVideos: Boolean
        get() = getYoutube()?.privateVideosEnabled ?: false

    /**
     * @return Az Peltafen bemutatkozó tartalom
     */
    fun getPeltafen(): Imprint? {
        // gallery is split on commas, mirroring the join in setPeltafen. Example: a stored
        // "a.jpg,b.jpg" gives [a.jpg, b.jpg], while a null column gives a null list.
        return getDb().readableDatabase.query(
            table = "config_peltafen",
            limit = "1"
        ).forFirstRow {
            Imprint(
                id = it.getLong(it.getColumnIndexOrThrow("id")),
                title = it.getString(it.getColumnIndexOrThrow("title")),
                headline = it.getString(it.getColumnIndexOrThrow("headline")),
                article = it.getString(it.getColumnIndexOrThrow("article")),
                image = it.getString(it.getColumnIndexOrThrow("image")),
                youtubeUrl = it.getString(it.getColumnIndexOrThrow("youtube")),
                gallery = it.getString(it.getColumnIndexOrThrow("gallery"))?.split(","),
                categoryName = it.getString(it.getColumnIndexOrThrow("categoryName"))
            )
        }
    }

    /**
     * @param data impresszum adat
     */
    fun setPeltafen(data: Imprint?) {
        // Nothing is written when there is no title, and the previous peltafen row is kept.
        if (data?.title != null) {
            getDb().writableDatabase.apply {
                beginTransaction()
                try {
                    // The table is emptied before the insert, so exactly one peltafen row remains,
                    // with id 1.
                    delete("config_peltafen", null, null)
                    // A null or empty gallery is stored as null rather than "", so the getter
                    // returns a null gallery instead of a list holding one empty string.
                    insert("config_peltafen", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to 1,
                        "title" to data.title,
                        "headline" to data.headline,
                        "article" to data.article,
                        "image" to data.image,
                        "youtube" to data.youtubeUrl,
                        "gallery" to if (data.gallery != null && data.gallery.isNotEmpty()) data.gallery.joinToString(",") {
                            it
                        } else null,
                        "categoryName" to data.categoryName.orEmpty()
                    )
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }
    }

    /**
     * Returns null when no peltafen row exists. The stored image fills both image slots, and the
     * timestamp is the time of the call, so two calls give different values.
     */
    fun getPeltafenAsArticle(): Article? {
        val peltafen = getPeltafen()
        // apply makes the Imprint the receiver, and the return inside it leaves the whole
        // function, so the final return null is reached only when getPeltafen gave null.
        peltafen?.apply {
            return Article(
                this.id,
                this.title,
                this.headline,
                this.image,
                this.image,
                this.article,
                System.currentTimeMillis(),
                null,
                this.youtubeUrl,
                null,
                null,
                null,
                null,
                null,
                this.gallery,
                1,
                Article.Category(
                    -2,
                    this.categoryName ?: "",
                    "#FFFFFF",
                    "#C6060A"
                ),
                featured = null,
                viewed = null,
                sponsorImage = null
            )
        }
        return null
    }

    /**
     * @return Az impresszum tartalom
     */
    fun getImprint(): Imprint? {
        // Uses the same column mapping as getPeltafen, including the comma split of gallery, but
        // reads config_imprint.
        return getDb().readableDatabase.query(
            table = "config_imprint",
            limit = "1"
        ).forFirstRow {
            Imprint(
                id = it.getLong(it.getColumnIndexOrThrow("id")),
                title = it.getString(it.getColumnIndexOrThrow("title")),
                headline = it.getString(it.getColumnIndexOrThrow("headline")),
                article = it.getString(it.getColumnIndexOrThrow("article")),
                image = it.getString(it.getColumnIndexOrThrow("image")),
                youtubeUrl = it.getString(it.getColumnIndexOrThrow("youtube")),
                gallery = it.getString(it.getColumnIndexOrThrow("gallery"))?.split(","),
                categoryName = it.getString(it.getColumnIndexOrThrow("categoryName"))
            )
        }
    }

    /**
     * @param data impresszum adat
     */
    fun setImprint(data: Imprint?) {
        // Skipped entirely when the title is null, so the previous imprint row stays in place.
        if (data?.title != null) {
            getDb().writableDatabase.apply {
                beginTransaction()
                try {
                    // Cleared before the insert, so only the new imprint remains.
                    delete("config_imprint", null, null)
                    insert("config_imprint", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to 1,
                        "title" to data.title,
                        "headline" to data.headline,
                        "article" to data.article,
                        "image" to data.image,
                        "youtube" to data.youtubeUrl,
                        "gallery" to if (data.gallery != null && data.gallery.isNotEmpty()) data.gallery.joinToString(",") {
                            it
                        } else null,
                        "categoryName" to data.categoryName.orEmpty()
                    )
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }
    }

    /**
     * Same mapping as getPeltafenAsArticle, except that no YouTube url is passed. It returns null
     * when there is no imprint row.
     */
    fun getImprintAsArticle(): Article? {
        val imprint = getImprint()
        // The return inside apply exits the function, so the trailing return null covers only a
        // missing imprint row.
        imprint?.apply {
            return Article(
                this.id,
                this.title,
                this.headline,
                this.image,
                this.image,
                this.article,
                System.currentTimeMillis(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                this.gallery,
                1,
                Article.Category(
                    -2,
                    this.categoryName ?: "",
                    "#FFFFFF",
                    "#C6060A"
                ),
                featured = null,
                viewed = null,
                sponsorImage = null
            )
        }
        return null
    }

    /**
     * youtubeIsChannel compares the lowercased stored type with this value.
     */
    const val CHANNEL = "channel"
    /**
     * Matched in youtubeIsChannel, but it gives the same false result as any unknown type.
     */
    const val PLAYLIST = "playlist"
}

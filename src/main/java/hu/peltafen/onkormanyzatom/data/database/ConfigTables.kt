/*
 * Builds the SQLite schema for the app's configuration data, one table per configuration area,
 * using plain CREATE TABLE statements. createConfigTables runs most of the creators in a fixed
 * sequence and is called from the version 5 upgrade. createPeltafenTable and createImprintTable
 * are not part of that sequence and are only reached from the later version steps. None of the
 * statements use IF NOT EXISTS, so each creator throws if its table already exists, and callers
 * that rebuild a table drop it first.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase

/**
 * Dynamikus konfigurációs táblák létrehozása
 */

/**
 * Config táblák létrehozása - minden config adat külön táblába kerül
 */
fun createConfigTables(db: SQLiteDatabase) {

    // 1. Alap config data
    createConfigTable(db)
    // The education trail image table is created here for every build flavor, unlike the education
    // trail tables that the version 5 step creates only for one flavor.
    createConfigEducationTrailImages(db)
    createConfigImages(db)

    // 2. Street támogatás
    createConfigStreets(db)

    // 3. Radio
    createConfigRadio(db)

    // 4. YouTube
    createConfigYoutube(db)

    // 5. Egyéb konfigurációk
    createLunchPayment(db)
    createMapPositions(db)
    createProblemReport(db)
    createSmartMap(db)
    createSmartMapFiltersTable(db)
    createModuleTable(db)
    createUserTypeTable(db)
    createUtilityOrganizationsTable(db)
    createRepresentativeTable(db)
}

/**
 * Fő konfiguráció tábla
 */
fun createConfigTable(db: SQLiteDatabase) {
    // id INTEGER PRIMARY KEY is an alias of the SQLite rowid, so a row inserted without an id gets
    // the next free integer; the other tables with this key behave the same way.
    db.execSQL(
        "CREATE TABLE config_data (id INTEGER PRIMARY KEY, radio TEXT, city_card TEXT, partner_reg TEXT, stream_tv TEXT)"
    )
}

fun createConfigEducationTrailImages(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_education_trail_images (id INTEGER PRIMARY KEY, url TEXT, hash TEXT)"
    )
}

/**
 * Konfiguráció képeinek tábla
 */
fun createConfigImages(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_images (id INTEGER PRIMARY KEY, url TEXT, hash TEXT)"
    )
}


/**
 * Street-ek tábla
 */
fun createConfigStreets(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_streets (id INTEGER PRIMARY KEY, url TEXT, hash TEXT)"
    )
}

/**
 * Radio konfiguráció tábla
 */
fun createConfigRadio(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_radio (id INTEGER PRIMARY KEY, url TEXT, imageUrl TEXT, message TEXT)"
    )
}

/**
 * YouTube konfiguráció tábla
 */
fun createConfigYoutube(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_youtube (id INTEGER PRIMARY KEY, identifier TEXT, type TEXT, privateVideosEnabled INTEGER)"
    )
}

/**
 * Lunch payment konfiguráció tábla
 */
fun createLunchPayment(db: SQLiteDatabase) {
    // There is no id column: the pair (name, url) is the key, so one name may appear with several
    // urls, but inserting the same pair twice violates the key.
    db.execSQL(
        "CREATE TABLE config_lunch_payment (name TEXT, url TEXT, PRIMARY KEY (name, url))"
    )
}

/**
 * Hibabejelentési probléma konfiguráció tábla
 */
fun createProblemReport(db: SQLiteDatabase) {
    // The two flags default to 0 when an insert omits them; SQLite has no boolean type, so they
    // are stored as integers.
    db.execSQL(
        "CREATE TABLE config_problem_report (id INTEGER PRIMARY KEY, unsolved_problems_visible INTEGER DEFAULT 0, local_report_only INTEGER DEFAULT 0, coordinate_hash TEXT, zoom_level REAL)"
    )
}

/**
 * Okostérkép konfiguráció tábla
 */
fun createSmartMap(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_smart_map (id INTEGER PRIMARY KEY, zoom_level REAL)"
    )
}

/**
 * Önkormányzati képviselők konfiguráció tábla
 */
fun createRepresentativeTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_representative (id INTEGER PRIMARY KEY, zoom_level REAL)"
    )
}

/**
 * Térkép pozíciók konfiguráció tábla
 */
fun createMapPositions(db: SQLiteDatabase) {
    // Unlike the other tables, the key here is text, so positions are addressed by a string id.
    db.execSQL(
        "CREATE TABLE config_map_positions (id TEXT PRIMARY KEY, latitude REAL, longitude REAL)"
    )
}

/**
 * Smart Map filter-ek kategóriái
 */
private fun createSmartMapFiltersTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_smart_map_filters (id INTEGER PRIMARY KEY, name TEXT, filter_image TEXT)"
    )
}

/**
 * Modulok tábla
 */
fun createModuleTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_modules (id INTEGER PRIMARY KEY, name TEXT, position INTEGER, thumbnail TEXT, badge INTEGER, paymentStatus TEXT)"
    )
}

/**
 * Built during the version 8 and version 12 steps rather than by createConfigTables.
 */
fun createPeltafenTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_peltafen (id INTEGER PRIMARY KEY, title TEXT, headline TEXT, article TEXT, image TEXT, youtube TEXT, gallery TEXT, categoryName TEXT, youtubeUrl TEXT)"
    )
}

/**
 * Impresszum táblák
 */
fun createImprintTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_imprint (id INTEGER PRIMARY KEY, title TEXT, headline TEXT, article TEXT, image TEXT, youtube TEXT, gallery TEXT, categoryName TEXT)"
    )
}

/**
 * Felhasználói típusok
 */
fun createUserTypeTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_user_types (id INTEGER PRIMARY KEY, is_default INTEGER, name TEXT)"
    )
}

/**
 * Közműves probléma szervezetek
 */
fun createUtilityOrganizationsTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE config_utility_organizations (id INTEGER PRIMARY KEY, name TEXT)"
    )
}

/*
 * Builds the app's SQLite schema from raw CREATE TABLE statements grouped by area. Each create
 * function runs its statements in turn on the database it is given. The two content creators share
 * recreateArticleTables and createPublicationsAndWeatherTables, so they differ only in the events
 * layout. No statement uses IF NOT EXISTS, so running a creator on a database that already has one
 * of its tables makes execSQL throw. Only deleteAdventureTables uses IF EXISTS, which lets it run
 * before createAdventuresTables whatever tables exist, and none of these functions opens a
 * transaction itself.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase

/**
 * Felhasználói táblák létrehozása
 */
fun createUserTables(db: SQLiteDatabase) {
    // No table declares a foreign key, so the order is free; if one statement throws, the tables
    // made before it stay unless the caller rolls back a transaction.
    createUserTable(db)
    createAuthTable(db)
    // The primary key lets each city card id appear once, so inserting the same card as a
    // favourite a second time hits a key conflict.
    db.execSQL("CREATE TABLE favorite_city_cards (id INTEGER PRIMARY KEY)")
    createSelectedUserTypeTable(db)
    createUserNotificationPlaceTable(db)
    createUserOrganizationIdsTable(db)
}

fun createUserTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE user_data (id INTEGER PRIMARY KEY, name TEXT, email TEXT, birth_date INTEGER, birth_place TEXT, gender TEXT, terms_version INTEGER, phone_number TEXT, login_type TEXT, token TEXT)"
    )
}

/**
 * There is no key column, so the table itself does not limit how many token rows it holds;
 * expires_in and last_refresh are stored as separate columns.
 */
fun createAuthTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE user_authentication (access_token TEXT, refresh_token TEXT, expires_in INTEGER, last_refresh INTEGER)"
    )
}

/**
 * SQLite has no boolean type, so is_default is an INTEGER column.
 */
fun createSelectedUserTypeTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE user_selected_user_types (id INTEGER PRIMARY KEY, name TEXT, is_default INTEGER)"
    )
}

/**
 * The key is TEXT, which fits the String id of NotificationAddress.
 */
fun createUserNotificationPlaceTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE user_notification_places (id TEXT PRIMARY KEY, street_id TEXT, street_name TEXT, house_number TEXT)"
    )
}

fun createUserOrganizationIdsTable(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE user_utility_organization_ids (id INTEGER PRIMARY KEY)"
    )
}

/**
 * Önkormányzati adatok, határpontok és kártyakategóriák
 */
fun createMunicipalityTables(db: SQLiteDatabase) {
    // Only module_city_adventurer has DEFAULT 0, so a row inserted without module values reads 0
    // there but NULL in every other module_* column.
    db.execSQL(
        "CREATE TABLE municipality_data (id INTEGER PRIMARY KEY, name TEXT, info_link TEXT, address TEXT, map_center_lat REAL, map_center_lng REAL, zoom_level REAL, hash TEXT, open_street_map_id TEXT, images_zip TEXT, youtube_channel_id TEXT, youtube_playlist_id TEXT, tv_url TEXT, streets_db TEXT, streets_db_version TEXT, " +
            "module_articles INTEGER, module_events INTEGER, module_pois INTEGER, module_questionnaires INTEGER, module_problems INTEGER, module_city_cards INTEGER, module_publications INTEGER, module_info_page INTEGER, module_youtube_channel INTEGER, module_notifications INTEGER, module_ecard INTEGER, module_public_utility INTEGER, module_city_card INTEGER, module_traffic_information INTEGER, module_unsolved_problems_view INTEGER, module_tv INTEGER, module_city_adventurer INTEGER DEFAULT 0)"
    )
    // Bound points have no key or sequence column, so nothing in the table fixes their order.
    db.execSQL("CREATE TABLE municipality_geo_bounds (latitude REAL, longitude REAL)")
    db.execSQL(
        "CREATE TABLE municipality_city_card_types (id INTEGER PRIMARY KEY, name TEXT, image TEXT, image_pin TEXT)"
    )
}

/**
 * Tartalmi táblák (cikkek, események, kiadványok, időjárás)
 */
fun createContentTables(db: SQLiteDatabase) {
    recreateArticleTables(db)
    // This is the current events layout: a poster with its width and height plus category_id,
    // where the version 2 table has unsplash_image and event_type.
    db.execSQL(
        "CREATE TABLE events (id INTEGER PRIMARY KEY, created INTEGER, title TEXT, description TEXT, place TEXT, date_from INTEGER, date_to INTEGER, address TEXT, gdpr_text TEXT, gdpr_file TEXT, lat REAL, lng REAL, image TEXT, poster TEXT, poster_width INTEGER, poster_height INTEGER, category_id INTEGER, status TEXT, reminder INTEGER)"
    )
    createPublicationsAndWeatherTables(db)
}

/**
 * A 2. verzió tartalmi táblái; az events táblát a 3. és 4. verzió lépései alakítják tovább.
 */
fun createVersion2ContentTables(db: SQLiteDatabase) {
    recreateArticleTables(db)
    db.execSQL(
        "CREATE TABLE events (id INTEGER PRIMARY KEY, created INTEGER, title TEXT, description TEXT, place TEXT, date_from INTEGER, date_to INTEGER, address TEXT, gdpr_text TEXT, gdpr_file TEXT, lat REAL, lng REAL, image TEXT, unsplash_image TEXT, event_type INTEGER, status TEXT, reminder INTEGER)"
    )
    createPublicationsAndWeatherTables(db)
}

/**
 * Both content creators call this, so the publications and weather tables come out the same in
 * either layout.
 */
private fun createPublicationsAndWeatherTables(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE publications (id INTEGER PRIMARY KEY, title TEXT, image TEXT, created INTEGER, pdf TEXT, file TEXT)")
    db.execSQL("CREATE TABLE weather (description TEXT, icon TEXT, temperature INTEGER, feels_like INTEGER, wind_speed REAL, humidity INTEGER)")
}

/**
 * Cikkek táblái; a 7. verzió lépése a régiek eldobása után hívja
 */
fun recreateArticleTables(db: SQLiteDatabase) {
    // images is a single TEXT column although Article holds a list, so the whole list goes into
    // one value; featured and viewed are INTEGER flags.
    db.execSQL(
        "CREATE TABLE articles (id INTEGER PRIMARY KEY, title TEXT, lead TEXT, headline_image TEXT, thumbnail TEXT, article TEXT, created INTEGER, type TEXT, youtube_link TEXT, link TEXT, stream_url TEXT, images TEXT, category_id INTEGER, featured INTEGER, viewed INTEGER)"
    )
    db.execSQL("CREATE TABLE article_categories (id INTEGER PRIMARY KEY, name TEXT, text_color TEXT, background_color TEXT)")
    db.execSQL("CREATE TABLE article_links (id INTEGER PRIMARY KEY, title TEXT, link TEXT, image_url TEXT)")
    // Streams are keyed by url, and the thumbnailUrl column is camelCase unlike the other columns,
    // so queries must spell it exactly.
    db.execSQL("CREATE TABLE article_streams (url TEXT PRIMARY KEY, thumbnailUrl TEXT)")
}

/**
 * Kalandok, pontjaik, feladataik, kvízeik és a felhasználónkénti előrehaladás
 */
fun createAdventuresTables(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE adventures (id INTEGER PRIMARY KEY, name TEXT, modified INTEGER, lead TEXT, description TEXT, thumbnail TEXT, headline_image TEXT, images TEXT, gpx TEXT, offline_zip_url TEXT, offline_zip_size INTEGER, offline_zip_hash TEXT)"
    )
    // A point is linked to its adventure only through adventure_id and is ordered by sequence;
    // with no foreign key, deleting an adventure row leaves its points in place.
    db.execSQL(
        "CREATE TABLE adventure_points (id INTEGER PRIMARY KEY, adventure_id INTEGER, name TEXT, sequence INTEGER, latitude REAL, longitude REAL, lead TEXT, headline_image TEXT, description TEXT, images TEXT)"
    )
    db.execSQL(
        "CREATE TABLE adventure_point_tasks (id INTEGER PRIMARY KEY, adventure_point_id INTEGER, task TEXT, description TEXT, type INTEGER, resource TEXT, ar_scale REAL, modified INTEGER)"
    )
    db.execSQL("CREATE TABLE adventure_point_questions (id INTEGER PRIMARY KEY, adventure_point_id INTEGER, question TEXT)")
    db.execSQL("CREATE TABLE adventure_point_answers (id INTEGER PRIMARY KEY, question_id INTEGER, answer TEXT, is_correct INTEGER)")
    // The composite key allows one row per user and item; completed and synced default to 0, so a
    // new row counts as neither completed nor synced.
    db.execSQL(
        "CREATE TABLE adventures_progression (user_id INTEGER, id INTEGER, completed INTEGER DEFAULT 0, synced INTEGER DEFAULT 0, PRIMARY KEY (user_id, id))"
    )
    db.execSQL(
        "CREATE TABLE adventure_points_progression (user_id INTEGER, id INTEGER, completed INTEGER DEFAULT 0, synced INTEGER DEFAULT 0, PRIMARY KEY (user_id, id))"
    )
    db.execSQL(
        "CREATE TABLE adventure_point_tasks_progression (user_id INTEGER, id INTEGER, completed INTEGER DEFAULT 0, synced INTEGER DEFAULT 0, PRIMARY KEY (user_id, id))"
    )
}

/**
 * Drops all eight tables that createAdventuresTables makes, progression tables included, so their
 * completed and synced flags are lost when the two run back to back.
 */
fun deleteAdventureTables(db: SQLiteDatabase) {
    db.execSQL("DROP TABLE IF EXISTS adventures")
    db.execSQL("DROP TABLE IF EXISTS adventure_points")
    db.execSQL("DROP TABLE IF EXISTS adventure_point_tasks")
    db.execSQL("DROP TABLE IF EXISTS adventure_point_questions")
    db.execSQL("DROP TABLE IF EXISTS adventure_point_answers")
    db.execSQL("DROP TABLE IF EXISTS adventures_progression")
    db.execSQL("DROP TABLE IF EXISTS adventure_points_progression")
    db.execSQL("DROP TABLE IF EXISTS adventure_point_tasks_progression")
}

/**
 * Tanösvény állomásai
 */
fun createEducationTrailTables(db: SQLiteDatabase) {
    // The qrCode column name is camelCase, so queries must spell it that way.
    db.execSQL(
        "CREATE TABLE education_trail (id INTEGER PRIMARY KEY, name TEXT, description TEXT, place TEXT, image TEXT, number INTEGER, qrCode TEXT)"
    )
}

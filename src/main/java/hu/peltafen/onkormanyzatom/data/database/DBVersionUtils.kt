/*
 * Holds the schema upgrade steps for the local SQLite database, one function per version from 2 to
 * 12. Every step except version 6 wraps its work in a transaction: setTransactionSuccessful is
 * reached only when no statement threw, and endTransaction in finally then commits the step or
 * rolls all of it back. Several steps rebuild tables by dropping them and then calling the
 * creators from ConfigTables.kt, whose plain CREATE TABLE would fail on an existing table.
 * Rebuilding a table this way discards the rows it held.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.util.geoJsonToLatLngs
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.rawDropColumns
import hu.peltafen.onkormanyzatom.util.rawRenameColumns
import hu.peltafen.onkormanyzatom.util.update

fun applyVersion2Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        // 1. municipality_data tábla szöveg és kép oszlopainak törlése
        db.rawDropColumns(
            tableName = "municipality_data",
            "eula_text",
            "privacy_policy_text",
            "accessibility_text",
            "ecard_privacy_statement_text",
            "ecard_name",
            "image_questionnaire_image",
            "image_placeholder",
            "image_placeholder_medium",
            "image_placeholder_small",
            "image_login_image",
            "image_crest_image",
            "image_city_card_image",

            // 2. Szín oszlopok törlése
            "color_list_header",
            "color_selected_state",
            "color_not_selected_state",
            "color_navigation_bar",
            "color_gradient_from",
            "color_gradient_to",
            "color_list_item_problem",
            "color_button_text",
            "color_active_button",
            "color_active_button_text",
        )

        // 3. user_data tábla bővítése
        db.execSQL("ALTER TABLE user_data ADD COLUMN phone_number TEXT")

        // Tartalmi Táblák létrehozása
        createVersion2ContentTables(db)

        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion3Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        // The two columns are overwritten with null and 0 before the rename, so the renamed poster
        // and category_id columns start without the values they held under their former names.
        db.update(
            table = "events",
            "unsplash_image" to null,
            "event_type" to 0
        )
        db.rawRenameColumns(
            "events",
            mapOf(
                "unsplash_image" to "poster",
                "event_type" to "category_id"
            )
        )
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion4Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        db.execSQL("ALTER TABLE events ADD COLUMN poster_width INTEGER")
        db.execSQL("ALTER TABLE events ADD COLUMN poster_height INTEGER")
        // kinyerjük a geo json-t
        val cityBounds = runCatching {
            // Any failure here, such as the column not existing, is turned into null by
            // runCatching instead of aborting the upgrade.
            db.query("municipality_data", arrayOf("city_bounds"), limit = "1")
                .let { cursor ->
                    cursor.forFirstRow {
                        it.getString("city_bounds")
                    }
                }
        }.getOrNull()

        // The column is dropped only after its value was read, and it is dropped even when the
        // read gave null, in which case no bounds survive.
        db.rawDropColumns("municipality_data", "city_bounds")

        // Határpontok táblája, a geo json pontjaival feltöltve
        db.execSQL("CREATE TABLE municipality_geo_bounds (latitude REAL, longitude REAL)")
        // Malformed JSON also yields null through runCatching and leaves the new table empty. The
        // table has no key, so repeated points are stored as separate rows.
        cityBounds?.also { json ->
            runCatching { geoJsonToLatLngs(json) }.getOrNull()
                ?.forEach {
                    db.insert(
                        "municipality_geo_bounds", SQLiteDatabase.CONFLICT_IGNORE,
                        "latitude" to it.latitude,
                        "longitude" to it.longitude
                    )
                }
        }

        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion5Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        // Régi táblák törlése
        db.execSQL("DROP TABLE IF EXISTS user_types")
        db.execSQL("DROP TABLE IF EXISTS notification_addresses")
        db.execSQL("DROP TABLE IF EXISTS public_utility_notifications")
        db.execSQL("DROP TABLE IF EXISTS favorite_city_cards")
        // The table is recreated empty, so any favorites stored before this step are lost.
        db.execSQL("CREATE TABLE favorite_city_cards (id INTEGER PRIMARY KEY)")

        //User táblák törlése
        db.execSQL("DROP TABLE IF EXISTS user_data")

        // User tábla létrehozása
        createUserTable(db)
        createAuthTable(db)

        //Municipality tablához module_city_adventurer
        db.execSQL("ALTER TABLE municipality_data ADD module_city_adventurer INTEGER DEFAULT 0")

        createAdventuresTables(db)

        // Only the kornye flavor gets the education trail tables. Other flavors skip them, but
        // createConfigTables below still creates config_education_trail_images for every flavor.
        when (BuildConfig.FLAVOR) {
            //Education trail tabla
            "kornye" -> createEducationTrailTables(db)
        }

        //Config tablak
        createConfigTables(db)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion6Changes(db: SQLiteDatabase) {}

fun applyVersion7Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        db.execSQL("DROP TABLE IF EXISTS articles")
        db.execSQL("DROP TABLE IF EXISTS article_categories")
        db.execSQL("DROP TABLE IF EXISTS article_links")
        db.execSQL("DROP TABLE IF EXISTS article_streams")
        // All four article tables are dropped first, so earlier article rows are not kept.
        recreateArticleTables(db)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion8Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        // config_data and config_modules are dropped before their creators run because those
        // creators use plain CREATE TABLE. config_peltafen is new at this step and needs no drop.
        db.execSQL("DROP TABLE IF EXISTS config_data")
        db.execSQL("DROP TABLE IF EXISTS config_modules")
        createConfigTable(db)
        createModuleTable(db)
        createPeltafenTable(db)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion9Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        db.execSQL("DROP TABLE IF EXISTS config_problem_report")
        db.execSQL("DROP TABLE IF EXISTS config_user_types")
        db.execSQL("DROP TABLE IF EXISTS config_utility_organizations")
        db.execSQL("DROP TABLE IF EXISTS config_representative")

        // These tables are recreated after the drops above with the current column layout. The
        // three user-related creators in between are called without a prior drop.
        createProblemReport(db)
        createUserTypeTable(db)
        createUtilityOrganizationsTable(db)
        createSelectedUserTypeTable(db)
        createUserNotificationPlaceTable(db)
        createUserOrganizationIdsTable(db)
        createRepresentativeTable(db)

        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion10Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        // Removal and rebuild share one transaction, so if the rebuild throws, the removal is
        // rolled back too.
        deleteAdventureTables(db)
        createAdventuresTables(db)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion11Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        // This is a plain CREATE TABLE, so the step throws on a database that already has
        // config_imprint.
        createImprintTable(db)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

fun applyVersion12Changes(db: SQLiteDatabase) {
    db.beginTransaction()
    try {
        // Each drop comes right before its creator, so both tables are rebuilt with the current
        // columns from ConfigTables.kt and the rows stored in them are discarded.
        db.execSQL("DROP TABLE IF EXISTS config_peltafen")
        createPeltafenTable(db)
        db.execSQL("DROP TABLE IF EXISTS config_imprint")
        createImprintTable(db)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

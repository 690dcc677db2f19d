/*
 * Checks, on a Robolectric device, the two ways the app's database gets its content. The first
 * test builds a version 1 file by hand, lets the helper upgrade it, and compares the result with
 * what onCreate builds for a fresh file. The second test stores a downloaded config through
 * SplashViewModel and reads it back through ConfigDBHelper. Both tests share the Database
 * singleton and the AppRun connection, so tearDown resets them after each test.
 */
package hu.peltafen.onkormanyzatom.data

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.ConfigData
import hu.peltafen.onkormanyzatom.util.getColumnNames
import hu.peltafen.onkormanyzatom.util.useAsList
import hu.peltafen.onkormanyzatom.view.splash.SplashViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppRun.reset()

    /**
     * Maps each table name to its set of column names. android_metadata and sqlite_sequence are
     * left out because Android and AUTOINCREMENT add them by themselves, and they would make the
     * upgraded and fresh schemas differ.
     */
    private fun SQLiteDatabase.schema() =
        rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)
            .useAsList { it.getString(0) }.associateWith { getColumnNames(it).toSet() }

    @Test
    fun upgradeFromVersion1ReachesTheNewSchemaAndKeepsMunicipalityData() {
        // Version 1 as the upgrade steps imply: the tables no step creates, with the columns the steps drop.
        Database.getInstance().close()
        context.deleteDatabase("municipality_database")
        // The file is opened directly rather than through the helper, so no onCreate or onUpgrade
        // runs while the old layout is written.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("municipality_database"), null).run {
            execSQL("CREATE TABLE municipality_data (id INTEGER PRIMARY KEY, name TEXT, hash TEXT, eula_text TEXT, color_list_header TEXT, city_bounds TEXT)")
            execSQL("CREATE TABLE municipality_city_card_types (id INTEGER PRIMARY KEY, name TEXT, image TEXT, image_pin TEXT)")
            execSQL("CREATE TABLE user_data (id INTEGER PRIMARY KEY, name TEXT, email TEXT)")
            execSQL(
                "INSERT INTO municipality_data (id, name, hash, eula_text, city_bounds) VALUES (1, 'II. kerület', 'h1', 'eula', ?)",
                arrayOf("""{"geometries":[{"coordinates":[[[[19.0,47.5],[19.1,47.6]]]]}]}""")
            )
            // Sets the file's user_version, so the next open through the helper upgrades it from
            // 1.
            version = 1
            close()
        }

        Database.initDatabase(context)
        val upgraded = Database.getInstance().writableDatabase.schema()
        // An in-memory database that only onCreate fills gives the schema a new install gets; use
        // closes it afterwards.
        val fresh = SQLiteDatabase.create(null).use { Database.getInstance().onCreate(it); it.schema() }

        // Every table except municipality_data must match the fresh install by name and by
        // columns.
        assertEquals(fresh - "municipality_data", upgraded - "municipality_data")
        assertEquals(setOf("id", "name", "hash", "module_city_adventurer"), upgraded["municipality_data"])
        assertEquals("h1", MunicipalityDBHelper.getHash())
        // The boundary moved from the dropped column into its own table.
        val bounds = ConfigDBHelper.getGeoBounds()!!
        assertEquals(listOf(47.5, 19.0, 47.6, 19.1), listOf(bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude))
    }

    @Test
    fun storedConfigReadsBackAsTheVisibleModules() {
        AppRun.connect()
        var config: ConfigData? = null
        SplashViewModel().getConfig(context.cacheDir, context.filesDir) { config = it.getOrThrow() }
        AppRun.waitUntil { config != null }

        // Settings and weather never show on the dashboard; it orders the rest by position.
        val expected = config!!.modules.sortedBy { it.position }.map { it.name } - listOf("settings", "weather")
        assertEquals(expected, ConfigDBHelper.getVisibleModules().sortedBy { it.position }.map { it.name })
        // The next start downloads neither the images nor the streets again.
        assertFalse(ConfigDBHelper.needImageDownload(config!!.images!!.hash))
        assertFalse(ConfigDBHelper.needStreetsDownload(config!!.streets!!.hash))

        // A module the config no longer lists disappears.
        ConfigDBHelper.setConfigData(config!!.copy(modules = config!!.modules.drop(1)))
        assertEquals(expected.drop(1), ConfigDBHelper.getVisibleModules().sortedBy { it.position }.map { it.name })
    }
}

/*
 * Wraps the app's single SQLite database, opened under a fixed name at schema version 12, and
 * gives callers read, write and transactional access through inline helpers. onCreate builds the
 * whole schema inside one transaction, and onUpgrade runs the version steps in ascending order,
 * from the stored version up to the target. The companion holds one shared instance. initDatabase
 * must set it before getInstance is called, and isInitialized lets callers check whether that has
 * happened.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import hu.peltafen.onkormanyzatom.BuildConfig

class Database(
    context: Context,
) : SQLiteOpenHelper(
        context,
        DB_NAME,
        null,
        DB_VERSION,
    ) {
    /**
     * A blokkot az olvasható adatbázison futtatja
     */
    inline fun <T> read(block: (SQLiteDatabase) -> T): T = readableDatabase.let(block)

    /**
     * A blokkot az írható adatbázison futtatja
     */
    inline fun <T> write(block: (SQLiteDatabase) -> T): T = writableDatabase.let(block)

    /**
     * A blokkot tranzakcióban futtatja az írható adatbázison
     *
     * exclusive esetén kizárólagos, egyébként nem kizárólagos tranzakciót nyit
     */
    inline fun <T> transaction(
        exclusive: Boolean = true,
        block: (SQLiteDatabase) -> T,
    ): T {
        // Reading writableDatabase opens or creates the file on first use, which is when
        // SQLiteOpenHelper may run onCreate or onUpgrade.
        val db = writableDatabase
        if (exclusive) {
            db.beginTransaction()
        } else {
            db.beginTransactionNonExclusive()
        }
        // If block throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
        // back everything the block wrote and the exception still propagates to the caller.
        return try {
            val result = block(db)
            db.setTransactionSuccessful()
            result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Segédfüggvény annak ellenőrzésére, hogy az adatbázis már tranzakcióban van-e
     */
    val inTransaction: Boolean
        get() = writableDatabase.inTransaction()

    override fun onCreate(db: SQLiteDatabase) {
        // Minden táblalétrehozás egy tranzakcióban történik

        db.beginTransaction()
        try {
            // User adatok kezelése
            createUserTables(db)

            // Municipality adatok kezelése
            createMunicipalityTables(db)

            // Config adatok kezelése
            createConfigTables(db)

            // Peltafen adatok kezelése
            createPeltafenTable(db)

            // Imprint adatok kezelése
            createImprintTable(db)

            // Content adatok kezelése (szöveges tartalmak)
            createContentTables(db)

            // Programok és kalandok táblák
            createAdventuresTables(db)

            // Oktatási útvonal tartalmak táblák
            if (BuildConfig.FLAVOR == "kornye") {
                // Only builds with the "kornye" flavor get the education trail tables at creation
                // time; other flavors never create them here.
                createEducationTrailTables(db)
            }

            // Success is marked only after every create call has returned, so a failure in any of
            // them leaves no partial schema behind.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Each branch runs step N only when oldVersion is below N and newVersion reaches N. For
     * example, going from 9 to 12 runs applyVersion10Changes, then 11, then 12.
     */
    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        // Verziókövetés implementációja
        if (oldVersion < 2 && newVersion >= 2) {
            applyVersion2Changes(db)
        }
        if (oldVersion < 3 && newVersion >= 3) {
            applyVersion3Changes(db)
        }
        if (oldVersion < 4 && newVersion >= 4) {
            applyVersion4Changes(db)
        }
        if (oldVersion < 5 && newVersion >= 5) {
            applyVersion5Changes(db)
        }
        if (oldVersion < 6 && newVersion >= 6) {
            applyVersion6Changes(db)
        }
        if (oldVersion < 7 && newVersion >= 7) {
            applyVersion7Changes(db)
        }
        if (oldVersion < 8 && newVersion >= 8) {
            applyVersion8Changes(db)
        }
        if (oldVersion < 9 && newVersion >= 9) {
            applyVersion9Changes(db)
        }
        if (oldVersion < 10 && newVersion >= 10) {
            applyVersion10Changes(db)
        }
        if (oldVersion < 11 && newVersion >= 11) {
            applyVersion11Changes(db)
        }
        if (oldVersion < 12 && newVersion >= 12) {
            applyVersion12Changes(db)
        }
    }

    companion object {
        private const val DB_NAME = "municipality_database"
        /**
         * Existing installs with a lower stored version go through onUpgrade, whose branches go up
         * to 12.
         */
        private const val DB_VERSION = 12

        /**
         * getInstance throws if read before the first initDatabase call, because this lateinit
         * property is still unset.
         */
        private lateinit var instance: Database

        @Synchronized
        fun getInstance() = instance
        fun isInitialized() = ::instance.isInitialized

        @Synchronized
        fun initDatabase(context: Context) {
            // Each call replaces the shared instance with a new helper.
            instance = Database(context)
        }
    }
}

/*
 * Reads street records from a SQLite file named streets.sqlite in a streets_db folder under the
 * app's files directory. initDatabase must run first, and it opens the file only if it already
 * exists; until then db stays null and both lookups return null.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Street
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList
import java.io.File

object StreetsDBHelper {

    private const val FILE_NAME = "streets.sqlite"
    private const val DIR_NAME = "streets_db"

    @set:Synchronized
    @get:Synchronized
    var db: SQLiteDatabase? = null

    @Synchronized
    fun initDatabase(context: Context) {
        // Without this check, CREATE_IF_NECESSARY would create an empty file with no streets
        // table.
        if (exists(context)) {
            db = openDb(context)
        }
    }

    @Synchronized
    private fun openDb(context: Context): SQLiteDatabase {
        return SQLiteDatabase.openDatabase(
            getDBFile(context).path,
            null,
            SQLiteDatabase.CREATE_IF_NECESSARY
        )
    }

    @Synchronized
    fun exists(context: Context): Boolean {
        return getDBFile(context).exists()
    }

    fun getParentDir(context: Context) = File(context.filesDir, DIR_NAME)
    fun getDBFile(context: Context) = File(getParentDir(context), FILE_NAME)
    /**
     * Builds the same file name under any given directory, not only the one from getParentDir.
     */
    fun getDBFile(DbDir: File) = File(DbDir, FILE_NAME)

    fun getStreets(): List<Street>? {
        // A null result means no database is open, while an empty list means the table has no
        // rows.
        val cursor = db?.query("streets", orderBy = "streetName ASC")
        return cursor?.useAsList {
            Street(
                it["id"],
                it["streetName"]
            )
        }
    }

    fun getStreetById(id: String): Street? {
        // The limit makes SQLite return at most one matching row, so a repeated id still yields a
        // single Street.
        val cursor = db?.query("streets", selection = "id=?", selectionArgs = arrayOf(id), limit = "1")
        return cursor?.forFirstRow {
            Street(it["id"], it["streetName"])
        }
    }
}

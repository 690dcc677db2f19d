package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import androidx.core.database.sqlite.transaction
import hu.peltafen.onkormanyzatom.data.model.EducationTrail
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList

object EducationTrailDbHelper {

    /**
     * The lock is held on this object only while fetching the instance; the queries and the
     * transaction below run outside it.
     */
    @Synchronized
    private fun getDb(): Database {
        return Database.getInstance()
    }

    /**
     * Nothing is kept in memory: each read queries the table again and builds a fresh list, and
     * each assignment rewrites the stored rows.
     */
    var educationTrails: List<EducationTrail>
        get() {
            val database = getDb().readableDatabase
            return database.query(
                "education_trail"
            ).useAsList {
                EducationTrail(
                    it.get<Long>("id"),
                    it.get<String>("name"),
                    it.get<String>("description"),
                    it.get<String>("place"),
                    it.get<String>("image"),
                    it.get<Int>("number"),
                    it.get<String?>("qrCode")
                )
            }
        }
        set(data) {
            val database = getDb().writableDatabase
            // Replaces the whole table with the given list in one transaction
            database.transaction {
                // Clearing first removes rows whose ids are absent from the new list; if any
                // insert throws, the transaction is not marked successful and the delete is rolled
                // back.
                database.delete("education_trail", null, null)
                // The table is empty after the delete, so CONFLICT_REPLACE only matters for
                // duplicate ids in the list: with two items of id 5, the later one is kept. A null
                // qrCode is written as an empty string.
                data.forEach {
                    database.insert(
                        "education_trail",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to it.id,
                        "name" to it.name,
                        "description" to it.description,
                        "place" to it.place,
                        "image" to it.image,
                        "number" to it.number,
                        "qrCode" to (it.qrCode ?: "")
                    )
                }
            }
        }

    /**
     * Matches the stored qrCode exactly; the nullable result covers the case where no row matches.
     */
    fun getEducationTrailByQrCode(qrCode: String): EducationTrail? {
        val database = getDb().readableDatabase
        // With limit 1 and no ordering, SQLite decides which row comes back when several share the
        // code.
        return database.query(
            "education_trail",
            null,
            "qrCode=?",
            arrayOf(qrCode),
            limit = "1"
        ).forFirstRow {
            // This repeats the getter's column-to-field mapping, so a schema change must be made
            // in both places.
            EducationTrail(
                it.get<Long>("id"),
                it.get<String>("name"),
                it.get<String>("description"),
                it.get<String>("place"),
                it.get<String>("image"),
                it.get<Int>("number"),
                it.get<String?>("qrCode")
            )
        }
    }
}

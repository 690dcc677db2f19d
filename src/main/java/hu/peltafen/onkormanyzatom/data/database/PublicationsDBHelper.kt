/*
 * Reads and writes the "publications" table through the shared Database instance, turning cursor
 * rows into Publication objects. updatePublications merges the stored and incoming publications
 * and writes the selected ones back inside one transaction. It then trims the table to ten rows
 * and returns the local file paths of the removed rows. updatePublicationFile records a downloaded
 * file path for one publication, and the update step keeps that path when it rewrites the row.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.update
import hu.peltafen.onkormanyzatom.util.useAsList

object PublicationsDBHelper {

    /**
     * The getter is synchronized, so concurrent callers fetch Database.getInstance() one at a
     * time; each access calls getInstance again.
     */
    @get:Synchronized
    private val db: Database
        get() = Database.getInstance()

    fun getPublications(): List<Publication> {
        return db.readableDatabase
            .query("publications")
            .useAsList {
                Publication(
                    id = it.get("id"),
                    title = it.get("title"),
                    image = it.getStringOrNull("image"),
                    created = it.getLong("created"),
                    pdf = it.get("pdf")
                )
            }
    }

    /**
     * Looks up the stored local file path for one publication by id, reading at most one row; the
     * file column may be null.
     */
    fun getPublicationFilePath(id: Long): String? {

        return db.readableDatabase
            .query(
                table = "publications",
                columns = arrayOf("file"),
                selection = "id=?",
                selectionArgs = arrayOf(id.toString()),
                limit = "1"
            )
            .forFirstRow { it.getStringOrNull("file") }
    }

    fun updatePublications(publications: List<Publication>): List<String> {
        val pinnedFilesToDumb = mutableListOf<String>()

        val db = this.db.writableDatabase
        db.beginTransaction()

        try {
            // Insert publications, newest first
            (this.getPublications() + publications)
                .toSortedSet()
                .reversed()
                .get(0..10)
                .forEach {
                    // The old file path is read back before the insert because CONFLICT_REPLACE
                    // removes the existing row, and without it a previously saved file would be
                    // forgotten.
                    db.insert(
                        "publications", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to it.id,
                        "title" to it.title,
                        "image" to it.image,
                        "created" to it.created,
                        "pdf" to it.pdf,
                        "file" to getPublicationFilePath(it.id)
                    )
                }

            // Delete oldest if needed
            val publicationsCount = DatabaseUtils.queryNumEntries(db, "publications").toInt()
            if (publicationsCount > 10) {
                // With 13 rows, deleteTo is 3, so the three rows with the smallest created values
                // are picked.
                val deleteTo = publicationsCount - 10

                if (deleteTo > 0) {
                    val deleteItems = db.query(
                        table = "publications",
                        columns = arrayOf("id", "file"),
                        orderBy = "created",
                        limit = deleteTo.toString()
                    ).useAsList {
                        it.getLong("id") to it.getStringOrNull("file")
                    }

                    // Builds one placeholder per id, for example "id IN (?, ?, ?)" for three rows,
                    // with the ids bound separately.
                    val sqlDeleteFilter = "id IN (" + deleteItems.joinToString(transform = { "?" }) + ")"
                    val sqlArgs = deleteItems.map { it.first.toString() }.toTypedArray()
                    db.delete("publications", sqlDeleteFilter, sqlArgs)

                    // Local files of the deleted publications
                    pinnedFilesToDumb += deleteItems
                        .filter { !it.second.isNullOrEmpty() }
                        .map { it.second!! }
                }
            }
            // This line runs only if nothing above threw; otherwise endTransaction rolls back
            // every insert and delete, and the exception propagates.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        // These are paths of deleted rows only; this method leaves the files themselves in place.
        return pinnedFilesToDumb
    }

    fun updatePublicationFile(publication: Publication, filename: String) {
        // Sets only the file column of the row with this id, and changes no row if the id is not
        // stored.
        db.writableDatabase.update("publications", "id = ?", arrayOf(publication.id.toString()),
            "file" to filename
        )
    }
}

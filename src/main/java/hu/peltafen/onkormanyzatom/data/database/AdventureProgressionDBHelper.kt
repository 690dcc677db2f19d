/*
 * Keeps per-user progress for adventures, points and point tasks in three progression tables, each
 * row keyed by user id and item id with a completed flag and, for adventures and points, a synced
 * flag. Every operation first reads the user id from the first row of user_data, so that row must
 * exist before any call. The Raw methods work on a handle the caller passes in and open no
 * transaction of their own, so they can run inside a larger one. The other methods take the shared
 * Database instance and open their own handle. Completed rows with synced = 0 come back from the
 * unsynced queries, and the sync setters then flip synced.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.getBoolean
import hu.peltafen.onkormanyzatom.util.getBooleanOrNull
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.update
import hu.peltafen.onkormanyzatom.util.useAsList

object AdventureProgressionDBHelper {
    /**
     * Only fetching the singleton is locked; the queries that follow run outside this lock.
     */
    @Synchronized
    private fun getDb(): Database = Database.getInstance()

    /**
     * Takes the first user_data row with no ordering; the !! throws NullPointerException when the
     * table is empty.
     */
    private fun userId(db: SQLiteDatabase): Long =
        db.query("user_data", arrayOf("id"), limit = "1")
            .forFirstRow { it.getLong("id") }!!

    //region init

    fun initAdventureProgressionRaw(db: SQLiteDatabase, adventure: Adventure) {
        val userId = userId(db)

        // synced is set to the same value as completed, so an adventure that arrives completed
        // counts as already synced and never appears in getAllUnsyncedAdventures.
        db.insert(
            "adventures_progression", SQLiteDatabase.CONFLICT_REPLACE,
            "user_id" to userId,
            "id" to adventure.id,
            "completed" to adventure.completed,
            "synced" to adventure.completed,
        )

        // Point rows are written only for incomplete adventures; a completed adventure gets no
        // point rows from here.
        if (!adventure.completed) {
            adventure.points.forEach { p ->
                db.insert(
                    "adventure_points_progression", SQLiteDatabase.CONFLICT_REPLACE,
                    "user_id" to userId,
                    "id" to p.id,
                    "completed" to p.completed,
                    "synced" to p.completed,
                )
            }
        }
    }

    fun initAdventurePointProgressionRaw(db: SQLiteDatabase, adventureId: Long, point: Point) {
        val userId = userId(db)

        // This is null when no adventure row exists for this user or its completed column is null.
        val adventureCompleted =
            db.query(
                "adventures_progression",
                arrayOf("completed"),
                "user_id = ? AND id = ?",
                arrayOf(userId.toString(), adventureId.toString()),
                limit = "1",
            ).forFirstRow { it.getBooleanOrNull("completed") }

        // Only an explicit true stops here; a missing row or false still writes the point.
        if (adventureCompleted == true) return

        db.insert(
            "adventure_points_progression", SQLiteDatabase.CONFLICT_REPLACE,
            "user_id" to userId,
            "id" to point.id,
            "completed" to point.completed,
            "synced" to point.completed,
        )

        // A completed point gets no task rows.
        if (point.completed) return

        // Existing task progression rows are kept as they are
        val tasks = point.tasks ?: return
        // CONFLICT_IGNORE keeps a task row that already exists, such as one completed locally,
        // whereas point rows above are replaced; these rows get no synced value.
        tasks.youtube?.let { task ->
            db.insert(
                "adventure_point_tasks_progression", SQLiteDatabase.CONFLICT_IGNORE,
                "user_id" to userId,
                "id" to task.id,
                "completed" to task.completed,
            )
        }
        tasks.audio?.let { task ->
            db.insert(
                "adventure_point_tasks_progression", SQLiteDatabase.CONFLICT_IGNORE,
                "user_id" to userId,
                "id" to task.id,
                "completed" to task.completed,
            )
        }
        tasks.qr?.let { task ->
            db.insert(
                "adventure_point_tasks_progression", SQLiteDatabase.CONFLICT_IGNORE,
                "user_id" to userId,
                "id" to task.id,
                "completed" to task.completed,
            )
        }
        tasks.ar?.let { task ->
            db.insert(
                "adventure_point_tasks_progression", SQLiteDatabase.CONFLICT_IGNORE,
                "user_id" to userId,
                "id" to task.id,
                "completed" to task.completed,
            )
        }
    }

    //endregion

    //region getters

    fun getAdventureCompleted(id: Long): Boolean = getCompletedByTable("adventures_progression", id)

    fun getPointCompleted(id: Long): Boolean = getCompletedByTable("adventure_points_progression", id)

    fun getTaskCompleted(id: Long): Boolean = getCompletedByTable("adventure_point_tasks_progression", id)

    /**
     * A missing row reads as false, so an item that was never initialised counts as not completed.
     */
    private fun getCompletedByTable(table: String, id: Long): Boolean {
        val db = getDb().readableDatabase
        val userId = userId(db)
        return db.query(
            table, arrayOf("completed"), "user_id=? AND id=?",
            arrayOf(userId.toString(), id.toString()), limit = "1",
        ).forFirstRow { it.getBoolean("completed") } ?: false
    }

    //endregion

    //region setters

    fun setAdventureCompleted(id: Long, completed: Boolean = true): Long {
        // The user lookup and the insert share one transaction on the writable handle.
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            val userId = userId(db)
            // REPLACE deletes any existing row and writes a new one with only user_id, id and
            // completed, so synced comes from the table default rather than the old row.
            val rowId = db.insert(
                "adventures_progression", SQLiteDatabase.CONFLICT_REPLACE,
                "user_id" to userId, "id" to id, "completed" to completed,
            )
            // endTransaction in the finally block commits only when this line was reached; an
            // exception before it rolls the insert back.
            db.setTransactionSuccessful()
            return rowId
        } finally {
            db.endTransaction()
        }
    }

    fun setPointCompleted(id: Long, completed: Boolean = true): Long {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            val userId = userId(db)
            val rowId = db.insert(
                "adventure_points_progression", SQLiteDatabase.CONFLICT_REPLACE,
                "user_id" to userId, "id" to id, "completed" to completed,
            )
            db.setTransactionSuccessful()
            return rowId
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Unlike the adventure and point setters, this one opens no explicit transaction around the
     * lookup and the insert.
     */
    fun setTaskCompleted(id: Long, completed: Boolean = true): Long {
        val db = getDb().writableDatabase
        val userId = userId(db)
        return db.insert(
            "adventure_point_tasks_progression", SQLiteDatabase.CONFLICT_REPLACE,
            "user_id" to userId, "id" to id, "completed" to completed,
        )
    }

    //endregion

    //region sync getters

    fun getAdventureSynced(id: Long): Boolean = getSyncedByTable("adventures_progression", id)

    fun getPointSynced(id: Long): Boolean = getSyncedByTable("adventure_points_progression", id)

    /**
     * As with completed, a missing row reads as false.
     */
    private fun getSyncedByTable(table: String, id: Long): Boolean {
        val db = getDb().readableDatabase
        val userId = userId(db)
        return db.query(
            table, arrayOf("synced"), "user_id=? AND id=?",
            arrayOf(userId.toString(), id.toString()), limit = "1",
        ).forFirstRow { it.getBoolean("synced") } ?: false
    }

    //endregion

    //region unsynced queries

    fun getAllUnsyncedTasks(): List<Long> {
        // Returns only tasks that are completed and not yet synced; for example a row with
        // completed = 1 and synced = 0 is listed, while completed = 0 is not, whatever its synced
        // value.
        val db = getDb().readableDatabase
        val userId = userId(db)
        return db.query(
            "adventure_point_tasks_progression", arrayOf("id"),
            "user_id=? AND synced=? AND completed=?",
            arrayOf(userId.toString(), "0", "1"),
        ).useAsList { it.getLong("id") }
    }

    fun getAllUnsyncedPoints(): List<Long> {
        val db = getDb().readableDatabase
        val userId = userId(db)
        return db.query(
            "adventure_points_progression", arrayOf("id"),
            "user_id=? AND synced=? AND completed=?",
            arrayOf(userId.toString(), "0", "1"),
        ).useAsList { it.getLong("id") }
    }

    /**
     * The same filter for adventures; rows seeded as completed already carry synced = 1 and are
     * left out.
     */
    fun getAllUnsyncedAdventures(): List<Long> {
        val db = getDb().readableDatabase
        val userId = userId(db)
        return db.query(
            "adventures_progression", arrayOf("id"),
            "user_id=? AND synced=? AND completed=?",
            arrayOf(userId.toString(), "0", "1"),
        ).useAsList { it.getLong("id") }
    }

    //endregion

    //region sync setters

    fun setAdventureSynced(id: Long, synced: Boolean = true): Int {
        return setSyncedByTable("adventures_progression", id, synced)
    }

    fun setPointSynced(id: Long, synced: Boolean = true): Int {
        return setSyncedByTable("adventure_points_progression", id, synced)
    }

    fun setTaskSynced(id: Long, synced: Boolean = true): Int {
        return setSyncedByTable("adventure_point_tasks_progression", id, synced)
    }

    /**
     * This updates an existing row and never creates one, so it returns 0 when the user has no row
     * with that id.
     */
    private fun setSyncedByTable(table: String, id: Long, synced: Boolean = true): Int {
        val db = getDb().writableDatabase
        val userId = userId(db)
        return db.update(
            table, "user_id = ? AND id = ?",
            arrayOf(userId.toString(), id.toString()),
            "synced" to synced,
        )
    }

    //endregion

    //region delete

    fun deleteProgressionForAdventuresRaw(db: SQLiteDatabase, adventureIds: List<String>) {
        // Each id becomes one placeholder, so for ["3", "7"] the clause reads "adventure_id IN (?,
        // ?)" and binds 3 and 7.
        val ids = adventureIds.toTypedArray()
        val pointIds = db.query(
            "adventure_points",
            arrayOf("id"),
            "adventure_id IN (${ids.joinToString { "?" }})",
            ids,
        ).useAsList { it.getLong("id") }

        // Point and task progression is removed before the adventure rows. None of these deletes
        // filters on user_id, so they clear those ids for every user.
        deleteProgressionForPointsRaw(db, pointIds)

        db.delete("adventures_progression", "id IN (${ids.joinToString { "?" }})", ids)
    }

    fun deleteProgressionForPointsRaw(db: SQLiteDatabase, pointIds: List<Long>) {
        val ids = pointIds.map { it.toString() }.toTypedArray()
        // Task ids are looked up in the adventure_point_tasks table, not in the progression table,
        // and converted back to strings for binding.
        val taskIds = db.query(
            "adventure_point_tasks", arrayOf("id"),
            "adventure_point_id IN (${ids.joinToString { "?" }})", ids,
        ).useAsList { it.getLong("id").toString() }.toTypedArray()

        // Tasks go first, then points; both deletes match on id alone.
        db.delete("adventure_point_tasks_progression", "id IN (${taskIds.joinToString { "?" }})", taskIds)
        db.delete("adventure_points_progression", "id IN (${ids.joinToString { "?" }})", ids)
    }

    fun deleteProgressionForUser(): Int {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            // This is the same user lookup as userId, done inline inside the transaction.
            val userId = db.query("user_data", arrayOf("id"), limit = "1")
                .forFirstRow { it.getLong("id") }!!
            // Child tables are cleared before adventures, and the returned count covers only the
            // adventures_progression rows.
            db.delete("adventure_point_tasks_progression", "user_id=?", arrayOf(userId.toString()))
            db.delete("adventure_points_progression", "user_id=?", arrayOf(userId.toString()))
            val affected = db.delete("adventures_progression", "user_id=?", arrayOf(userId.toString()))
            db.setTransactionSuccessful()
            return affected
        } finally {
            db.endTransaction()
        }
    }

    //endregion
}

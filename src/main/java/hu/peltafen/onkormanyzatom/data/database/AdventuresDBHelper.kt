/*
 * Reads and writes the local adventure catalogue in SQLite: adventures, their points, and each
 * point's tasks and quiz questions with answers. Reads map one row or a whole cursor through
 * mapper objects, and getPoint builds a point from its row plus getTasksAsWhole and getQuiz.
 * addAdventures syncs a downloaded list of adventures inside one transaction: it inserts new ones,
 * replaces outdated ones and deletes those absent from the list. addPoints then writes the full
 * content of points. Progression rows are created and deleted through AdventureProgressionDBHelper
 * alongside these inserts and deletions.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.data.model.adventure.Tasks
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList

/**
 * Holds no state of its own; every method gets its handle from the shared Database through getDb.
 */
object AdventuresDBHelper {

    /**
     * Locks only the lookup of Database.getInstance() on this object's monitor, not the queries
     * run on the returned database.
     */
    @Synchronized
    private fun getDb(): Database {
        return Database.getInstance()
    }

    fun getAllAdventures(): List<Adventure> {
        val adventures = mutableListOf<Adventure>()
        // Reads every adventures row on the writable handle inside a transaction, in whatever
        // order the query returns them. The list is filled before the commit, so it is complete
        // once endTransaction runs.
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            val cursor = db.query("adventures")
            adventures.addAll(cursor.useAsList(AdventureFromCursor()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return adventures
    }

    fun getAdventure(id: Long): Adventure? {
        getDb().readableDatabase.run {
            val adventureRow = AdventureFromCursor(id)
            // At most one row is fetched. The nullable result of forFirstRow is returned as it is.
            val cursor = query("adventures", null, "id=?", arrayOf(id.toString()), limit = "1")
            return cursor.forFirstRow(adventureRow)
        }
    }

    fun getListPoints(adventureId: Long): List<Point> {
        getDb().readableDatabase.run {
            // Returns the points of one adventure in cursor order, since the query has no ORDER
            // BY.
            val cursor = query("adventure_points", null, "adventure_id=?", arrayOf(adventureId.toString()))
            return cursor.useAsList(PointFromCursor)
        }
    }

    fun isPointFull(pointId: Long): Boolean {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            // A point counts as filled when it has at least one task; failing that, at least one
            // quiz question; failing that, when its content columns pass PointContentCheck. The
            // checks stop at the first hit.
            val filled = db.run {
                val tasksCount = DatabaseUtils.queryNumEntries(this, "adventure_point_tasks", "adventure_point_id=?", arrayOf(pointId.toString()))
                // return@run leaves only the run block, with true, so the transaction is still
                // marked successful and ended below.
                if (tasksCount > 0) return@run true
                val quizCount = DatabaseUtils.queryNumEntries(this, "adventure_point_questions", "adventure_point_id=?", arrayOf(pointId.toString()))
                if (quizCount > 0) return@run true
                // The four column names go in as one projection string, which reaches SQLite as a
                // comma-separated column list.
                val cursor = query("adventure_points", arrayOf("lead, headline_image, description, images"), "id=?", arrayOf(pointId.toString()), limit = "1")
                cursor.use {
                    // == true turns a null result from forFirstRow into false.
                    it.forFirstRow(PointContentCheck) == true
                }
            }
            db.setTransactionSuccessful()
            return filled
        } finally {
            db.endTransaction()
        }
    }
    
    fun getPoint(pointId: Long): Point? {
        getDb().readableDatabase.run {
            // Tasks and quiz are loaded first, each with its own query, and handed to
            // PointCursorMapper together with the point row.
            val tasks = getTasksAsWhole(pointId)
            val quiz = getQuiz(pointId)
            val pointRow = PointCursorMapper(pointId, tasks, quiz)
            val cursor = query("adventure_points", null, "id=?", arrayOf(pointId.toString()), limit = "1")
            return cursor.forFirstRow(pointRow)
        }
    }
    
    fun getBlankPoint(pointId: Long): Point? {
        getDb().readableDatabase.run {
            // Same single-row lookup as getPoint, but the mapper gets no tasks or quiz, so no
            // child tables are read.
            val pointRow = BlankPointMapper(pointId)
            val cursor = query("adventure_points", null, "id=?", arrayOf(pointId.toString()), limit = "1")
            return cursor.forFirstRow(pointRow)
        }
    }

    fun getTasksAsWhole(pointId: Long): Tasks {
        // Starts with all five task slots empty and the flag false, so a point with no task rows
        // returns this blank Tasks.
        val tasks = Tasks(null, null, null, null, null, false)
        // Type codes outside 2 to 6 are skipped. If two rows share a type, the one later in cursor
        // order overwrites the earlier one.
        getPointTasks(pointId).forEach {
            // Task types: 2 youtube, 3 audio, 4 AR, 5 QR, 6 panorama
            when (it.type) {
                2 -> tasks.youtube = it
                3 -> tasks.audio = it
                4 -> tasks.ar = it
                5 -> tasks.qr = it
                6 -> tasks.panorama = it
            }
        }
        return tasks
    }

    fun getPointTasks(pointId: Long): List<Task> {
        getDb().readableDatabase.run {
            val cursor = query("adventure_point_tasks", null, "adventure_point_id=?", arrayOf(pointId.toString()))
            return cursor.useAsList(PointTaskFromCursor)
        }
    }
    
    fun getQuiz(pointId: Long): List<Question> {
        getDb().readableDatabase.run {
            val cursor = query("adventure_point_questions", null, "adventure_point_id=?", arrayOf(pointId.toString()))
            // QuestionFromCursor is built with the open database handle, not only the cursor rows.
            return cursor.useAsList(QuestionFromCursor(this))
        }
    }

    fun addAdventures(adventures: List<Adventure>) {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            db.run {
                // Adventures with null or empty points are skipped. Their ids still count as used
                // in the final cleanup, so their stored copies survive.
                adventures.forEach { adventure ->
                    if (adventure.points == null || adventure.points!!.isEmpty()) return@forEach

                    // CONFLICT_IGNORE leaves an existing row untouched, and the code reads a
                    // result of -1 as meaning this id is already stored.
                    val result = insertAdventureRaw(adventure, SQLiteDatabase.CONFLICT_IGNORE)

                    if (result != -1L) {
                        // Successful insert, insert all the new points
                        adventure.points!!.forEach { point ->
                            insert("adventure_points", SQLiteDatabase.CONFLICT_IGNORE,
                                "id" to point.id,
                                "adventure_id" to adventure.id,
                                "name" to point.name,
                                "sequence" to point.sequence,
                                "latitude" to point.latitude,
                                "longitude" to point.longitude)
                        }
                        // New adventures get only the basic point columns here, with no lead,
                        // description, images, tasks or quiz; addPoints is the method that writes
                        // those. Progression for the adventure is set up in the same transaction.
                        AdventureProgressionDBHelper.initAdventureProgressionRaw(this, adventure)
                    } else {
                        // The adventure for this id already exists. Check modified date.
                        val modified = query("adventures", arrayOf("modified"), "id=?", arrayOf(adventure.id.toString()), limit = "1")
                            .forFirstRow { it.getLong(0) }!!
                        // An equal or older modified value leaves the stored adventure and its
                        // points as they are.
                        if (modified < adventure.modified) {
                            // Adventure exists, but has a more recent update available
                            insertAdventureRaw(adventure, SQLiteDatabase.CONFLICT_REPLACE)
                            // Delete all existing points and linked data, then insert the ones from the new update.
                            val existingPointIds = query("adventure_points", arrayOf("id"), "adventure_id=?", arrayOf(adventure.id.toString()))
                                .useAsList { it.getLong(0) }
                            // Progress is kept for the points that stay and dropped for the removed ones,
                            // while their tasks are still stored.
                            val newPointIds = adventure.points!!.map { it.id }
                            // Example: stored points 1, 2, 3 and new points 2, 3, 4 drop
                            // progression only for point 1.
                            AdventureProgressionDBHelper.deleteProgressionForPointsRaw(this, existingPointIds.filterNot { it in newPointIds })
                            // Point data is deleted for all existing ids, kept ones included. In
                            // the example, rows 1, 2 and 3 lose their tasks, questions and
                            // answers, and 2, 3 and 4 are then inserted with basic columns only.
                            deletePointDataRaw(db, existingPointIds)

                            adventure.points!!.forEach { point ->
                                insert("adventure_points", SQLiteDatabase.CONFLICT_REPLACE,
                                    "id" to point.id,
                                    "adventure_id" to adventure.id,
                                    "name" to point.name,
                                    "sequence" to point.sequence,
                                    "latitude" to point.latitude,
                                    "longitude" to point.longitude)
                            }
                        }
                    }
                }

                // Finally delete all adventures and their points that are not among the given ones.
                deleteUnusedAdventuresRaw(db, adventures.map { it.id })
            }
            // Commits only if every step above ran without throwing; otherwise endTransaction
            // rolls back the whole sync.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Used by both the new path and the replace path. Images are stored as one comma-joined
     * string, or null when the list is null. The insert's return value is what addAdventures
     * compares with -1.
     */
    private fun SQLiteDatabase.insertAdventureRaw(adventure: Adventure, onConflict: Int) =
        insert("adventures", onConflict,
            "id" to adventure.id,
            "name" to adventure.name,
            "modified" to adventure.modified,
            "lead" to adventure.lead,
            "description" to adventure.description,
            "thumbnail" to adventure.thumbnail,
            "headline_image" to adventure.headlineImage,
            "images" to adventure.images?.joinToString(",") { it },
            "gpx" to adventure.gpx,
            "offline_zip_url" to adventure.offlineZipUrl,
            "offline_zip_size" to adventure.offlineZipSize,
            "offline_zip_hash" to adventure.offlineZipHash)

    private fun deletePointDataRaw(db: SQLiteDatabase, id: List<Long>) {
        // joinToString uses ", " as its separator, so three ids give "?, ?, ?", matching the three
        // selection arguments.
        val idSelection = id.joinToString { "?" }
        val idSelectionArgs = id.map { it.toString() }.toTypedArray()
        
        // Delete all existing tasks and quizes
        val questionIds = db.query("adventure_point_questions", arrayOf("id"), "adventure_point_id IN ($idSelection)", idSelectionArgs)
            .useAsList { it.getLong(0).toString() }
        // Answers link to questions, not to points. They are found through the question ids
        // collected above and are deleted before their questions.
        db.delete("adventure_point_answers", "question_id IN (${questionIds.joinToString { "?" }})", questionIds.toTypedArray())
        db.delete("adventure_point_questions", "adventure_point_id IN ($idSelection)", idSelectionArgs)
        db.delete("adventure_point_tasks", "adventure_point_id IN ($idSelection)", idSelectionArgs)
        // Point rows go last, after every table that refers to them by adventure_point_id.
        db.delete("adventure_points", "id in ($idSelection)", idSelectionArgs)
    }

    private fun deleteUnusedAdventuresRaw(db: SQLiteDatabase, usedIds: List<Long>) {
        // Selects stored adventures whose id is not in usedIds. Each id is bound as a string
        // argument with its own placeholder.
        val deleteAdventureWhere = "id NOT IN (${usedIds.joinToString { "?" }})"
        val deleteAdventureArgs = usedIds.map { it.toString() }.toTypedArray()
        val toDelete = db.query("adventures", arrayOf("id"), deleteAdventureWhere, deleteAdventureArgs).useAsList { it.getLong(0).toString() }

        if (toDelete.isNotEmpty()) {
            // Progression is deleted first, then point data by the collected point ids, then the
            // adventure rows themselves.
            AdventureProgressionDBHelper.deleteProgressionForAdventuresRaw(db, toDelete)
            
            // IDs of all points that belong to the adventures being deleted
            val toDeletePoints = db.query("adventure_points", arrayOf("id"), "adventure_id IN (${toDelete.joinToString { "?" }})", toDelete.toTypedArray())
                .useAsList { it.getLong(0) }
            
            deletePointDataRaw(db, toDeletePoints)
            db.delete("adventures", "id IN (${toDelete.joinToString { "?" }})", toDelete.toTypedArray())
        }
    }

    fun addPoints(adventureId: Long, points: List<Point>) {
        // Writes the full content of each point in one transaction: the point row with lead,
        // description and images, up to five tasks, the quiz with its answers, and a progression
        // row. Every insert uses CONFLICT_REPLACE, so rows with a matching id are overwritten.
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            db.run {
                // An empty images list is stored as null, the same as a missing one; otherwise the
                // images are joined with commas.
                points.forEach { point ->
                    // Add point
                    insert("adventure_points", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to point.id,
                        "adventure_id" to adventureId,
                        "name" to point.name,
                        "sequence" to point.sequence,
                        "latitude" to point.latitude,
                        "longitude" to point.longitude,
                        "lead" to point.lead,
                        "headline_image" to point.headlineImage,
                        "description" to point.description,
                        "images" to point.images?.takeIf { it.isNotEmpty() }?.joinToString(",") { it })
                    
                    // Add tasks
                    point.tasks?.youtube?.let {
                        // Youtube and audio tasks store no description column. QR, AR and panorama
                        // do, and only AR stores ar_scale.
                        insert("adventure_point_tasks", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to it.id,
                            "adventure_point_id" to point.id,
                            "task" to it.task,
                            "type" to 2,
                            "resource" to it.resource)
                    }
                    point.tasks?.audio?.let {
                        insert("adventure_point_tasks", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to it.id,
                            "adventure_point_id" to point.id,
                            "task" to it.task,
                            "type" to 3,
                            "resource" to it.resource)
                    }
                    point.tasks?.qr?.let {
                        insert("adventure_point_tasks", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to it.id,
                            "adventure_point_id" to point.id,
                            "task" to it.task,
                            "description" to it.description,
                            "type" to 5,
                            "resource" to it.resource)
                    }
                    point.tasks?.ar?.let {
                        insert("adventure_point_tasks", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to it.id,
                            "adventure_point_id" to point.id,
                            "task" to it.task,
                            "description" to it.description,
                            "type" to 4,
                            "ar_scale" to it.arScale,
                            "resource" to it.resource)
                    }
                    point.tasks?.panorama?.let {
                        insert("adventure_point_tasks", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to it.id,
                            "adventure_point_id" to point.id,
                            "task" to it.task,
                            "description" to it.description,
                            "type" to 6,
                            "resource" to it.resource)
                    }
                    
                    // Add quiz
                    point.quiz?.forEach { q ->
                        insert("adventure_point_questions", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to q.id,
                            "adventure_point_id" to point.id,
                            "question" to q.question)
                        
                        // Answers are keyed to q.id, the id just written to
                        // adventure_point_questions, which is how deletePointDataRaw later finds
                        // them.
                        q.answers.forEach {
                            insert("adventure_point_answers", SQLiteDatabase.CONFLICT_REPLACE, 
                                "id" to it.id,
                                "question_id" to q.id,
                                "answer" to it.answer,
                                "is_correct" to it.isCorrect)
                        }
                    }

                    // Insert progression
                    AdventureProgressionDBHelper.initAdventurePointProgressionRaw(this, adventureId, point)
                }
            }
            // As in addAdventures, an exception from any insert skips this call, and
            // endTransaction rolls back every point in the batch.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

}

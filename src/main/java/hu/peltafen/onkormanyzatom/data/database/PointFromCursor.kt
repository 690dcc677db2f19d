/*
 * Maps the cursor's current row to a Point, adding its tasks and quiz from AdventuresDBHelper and
 * its completion flag from AdventureProgressionDBHelper, each looked up by the row's id.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull

/**
 * Defines how to read a point from cursor.
 */

internal object PointFromCursor : (Cursor) -> Point {
    override fun invoke(cursor: Cursor): Point {
        // Read first, since the three helper lookups below are keyed by it.
        val pointId = cursor.getLong("id")
        val tasks = AdventuresDBHelper.getTasksAsWhole(pointId)
        val quiz = AdventuresDBHelper.getQuiz(pointId)
        val name = cursor.get<String>("name")
        val sequence = cursor.get<Int>("sequence")
        val completed = AdventureProgressionDBHelper.getPointCompleted(pointId)
        val latitude = cursor.get<Double>("latitude")
        val longitude = cursor.get<Double>("longitude")
        val lead = cursor.get<String?>("lead")
        val imageFile = cursor.get<String?>("headline_image")
        val description = cursor.get<String?>("description")
        // Comma-separated column: "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]; a null column gives a
        // null list.
        val images = cursor.getStringOrNull("images")?.split(",")
        // Arguments are positional, so their order must match Point's parameters.
        return Point(
            pointId,
            name,
            sequence,
            completed,
            latitude,
            longitude,
            lead,
            imageFile,
            description,
            images,
            "",
            tasks,
            quiz
        )
    }
}

/*
 * Maps one cursor row to a Point, combining the row's columns with the task and quiz given to the
 * constructor and a completion flag fetched from AdventureProgressionDBHelper. Since the class
 * implements (Cursor) -> Point, an instance can be passed wherever such a function is expected.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.data.model.adventure.Tasks
import hu.peltafen.onkormanyzatom.util.getStringOrNull

/**
 * Builds a [Point] from a point row; completion is looked up by the given [pointId],
 * not by the id read from the row.
 */
class PointCursorMapper(
    val pointId: Long,
    val wholeTask: Tasks,
    val quiz: List<Question>
) : (Cursor)-> Point {

    override fun invoke(cursor: Cursor): Point {
        // This local shadows the constructor property and is the id stored in the Point.
        val pointId = cursor.getLong(cursor.getColumnIndex("id"))
        // A null name aborts mapping with an exception instead of producing a Point.
        val pointName = cursor.getString(cursor.getColumnIndex("name"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        val pointSequence = cursor.getInt(cursor.getColumnIndex("sequence"))
        // The this. qualifier is required because of the shadowing local; without it the lookup
        // would use the row's id.
        val pointCompleted = AdventureProgressionDBHelper.getPointCompleted(this.pointId)
        val pointLatitude = cursor.getDouble(cursor.getColumnIndex("latitude"))
        val pointLongitude = cursor.getDouble(cursor.getColumnIndex("longitude"))
        val pointLead: String? = cursor.getString(cursor.getColumnIndex("lead"))
        val pointHeadline: String? = cursor.getString(cursor.getColumnIndex("headline_image"))
        val pointDescription: String? = cursor.getString(cursor.getColumnIndex("description"))
        // For example, "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"], and a null value leaves images
        // null.
        val pointImages = cursor.getStringOrNull("images")?.split(",")

        // Arguments are positional, so their order must match Point's constructor.
        return Point(
            pointId,
            pointName,
            pointSequence,
            pointCompleted,
            pointLatitude,
            pointLongitude,
            pointLead,
            pointHeadline,
            pointDescription,
            pointImages,
            "",
            wholeTask,
            quiz
        )
    }
}

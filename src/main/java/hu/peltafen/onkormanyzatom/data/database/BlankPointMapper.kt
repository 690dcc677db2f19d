package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getStringOrNull

/**
 * Completion is looked up by the constructor's pointId, not the row's "id" column, so both must
 * refer to the same point.
 */
internal class BlankPointMapper(
        private val pointId: Long
) : Function1<Cursor, Point> {
    override fun invoke(cursor: Cursor): Point {
        // A null "images" column gives null images; otherwise it is split on commas. The QR
        // code is always empty and tasks and quiz always null.
        return Point(
                id = cursor.get<Long>("id"),
                name = cursor.get<String>("name"),
                sequence = cursor.get<Int>("sequence"),
                completed = AdventureProgressionDBHelper.getPointCompleted(pointId),
                latitude = cursor.get<Double>("latitude"),
                longitude = cursor.get<Double>("longitude"),
                lead = cursor.get<String?>("lead"),
                headlineImage = cursor.get<String?>("headline_image"),
                description = cursor.get<String?>("description"),
                images = cursor.getStringOrNull("images")?.split(","),
                qrCode = "",
                tasks = null,
                quiz = null
        )
    }
}

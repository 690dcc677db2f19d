package hu.peltafen.onkormanyzatom.view.adventure.adventures

import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.adventure.Point

/** Persists [points] for [id] in the local DB and notifies [listener]. */
internal suspend fun addPointsAndNotify(
    id: Long,
    points: List<Point>,
    listener: (ResultInfo<List<Point>>) -> Unit
) {
    AdventuresDBHelper.addPoints(id, points)
    // The listener gets the input list itself, not a DB re-read, after the write completes.
    listener(ResultInfo(points))
}

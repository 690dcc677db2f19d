package hu.peltafen.onkormanyzatom.view.adventure.adventures

import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Point

/** Persists [points] for [id] in the local DB (background prefetch, no UI feedback). */
internal suspend fun fetchPointsSilence(id: Long, points: List<Point>) {
    // Nothing is posted or returned; the points are only reachable through the DB.
    AdventuresDBHelper.addPoints(id, points)
}

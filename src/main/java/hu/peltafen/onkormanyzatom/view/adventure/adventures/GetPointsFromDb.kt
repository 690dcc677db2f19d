package hu.peltafen.onkormanyzatom.view.adventure.adventures

import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.adventure.Point

/** Reads points for [id] from the local DB and delivers them via [listener]. */
internal suspend fun getPointsFromDb(id: Long, listener: (ResultInfo<List<Point>>) -> Unit) {
    val inDb = AdventuresDBHelper.getListPoints(id)
    // There is no error case here: whatever the DB returns for this id goes to the listener.
    listener(ResultInfo(inDb))
}

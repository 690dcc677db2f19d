/*
 * Stores the points under the view model's adventure id, then publishes the same list through
 * mutablePoints.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Point

internal fun savePoints(model: AdventureViewModel, list: List<Point>) {
    AdventuresDBHelper.addPoints(model.adventure.id, list)
    model.mutablePoints.value = list
}

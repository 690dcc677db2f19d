/*
 * Marks the point synced in local progression storage, then has the view model refetch its points.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper

internal fun onPointCompletedUi(id: Long, model: AdventureViewModel) {
    AdventureProgressionDBHelper.setPointSynced(id, true)
    model.fetchPoints()
}

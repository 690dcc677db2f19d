/*
 * Flags the adventure with the given id as synced in local progression storage.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper

internal fun markAdventureSynced(id: Long) {
    AdventureProgressionDBHelper.setAdventureSynced(id, true)
}

package hu.peltafen.onkormanyzatom.view.event_detail

import hu.peltafen.onkormanyzatom.data.service.Stat

/**
 * Any failure from the stat call is swallowed here and never reaches the caller.
 */
suspend fun sendStat(id: Long) {
    runCatching {
        Stat.sendStat(Stat.Type.EVENT, id)
    }
}

/*
 * Builds a coroutine block that reports an event statistic, discarding any failure through
 * runCatching.
 */
package hu.peltafen.onkormanyzatom.view.event_detail

import hu.peltafen.onkormanyzatom.data.service.Stat
import kotlinx.coroutines.CoroutineScope

fun sendStatBlock(id: Long): suspend CoroutineScope.() -> Unit = {
    runCatching {
        Stat.sendStat(Stat.Type.EVENT, id)
    }
}

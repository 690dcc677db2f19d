/*
 * Reports usage events by mapping each Type to an event name and sending it with the "stat" RPC
 * method.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper

object Stat {
    enum class Type(val event: String) {
        NEWS("newsOpen"),
        TRAFFIC_INFO("trafficInfoOpen"),
        PUBLICATION("publicationOpen"),
        PUBLICATION_DOWNLOAD("publicationDownload"),
        EVENT("eventOpen"),
        MAP("mapOpen"),
        PLACE("placeDetailOpen"),
        LOCAL_TV("localTv"),
        INFO_PAGE("infoPageOpen"),
        APP_OPEN("appOpen"),
        SG_TV("sgTv"),
        YOUTUBE("youtube"),
        YOUTUBE_SZEKESFEHERVAR("video");
    }


    /**
     * Nothing is sent when no user id is stored. runCatching swallows network and server failures,
     * and the response is ignored. execute() blocks the calling thread.
     */
    suspend fun sendStat(type: Type, itemId: Long? = null) {
        UserDBHelper.getUserId()?.apply {
            val mRpc = StatsParams(this, type.event, itemId).toMigzRpc("stat")

            runCatching {
                Executor.apiService.stat(mRpc.hash, mRpc.rpc).execute()
            }
        }
    }
}

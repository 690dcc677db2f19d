/*
 * Retrofit calls for app-wide settings: the configuration, the city outline as a list of map
 * positions, and the module badge flags of the signed-in user.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.ConfigData
import hu.peltafen.onkormanyzatom.data.model.MapPosition
import retrofit2.Call
import retrofit2.http.GET

interface ApiServiceV2 {
    @GET("api/v2.4/config")
    fun getConfig(): Call<ConfigData>

    @GET("api/v2.4/config/city-boundary")
    fun getCityBoundary(): Call<List<MapPosition>>

    @GET("api/v2.4/modules/badges")
    fun getModuleBadges(): Call<ModuleBadges>
}

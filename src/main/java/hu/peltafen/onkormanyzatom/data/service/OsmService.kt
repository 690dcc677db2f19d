package hu.peltafen.onkormanyzatom.data.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * OpenStreetMap polygons service, on osm_base_url: the GeoJSON outline of a relation.
 */
interface OsmService {
    @GET("get_geojson.py")
    fun getPolygons(@Query("id") id: String): Call<ResponseBody>
}

/*
 * Loads the app's startup configuration from the API and refreshes the cached assets it points to.
 * getConfig works on a background dispatcher: it fetches the config, then starts async jobs for
 * the city boundary, the image archive and the streets database when the cached state calls for
 * them. Module badges and municipality data are fetched meanwhile; the jobs are then awaited,
 * results are stored through ConfigDBHelper, and the listener is called on the UI thread. The
 * helper methods wrap blocking Retrofit calls; most return null on failure, while downloadImages
 * throws.
 */
package hu.peltafen.onkormanyzatom.view.splash

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.StreetsDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.ConfigData
import hu.peltafen.onkormanyzatom.data.service.EmptyMigzRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.flatUnpackZip
import hu.peltafen.onkormanyzatom.util.geoJsonToLatLngs
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onIO
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.writeToFile
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.HttpException

class SplashViewModel : ViewModel() {

    fun getConfig(
        imagesDir: File,
        streetsDbDir: File,
        listener: (Result<ConfigData>) -> Unit
    ) {
        onDefault {
            // Falls back to the cached config when there is one
            suspend fun fail(e: Throwable) {
                if (ConfigDBHelper.hasConfigData)
                    onUI { listener(Result.success(ConfigDBHelper.getConfigData())) }
                else
                    onUI { listener(Result.failure(e)) }
            }

            // A network failure or a non-2xx response goes to fail and ends the coroutine early; a
            // successful response is assumed to carry a body.
            val config = Executor.apiServiceV2.getConfig().runCatching { execute() }
                .onFailure { fail(it); return@onDefault }
                .getOrThrow()
                .let { if (it.isSuccessful) it.body()!! else return@onDefault fail(HttpException(it)) }

            // The boundary is fetched only when the server sends a coordinate hash and
            // ConfigDBHelper reports that a refresh is needed.
            val cityBoundaryDeferred = if (config.problems?.coordinateHash != null
                && ConfigDBHelper.needBoundRefresh(config.problems!!.coordinateHash)
            ) async { getBoundary() } else null
            // runCatching with getOrNull turns any download or unpack error into a null result
            // instead of cancelling the other work.
            val imagesDownloadDeferred = if (config.images?.url != null
                && ConfigDBHelper.needImageDownload(config.images!!.hash)
            ) async { runCatching { downloadImages(config.images!!.hash!!, config.images!!.url!!, imagesDir) }.getOrNull() } else null
            var streetsDownloadDeferred: Deferred<String?>? = null
            if (config.streets != null) {
                val streetsDbFile = StreetsDBHelper.getDBFile(streetsDbDir)
                // A missing database file forces a download even when the stored hash would not.
                if (!streetsDbFile.exists() || ConfigDBHelper.needStreetsDownload(config.streets!!.hash)) {
                    streetsDownloadDeferred = async { downloadStreetsDb(config.streets!!.url!!, streetsDbDir, config.streets!!.hash) }
                }
            }


            if (UserDBHelper.hasUserData) {
                // The badge request is awaited at once, so the badge loop waits for it while the
                // other downloads keep running.
                val badges = async { getModuleBadges() }.await()

                // A module takes the value of each badge whose type equals its name, so with
                // duplicate types the last one wins.
                config.modules.forEach { module ->
                    badges?.badgeVisibilities?.forEach { badge ->
                        if (module.name == badge.type)
                            module.badge = badge.value
                    }
                }
            }

            // The municipality's older record: which modules it has switched on, for the module
            // selection.
            getSelfGovernmentData()?.let { MunicipalityDBHelper.setMunicipalityData(it) }

            // Each result is null when its job was not started or its request failed.
            val cityBoundary = cityBoundaryDeferred?.await()
            val imagesPath = imagesDownloadDeferred?.await()
            val streetsHash = streetsDownloadDeferred?.await()

            // setImages runs after setConfigData, so the cleared hash is not overwritten by the
            // full config.
            ConfigDBHelper.setConfigData(config)
            // A failed image download leaves no hash, so the next start downloads them again.
            if (imagesDownloadDeferred != null && imagesPath == null) ConfigDBHelper.setImages(config.images!!.copy(hash = null))
            onIO { ConfigDBHelper.updateConfigAssets(cityBoundary, imagesPath, streetsHash) }
            onUI { listener(Result.success(config)) }
        }
    }


    /**
     * Throws HttpException for a non-2xx response, IOException when unpacking fails, and rethrows
     * network errors; on success it returns the given hash so the caller can store it.
     */
    fun downloadImages(hash: String, url: String, parent: File): String {
        Executor.apiService.downloadFile(url).runCatching { execute() }
            .onSuccess { response ->
                if (!response.isSuccessful) throw HttpException(response)
                if (response.body()?.flatUnpackZip(parent) != true) throw IOException("Unpacking $url failed")
            }
            .getOrThrow()
        return hash
    }

    /**
     * Fetches geometry text from osmService and converts it with geoJsonToLatLngs, or returns null
     * if the request fails.
     */
    fun getPolys(id: String) =
         Executor.osmService.getPolygons(id).runCatching { execute() }.getOrNull()
            ?.body()?.string()?.let { codeBody ->
                geoJsonToLatLngs(codeBody)
            }

    fun getBoundary() = Executor.apiServiceV2.getCityBoundary().runCatching { execute() }.getOrNull()
            ?.run { body() }

    fun getModuleBadges() = Executor.apiServiceV2.getModuleBadges().runCatching { execute() }.getOrNull()
            ?.body()

    fun getSelfGovernmentData() = EmptyMigzRpc("getSelfGovernmentData").let { rpc ->
        Executor.apiService.getSelfGovernmentData(rpc.hash, rpc.rpc).runCatching { execute() }.getOrNull()
            ?.body()?.result
    }

    fun getEducationTrails() = Executor.adventuresService.getAllEducationTrail(1).runCatching { execute() }.getOrNull()
            ?.body()

    /**
     * The old file is deleted before the request, so a failed download leaves no database and the
     * exists check in getConfig triggers another download on the next start.
     */
    fun downloadStreetsDb(url: String, parent: File, hash: String?): String? {
        if (!parent.exists()) parent.mkdirs()
        val streetsDb = StreetsDBHelper.getDBFile(parent)
        if (streetsDb.exists()) streetsDb.delete()

        Executor.apiService.downloadFile(url).runCatching { execute() }.getOrNull()?.body()
            ?.let { responseBody ->
                if (responseBody.writeToFile(streetsDb)) return hash
            }

        return null
    }
}

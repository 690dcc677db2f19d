/*
 * Loads representatives from the remote service and exposes them to observers through LiveData.
 * Creating the view model starts fetchRepresentatives, which inside one onDefault block runs the
 * map request and then the list request in sequence. It parses each map item's polygon JSON before
 * posting. hasFailure is cleared at the start of each fetch and set by any thrown call,
 * unsuccessful response or null body. getRepresentativeById fetches one record and hands the
 * outcome to a callback through onUI.
 */
package hu.peltafen.onkormanyzatom.view.representative_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.data.model.Polygon
import hu.peltafen.onkormanyzatom.data.model.Representative
import hu.peltafen.onkormanyzatom.data.model.RepresentativeMapItem
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

/**
 * view model to show representatives
 */
class RepresentativeMapViewModel : ViewModel() {

    /**
     * represents fetch-ing status
     */
    var hasFailure = false

    /**
     * represents map's items
     */
    private val mapCards by lazy {
        // No initial value is set, so observers receive nothing until the first successful post.
        MutableLiveData<List<RepresentativeMapItem>>()
    }

    /**
     * represents map's items
     */
    fun getMapCards(): LiveData<List<RepresentativeMapItem>> = mapCards

    /**
     * represents list's items
     */
    private val listItems by lazy {
        MutableLiveData<List<Representative>>()
    }

    /**
     * represents list's items
     */
    fun getListCards(): LiveData<List<Representative>> = listItems

    /**
     * when created, it starts fetch-ing
     */
    init {
        // Runs on construction, so each instance loads its data once without a caller asking.
        fetchRepresentatives()
    }

    /**
     * fetch all the representatives information
     */
    fun fetchRepresentatives() {
        // Cleared before the requests, so a retry starts from a clean state.
        hasFailure = false
        onDefault {
            // map data
            Executor.representativeService.getRepresentativeMap().runCatching {
                // execute is Retrofit's blocking call, and runCatching routes thrown errors to
                // onFailure.
                execute()
            }.onFailure {
                hasFailure = true
            }.onSuccess {
                if (!it.isSuccessful) {
                    hasFailure = true
                } else {
                    val data = it.body()
                    if (data != null) {
                        // This reflects only the map result. A later list failure sets it true
                        // again, and a list success does not clear an earlier map failure.
                        hasFailure = false
                        // Gson parses each item's polygon string into a Polygon in place, so
                        // observers get items with coordinates filled.
                        data.forEach { mapItem ->
                            mapItem.coordinates = Gson().fromJson(mapItem.polygon, Polygon::class.java)
                        }
                        // postValue may be called from any thread, unlike setValue.
                        mapCards.postValue(data)
                    } else {
                        hasFailure = true
                    }
                }
            }

            // list data
            Executor.representativeService.getRepresentativeList().runCatching {
                execute()
            }.onFailure {
                hasFailure = true
            }.onSuccess {
                if (!it.isSuccessful) {
                    hasFailure = true
                } else {
                    val data = it.body()
                    if (data != null) {
                        // Unlike the map branch, success here leaves hasFailure unchanged.
                        listItems.postValue(data)
                    } else {
                        hasFailure = true
                    }
                }
            }
        }
    }

    /**
     * fetch a single representative and pass the result to the listener
     */
    fun getRepresentativeById(id: Long, listener: (Result<Representative?>) -> Unit) {
        onDefault {
            Executor.representativeService.getRepresentativeBy(id).runCatching {
                execute()
            }.onFailure {
                onUI { listener(Result.failure(it)) }
            }.onSuccess {
                if (!it.isSuccessful) {
                    // HttpException wraps the unsuccessful response, so the listener can read its
                    // status code.
                    onUI { listener(Result.failure(HttpException(it))) }
                } else {
                    // A successful response may still have a null body, hence
                    // Result<Representative?>.
                    onUI { listener(Result.success(it.body())) }
                }
            }
        }
    }
}

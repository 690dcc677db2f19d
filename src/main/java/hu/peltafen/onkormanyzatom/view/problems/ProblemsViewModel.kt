/*
 * Holds the problem categories and three problem lists (the user's, the solved ones and the nearby
 * unsolved ones) for the problem screens. fetchProblems loads the categories once, then fetches
 * the three lists in parallel on a background coroutine and hands all three results together to
 * ProblemsLoadedUpdater on the UI thread. requireMyProblems and requireSolvedProblems choose which
 * stored list is published through problems and record the choice in requiredProblemType. The
 * fetch helpers catch their errors and return null rather than throwing.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.service.CoordParams
import hu.peltafen.onkormanyzatom.data.service.EmptyMigzRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByUserIdParams
import hu.peltafen.onkormanyzatom.data.service.Problems
import hu.peltafen.onkormanyzatom.data.service.Rpc
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.getEmptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.isInside
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Shared by the problem screens of the activity: the categories, the three problem lists and the
 * list shown by the switch (0: the user's problems, 1: the solved ones).
 */
class ProblemsViewModel : ViewModel() {

    /**
     * Filled only while it is null or empty, so a later fetchProblems call does not request the
     * categories again.
     */
    val problemCategories = MutableLiveData<List<ProblemCategory>>()

    /**
     * The list the screen shows; only the require methods set it in this class.
     */
    val problems = MutableLiveData<List<Problem>>()

    /**
     * Holds the userAll, solved and notSolved lists that the require methods and nearbyProblems
     * read from.
     */
    val allProblems = Problems()

    var isFetching = false

    var hasFailure = false

    var requiredProblemType = 0

    private var location: Location? = null

    val currentLocation: Location?
        get() = location

    /**
     * The unsolved problems around the last location that the user can still connect to.
     */
    val nearbyProblems: List<Problem>?
        get() = location?.let { getNearbyProblems(it) }

    /**
     * Must be called before nearbyProblems can give anything but null.
     */
    fun setCurrentLocation(value: Location) {
        location = value
    }

    /**
     * The unsolved list is fetched around the location, so only the connectable ones are picked.
     */
    fun getNearbyProblems(location: Location): List<Problem> =
        allProblems.notSolved.filter { it.canUserConnect }

    /**
     * Without stored city bounds every location counts as inside.
     */
    fun isInside(location: Location): Boolean = ConfigDBHelper.getGeoBounds()?.isInside(location) ?: true

    /**
     * postValue is used so the switch can be applied from any thread; the value reaches observers
     * on the main thread later.
     */
    fun requireMyProblems() {
        requiredProblemType = 0
        problems.postValue(allProblems.userAll)
    }

    fun requireSolvedProblems() {
        requiredProblemType = 1
        problems.postValue(allProblems.solved)
    }

    /**
     * A call made while isFetching is true returns at once. The flag is set before the coroutine
     * starts, so a second call on the UI thread is dropped, and nothing in this method clears it.
     */
    fun fetchProblems(coords: LatLng) {
        if (isFetching) return
        isFetching = true
        onDefault(this) {
            // Categories are fetched before the lists start, and a failed fetch (null) leaves the
            // old value in place.
            if (problemCategories.value.isNullOrEmpty()) {
                fetchProblemCategories()?.let { onUI { problemCategories.value = it } }
            }
            // The three requests run in parallel; the updater is built only after all three have
            // finished, so it receives a null for each list whose request failed.
            val userAll = async { SentProblemsFetcher(this@ProblemsViewModel)() }
            val solved = async { SolvedProblemsFetcher(this@ProblemsViewModel)() }
            val notSolved = async { NearbyProblemsFetcher(this@ProblemsViewModel, coords)() }
            val loaded = ProblemsLoadedUpdater(this@ProblemsViewModel, userAll.await(), solved.await(), notSolved.await())
            onUI { loaded() }
        }
    }

    /**
     * Each RPC answers with a whole Problems object, and only the list that matches the call is
     * kept.
     */
    internal suspend fun fetchProblemsNearby(coords: LatLng): List<Problem>? =
        getProblems("getProblems", CoordParams(coords.latitude, coords.longitude))?.notSolved

    internal suspend fun fetchProblemsSent(): List<Problem>? = getProblems("getUserProblems", null)?.userAll

    internal suspend fun fetchProblemsSolved(): List<Problem>? = getProblems("getSolvedProblems", null)?.solved

    /**
     * Null on any failure.
     */
    private suspend fun getProblems(method: String, params: CoordParams?): Problems? = withContext(Dispatchers.IO) {
        // When the migz hash cannot be made, no request is sent and the result is null.
        val migz = (if (params != null) params.migz() else getEmptyMigz()) ?: return@withContext null
        runCatching {
            // An exception, a missing body or a missing result all give null.
            Executor.apiService.getProblems(migz.migzHash, Rpc(method, params, migz.timeStamp)).execute().body()?.result
        }.getOrNull()
    }

    private suspend fun fetchProblemCategories(): List<ProblemCategory>? = withContext(Dispatchers.IO) {
        val rpc = EmptyMigzRpc("getProblemCategories")
        runCatching {
            Executor.apiService.getProblemCategories(rpc.hash, rpc.rpc).execute().body()?.result
        }.getOrNull()
    }

    /**
     * The listener is always called on the UI thread, but only once the request has actually been
     * sent.
     */
    fun fetchProblem(id: Long, listener: (Result<Problem>) -> Unit) {
        val params = GetByUserIdParams(id)
        // When migz gives null, the method returns without calling listener at all.
        val migz = params.migz() ?: return
        onDefault(this) {
            runCatching {
                Executor.apiService.getProblemById(migz.migzHash, params.toRpc("getProblemById", migz.timeStamp)).execute()
            }.onFailure {
                onUI { ProblemFetchFailureNotifier(listener, it)() }
            }.onSuccess { response ->
                val problem = response.body()?.result
                // An HTTP error is checked first, then a successful response without a result,
                // which is reported as an RpcException carrying the body.
                if (!response.isSuccessful) onUI { ProblemFetchFailureNotifier(listener, HttpException(response))() }
                else if (problem == null) onUI { ProblemFetchFailureNotifier(listener, RpcException(response.body()))() }
                else onUI { ProblemFetchSuccessNotifier(listener, problem)() }
            }
        }
    }
}

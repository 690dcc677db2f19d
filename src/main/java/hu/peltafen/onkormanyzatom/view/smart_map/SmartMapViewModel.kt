/*
 * Keeps the full list of city cards, fetched on a background thread at construction and on demand,
 * and posts a derived list filtered by category, e-card acceptance and search text and sorted by
 * title or distance. Each setter stores its filter state and calls filterCards, which reads only
 * allCards and those fields, so filters can change in any order, even before the fetch finishes. A
 * separate flag tracks whether an overlay covers the map.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.service.EmptyMigzRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.util.distanceBetween
import hu.peltafen.onkormanyzatom.util.latLng
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

/**
 * The places of the smart map and the filters over them: category, e-card acceptance, search text
 * and order. The shown list is rebuilt from the fetched one on every filter change.
 */
class SmartMapViewModel : ViewModel() {

    /**
     * Replaced only by a successful fetch; a failed one leaves the previous cards in place, so the
     * map keeps showing them.
     */
    private var allCards: List<CityCard> = emptyList()

    private val filteredCards = MutableLiveData<List<CityCard>>()
    val cards: LiveData<List<CityCard>>
        get() = filteredCards

    private val overlayShown = MutableLiveData(false)
    /**
     * True while the filter or a cluster list lies over the map.
     */
    val isOverlayShown: LiveData<Boolean>
        get() = overlayShown

    var hasFailure = false
        private set

    private var selectedCategory: CityCardCategory = CityCardCategory.TYPE_ALL
    private var cityCardFilterActive = false
    private var searchText = ""
    var sortByDistance = false
        private set

    init {
        fetchCards()
    }

    fun fetchCards() {
        onDefault(this) {
            val rpc = EmptyMigzRpc("getCityCards")
            runCatching {
                val response = Executor.apiService.getCityCards(rpc.hash, rpc.rpc).execute()
                // A non-2xx status becomes an HttpException, and a success without a body or
                // result becomes an RpcException; both end in onFailure.
                if (!response.isSuccessful) throw HttpException(response)
                response.body()?.result ?: throw RpcException(response.body())
            }.onSuccess {
                hasFailure = false
                allCards = it
            }.onFailure {
                hasFailure = true
            }
            onUI(filterCardsAfterFetch())
        }
    }

    /**
     * Applies the filters and the order to the fetched cards and posts the result.
     */
    fun filterCards() {
        val category = selectedCategory
        val list = allCards.filter { card ->
            when (category) {
                CityCardCategory.TYPE_ALL -> true
                // Favourite state is looked up in the user database card by card on each
                // filtering, so a change there shows on the next filter call.
                CityCardCategory.TYPE_FAVORITE -> UserDBHelper.isCityCardFavorite(card.id)
                else -> card.categoryId == category.id
            } && (!cityCardFilterActive || card.acceptEcard == true) &&
                    (searchText.isEmpty() || card.mainTitle?.contains(searchText, true) == true)
        }
        // postValue lets this run from the background fetch as well as from the UI setters;
        // sortedWith returns a new list, so allCards keeps its fetched order.
        filteredCards.postValue(list.sortedWith(if (sortByDistance) SortCardsByDistance() else SortCardsByTitle()))
    }

    fun getSelectedCategory(): CityCardCategory = selectedCategory

    fun setSelectedCategory(category: CityCardCategory) {
        selectedCategory = category
        filterCards()
    }

    /**
     * "All" and the favourites come first, then the categories of the config.
     */
    fun getCityCardCategories(): List<CityCardCategory> =
        listOf(CityCardCategory.TYPE_ALL, CityCardCategory.TYPE_FAVORITE) + ConfigDBHelper.getCityCardCategories()

    fun getCityCardFilterActive(): Boolean = cityCardFilterActive

    fun setCityCardFilterActive(active: Boolean) {
        cityCardFilterActive = active
        filterCards()
    }

    fun search(text: String) {
        // Trimmed, so blank input such as "  " clears the search instead of matching titles that
        // contain spaces.
        searchText = text.trim()
        filterCards()
    }

    fun switchSort() {
        sortByDistance = !sortByDistance
        filterCards()
    }

    /**
     * Distances are in kilometres from the given position.
     */
    fun setLocation(location: Location) {
        // The distance is written into the card objects, so it survives refiltering, but cards
        // from a later fetch get none until this runs again.
        allCards.forEach { it.distance = distanceBetween(location.latLng, it.getPosition()) / 1000 }
        filterCards()
    }

    fun onFilterOpened() {
        // The filter and the cluster list share this one flag, so whichever open or close call
        // comes last decides it.
        overlayShown.value = true
    }

    fun onFilterClosed() {
        overlayShown.value = false
    }

    fun onClusterOpened() {
        overlayShown.value = true
    }

    fun onClusterClosed() {
        overlayShown.value = false
    }
}

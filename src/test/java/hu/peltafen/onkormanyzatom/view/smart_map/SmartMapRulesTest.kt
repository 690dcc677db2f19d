/*
 * Exercises SmartMapViewModel without any screen. Each test connects AppRun, builds a fresh view
 * model and waits for its six places. It then changes the category, favourites, the card filter,
 * the search text or the sort order, and reads the titles from cards. The checks show that these
 * settings combine rather than replace one another. shown() idles the main looper first, so work
 * posted to the main thread has run before cards is read.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.location.Location
import android.os.Looper
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart map's filters and orders over the places the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class SmartMapRulesTest {
    private lateinit var vm: SmartMapViewModel

    @Before
    fun fetch() {
        AppRun.connect()
        vm = SmartMapViewModel()
        // All six places must be loaded before any test narrows them.
        AppRun.waitUntil { vm.cards.value?.size == 6 }
    }

    @After
    fun reset() = AppRun.reset()

    private fun shown(): List<String?> {
        shadowOf(Looper.getMainLooper()).idle()
        return vm.cards.value!!.map { it.mainTitle }
    }

    @Test
    fun categoryFavouritesCardAcceptanceAndSearchNarrowThePlaces() {
        assertEquals(listOf("Bem Kávéház", "Bem Pékség", "Hűvösvölgyi Vendéglő", "Pasaréti Cukrászda", "Rózsadomb Patika", "Szemészeti Rendelő"), shown())
        vm.setSelectedCategory(CityCardCategory(1, "Egészségügy", null, null))
        assertEquals(listOf("Rózsadomb Patika", "Szemészeti Rendelő"), shown())

        // The last of the two category-1 places becomes a favourite, added straight to the user
        // database.
        UserDBHelper.addFavoriteCityCard(vm.cards.value!!.last())
        vm.setSelectedCategory(CityCardCategory.TYPE_FAVORITE)
        assertEquals(listOf("Szemészeti Rendelő"), shown())

        vm.setSelectedCategory(CityCardCategory.TYPE_ALL)
        vm.setCityCardFilterActive(true)
        // With the card filter on across all categories, only two places pass.
        assertEquals(listOf("Bem Kávéház", "Pasaréti Cukrászda"), shown())
        vm.setCityCardFilterActive(false)

        // Searched in the title, trimmed and whatever the case, within the category.
        vm.search(" PÉK ")
        assertEquals(listOf("Bem Pékség"), shown())
        // The search text stays in force when the category changes; in category 1 no title
        // contains it, so the list is empty.
        vm.search("bem")
        vm.setSelectedCategory(CityCardCategory(2, "Vendéglátás", null, null))
        assertEquals(listOf("Bem Kávéház", "Bem Pékség"), shown())
        vm.setSelectedCategory(CityCardCategory(1, "Egészségügy", null, null))
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun placesSortByTitleOrByDistanceFromTheDevice() {
        vm.switchSort()
        // Sorting by distance uses the location set here; the second place is then 3.22 away,
        // within 0.01.
        vm.setLocation(Location("gps").apply { latitude = 47.5420; longitude = 18.9660 })
        assertEquals(listOf("Hűvösvölgyi Vendéglő", "Pasaréti Cukrászda", "Szemészeti Rendelő", "Rózsadomb Patika", "Bem Kávéház", "Bem Pékség"), shown())
        assertEquals(3.22, vm.cards.value!![1].distance, 0.01)
        // A second switchSort returns to title order, so it toggles between the two orders.
        vm.switchSort()
        assertEquals(listOf("Bem Kávéház", "Bem Pékség", "Hűvösvölgyi Vendéglő", "Pasaréti Cukrászda", "Rózsadomb Patika", "Szemészeti Rendelő"), shown())
    }
}

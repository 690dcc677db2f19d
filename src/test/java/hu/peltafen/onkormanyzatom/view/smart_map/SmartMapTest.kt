/*
 * Runs the smart map end to end as a signed-in user, with location granted and an app installed
 * for every link the place's detail offers. The filter screen opens first, and choosing a category
 * leads to the map, where a close pair of places collapses into one untitled cluster marker. The
 * same screen switches to a list sorted by title or by distance from the simulated location. The
 * cluster and a place's info window each open further screens. The detail's links, favourite
 * toggle and QR redemption are checked against the intents and the server's records, and a fresh
 * start from StartActivity shows that the favourite was kept.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.scanQrCode
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.city_card_redeem.CityCardRedeemFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_detail.SmartMapDetailActivity
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.CityCards

/** The smart map from its tile: filter, places on the map and in the list, order, clusters, a place's detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
class SmartMapTest {
    @After
    fun reset() = AppRun.reset()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Collects every RecyclerView in the tree depth first, in child order, so first and single
     * pick by layout position.
     */
    private fun recyclers(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only laid-out rows are read, and each must have an R.id.title view or the !! throws.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }

    /**
     * Clicks the first row whose texts include one equal to text; first throws if no row has it.
     */
    private fun RecyclerView.tapItem(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { text in AppRun.texts(it) }.performClick()

    private fun map(screen: View): GoogleMap {
        var map: GoogleMap? = null
        screen.findViewById<MapView>(R.id.map)!!.getMapAsync { map = it }
        AppRun.waitUntil { map != null }
        return map!!
    }

    /** Apps for the detail's links: a dialer, a mail app, a browser and a navigation app. */
    private fun installApps() = listOf(
        Intent.ACTION_DIAL to "tel", Intent.ACTION_SENDTO to "mailto", Intent.ACTION_VIEW to "http", Intent.ACTION_VIEW to "google.navigation"
    ).forEach { (action, scheme) ->
        val component = ComponentName("hu.example.apps", "$scheme.Activity")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(action).apply { addDataScheme(scheme); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** What [from] started on tapping [id]: the intent itself, or the one a chooser offers. */
    private fun SmartMapDetailActivity.intentOf(id: Int): Intent {
        findViewById<View>(id)!!.performClick()
        val intent = shadowOf(this).nextStartedActivity
        // Links sent through a chooser are unwrapped, so callers compare the inner intent either
        // way.
        return if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT)!! else intent
    }

    @Test
    fun placesOnTheMapAndInTheListFilteredSortedAndClusteredAPlaceRedeemedAndKeptAsFavourite() {
        val (main, session) = userDashboard()
        // The permission and an enabled GPS provider are set first, so the map screen can take the
        // location simulated later.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        installApps()

        main.tapTile("smartMap")
        // The first start opens the filter: all, favourites, the config's categories.
        val filter = main.awaitScreen<SmartMapFilterFragment>()
        val categories = recyclers(filter).single()
        AppRun.waitUntil { categories.childCount == 4 }
        assertEquals(listOf("Összes", "Kedvencek", "Egészségügy", "Vendéglátás"), AppRun.texts(categories))
        categories.tapItem("Vendéglátás")

        val screen = main.awaitScreen<SmartMapFragment>()
        // Both the distance order and the km figures below are measured from this location.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.5330; longitude = 18.9900 })
        // The two places at Bem tér lie close together: one cluster marker, and a marker for each other place.
        var map = map(screen)
        // Three markers: the cluster, which has no title, plus one for each of the other two
        // places in the category.
        AppRun.waitUntil { map.markers.size == 3 }
        assertEquals(setOf(null, "Hűvösvölgyi Vendéglő", "Pasaréti Cukrászda"), map.markers.map { it.title }.toSet())
        // Another category from the strip above the map: only its places stay.
        val strip = recyclers(screen).first { it.id != R.id.cards_recycler }
        strip.tapItem("Egészségügy")
        // The markers are rebuilt for the new category; comparing sets ignores their order.
        AppRun.waitUntil { map.markers.map { it.title }.toSet() == setOf("Rózsadomb Patika", "Szemészeti Rendelő") }
        // Switching back to the first category means the list below shows its four places.
        strip.tapItem("Vendéglátás")

        // The list, by title, then by distance from the device.
        screen.tap(R.id.view_switch)
        val list = screen.findViewById<RecyclerView>(R.id.cards_recycler)!!
        AppRun.waitUntil { list.childCount == 4 }
        assertEquals(listOf("Bem Kávéház", "Bem Pékség", "Hűvösvölgyi Vendéglő", "Pasaréti Cukrászda"), list.titles())
        screen.tap(R.id.sort_btn)
        // The list reorders asynchronously, so the test waits for the change before reading all
        // titles.
        AppRun.waitUntil { list.titles().first() == "Pasaréti Cukrászda" }
        assertEquals(listOf("Pasaréti Cukrászda", "Hűvösvölgyi Vendéglő", "Bem Kávéház", "Bem Pékség"), list.titles())
        // Distances show one decimal place and km; the two clustered places both round to 4.2.
        assertEquals(listOf("1.2 km", "2.1 km", "4.2 km", "4.2 km"), (0 until 4).map { list.getChildAt(it).findViewById<TextView>(R.id.distance)!!.text.toString() })
        screen.tap(R.id.view_switch)

        // The cluster opens the list of its places.
        map.markerClickListener!!.onMarkerClick(map.markers.single { it.title == null })
        val cluster = main.awaitScreen<SmartMapClusterFragment>()
        val clustered = recyclers(cluster).single()
        AppRun.waitUntil { clustered.childCount == 2 }
        assertEquals(setOf("Bem Kávéház", "Bem Pékség"), clustered.titles().toSet())
        cluster.tap(R.id.back)

        // A place's info window opens its detail.
        map = map(main.awaitScreen<SmartMapFragment>())
        AppRun.waitUntil { map.markers.size == 3 }
        map.infoWindowClickListener!!.onInfoWindowClick(map.markers.single { it.title == "Pasaréti Cukrászda" })
        val opened = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(SmartMapDetailActivity::class.java, opened).setup().get()
        val texts = AppRun.texts(detail.window.decorView)
        assertTrue(texts.containsAll(listOf("Pasaréti Cukrászda", "Fagylalt és torta", "15%", "1026 Budapest, Pasaréti út 94.")))
        val stats = AppRun.server.stats
        // The server's stats list is read under its own lock, since the app may still be appending
        // to it. The wait ends once a placeDetailOpen event for item 4, this place, has arrived.
        AppRun.waitUntil { synchronized(stats) { stats.any { it["event"].asString == "placeDetailOpen" && it["itemId"].asLong == 4L } } }

        assertEquals("tel:+36 1 201 1004", detail.intentOf(R.id.phone).data.toString())
        assertEquals("rendeles@pasareticukraszda.example", detail.intentOf(R.id.email).data!!.schemeSpecificPart)
        assertEquals("http://www.pasareticukraszda.example", detail.intentOf(R.id.web).data.toString())
        // Navigation passes the place's coordinates as q=latitude,longitude.
        assertEquals("google.navigation:q=47.5262,19.002", detail.intentOf(R.id.navigation).data.toString())
        // The shared text is the web address without its scheme.
        assertEquals("www.pasareticukraszda.example", detail.intentOf(R.id.share).getStringExtra(Intent.EXTRA_TEXT))

        detail.findViewById<View>(R.id.favorite)!!.performClick()
        assertEquals("Kedvenc", detail.findViewById<TextView>(R.id.favorite_text)!!.text.toString())

        // The place takes the city card: its QR code redeems the discount, with the contribution ticked.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.card_redeem_container)!!.visibility)
        detail.findViewById<View>(R.id.data_usage_cb)!!.performClick()
        detail.findViewById<View>(R.id.card_redeem)!!.performClick()
        detail.scanQrCode("VK-PAS-0001")
        val redeem = detail.awaitScreen<CityCardRedeemFragment>()
        // The redeem screen's first two texts are the place's title and the user's id.
        assertEquals(listOf("Pasaréti Cukrászda", session.userId.toString()), AppRun.texts(redeem).take(2))
        val cards = AppRun.server.areas.filterIsInstance<CityCards>().single()
        // Exactly one redemption pair exists for this user, with place 4, and its contribution
        // flag is true because the box was ticked.
        assertEquals(listOf(session.userId to 4L), cards.redemptions.filter { it.first == session.userId })
        assertEquals(true, cards.contributions[session.userId to 4L])

        // The favourite is kept for the next start.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // StartActivity finishes after starting the next activity, which is then built from its
        // queued intent.
        AppRun.waitUntil { start.isFinishing }
        val next = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        next.awaitScreen<DashboardFragment>(60_000)
        next.tapTile("smartMap")
        // Choosing favourites in the new run must show only the place favourited earlier, proving
        // it outlived the restart.
        recyclers(next.awaitScreen<SmartMapFilterFragment>()).single().apply { AppRun.waitUntil { childCount == 4 } }.tapItem("Kedvencek")
        val favourites = next.awaitScreen<SmartMapFragment>()
        favourites.tap(R.id.view_switch)
        val favouriteList = favourites.findViewById<RecyclerView>(R.id.cards_recycler)!!
        AppRun.waitUntil { favouriteList.childCount == 1 }
        assertEquals(listOf("Pasaréti Cukrászda"), favouriteList.titles())
    }
}

/*
 * Drives a signed-in user from the adventure list into one adventure and checks, in a single
 * ordered walk on one activity, its about screen, its points list, the map's markers, camera and
 * route, opening a point from a marker's info window, and the point panel's buttons after a close
 * and an immediate reopen. The about screen leads to the points fragment, whose MapView is read
 * through the map handed to getMapAsync. Each step relies on the screen left by the step before
 * it, and AppRun.reset runs after the test.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.getAdventureDir
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.signedIn
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.adventure.adventureList
import hu.peltafen.onkormanyzatom.view.adventure.openAdventure
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointDetailFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An adventure's detail: its points in the list and on the map, and its GPX route. */
@RunWith(RobolectricTestRunner::class)
class AdventureDetailTest {
    /**
     * Runs after every test in the class, so the next test starts from AppRun's reset state,
     * whatever this one left open.
     */
    @After
    fun reset() = AppRun.reset()

    @Test
    fun detailShowsThePointsInTheListAndOnTheMapWithTheRoute() {
        val (main, _) = signedIn()
        val detail = main.openAdventure(main.adventureList(), "Gül Baba nyomában")
        val about = detail.awaitScreen<AdventureDetailFragment>()
        val texts = AppRun.texts(about)
        assertTrue(texts.containsAll(listOf("Gül Baba nyomában", "Rózsák, hidak és gyárak: séta a Rózsadomb lábánál.")))
        // The adapter's count covers every image whether or not its view has been laid out, which
        // a count of the RecyclerView's children would not.
        assertEquals(2, about.findViewById<RecyclerView>(R.id.images)!!.adapter!!.itemCount)

        // The points, in their order, in the list.
        about.tap(R.id.explore_points)
        val points = detail.awaitScreen<AdventurePointsFragment>()
        val list = points.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until all three rows are laid out, so the texts read on the next line are the
        // whole list and not part of it.
        AppRun.waitUntil { list.childCount == 3 }
        assertEquals(listOf("Gül Baba türbéje", "Margit híd, budai hídfő", "Millenáris park"), AppRun.texts(list))

        // On the map: a marker each, the camera on their middle, and the route of the GPX track
        // that the app downloaded into the adventure's folder.
        var map: GoogleMap? = null
        points.findViewById<MapView>(R.id.map)!!.getMapAsync { map = it }
        // Waits for all three counts at once, so the assertions below never read a map that is
        // still being filled.
        AppRun.waitUntil { map != null && map!!.markers.size == 3 && map!!.polylines.size == 2 }
        // Sorted, so the check does not depend on the order in which the markers were added.
        assertEquals(listOf("Gül Baba türbéje", "Margit híd, budai hídfő", "Millenáris park"), map!!.markers.map { it.title!! }.sorted())
        assertEquals(LatLng(47.51366, 19.03558), map!!.markers.first { it.title == "Gül Baba türbéje" }.position)
        assertEquals(14f, map!!.cameraPosition.zoom)
        // The camera's target latitude is the mean of 47.51366 and 47.51063, that is 47.512145;
        // the 1e-6 tolerance absorbs floating-point rounding.
        assertEquals((47.51366 + 47.51063) / 2, map!!.cameraPosition.target.latitude, 1e-6)
        val route = map!!.polylines.map { line -> line.points }
        // Both polylines carry the same nine points, running from the first marker's position to
        // the route's last point.
        assertEquals(route[0], route[1])
        assertEquals(9, route[0].size)
        assertEquals(LatLng(47.51366, 19.03558), route[0].first())
        assertEquals(LatLng(47.51063, 19.02616), route[0].last())
        // The route comes from the GPX file that now sits in adventure 1's folder.
        assertTrue(File(detail.getAdventureDir(1), "gulbaba.gpx").isFile)

        // A marker's info window opens the point, as its row does.
        map!!.infoWindowClickListener!!.onInfoWindowClick(map!!.markers.first { it.title == "Millenáris park" })
        val point = detail.awaitScreen<PointDetailFragment>()
        AppRun.waitUntil { AppRun.texts(point).contains("Millenáris park") }
        // Clicking the marker's info window selects that marker's point, 103, as the activity's
        // current point.
        assertEquals(103L, detail.currentPoint!!.id)

        // Closed and at once opened on another point, the panel keeps its buttons.
        val buttons = detail.findViewById<View>(R.id.navigation_button_container)!!
        detail.findViewById<View>(R.id.close)!!.performClick()
        map!!.infoWindowClickListener!!.onInfoWindowClick(map!!.markers.first { it.title == "Gül Baba türbéje" })
        // Idling the main looper for a second lets the delayed work of the close and the reopen
        // finish before visibility and alpha are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(101L, detail.currentPoint!!.id)
        assertEquals(View.VISIBLE, buttons.visibility)
        // VISIBLE together with full alpha shows that the close just before left the buttons
        // neither hidden nor faded.
        assertEquals(1f, buttons.alpha)
    }
}

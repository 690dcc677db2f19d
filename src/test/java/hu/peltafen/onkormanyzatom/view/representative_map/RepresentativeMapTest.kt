/*
 * Walks through the representatives feature as a guest. Opening the tile shows a map with one
 * outline and one name marker per district, both tagged with the representative's id. Tapping an
 * outline fetches that representative and starts the detail activity, whose phone row starts a
 * dial intent and whose mail row starts a chooser around a send intent. Switching to the list
 * shows the three representatives in order. The second one's detail hides the phone and committee
 * rows.
 */
package hu.peltafen.onkormanyzatom.view.representative_map

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.representative_detail.RepresentativeDetailActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The representatives from their tile: the districts on the map, the list, a representative's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class RepresentativeMapTest {
    @After
    fun reset() = AppRun.reset()

    @Test
    fun districtsOnTheMapAndTheListOpenARepresentativesDetailWithPhoneAndMail() {
        val main = guestDashboard()
        main.tapTile("representatives")
        val screen = main.awaitScreen<RepresentativeMapFragment>()
        var map: GoogleMap? = null
        // getMapAsync hands over the map through a callback, so the test polls until the callback
        // has set it.
        screen.findViewById<MapView>(R.id.map)!!.getMapAsync { map = it }
        AppRun.waitUntil { map != null }

        // Each district's outline, tagged with its representative, and its name at its centre.
        AppRun.waitUntil { map!!.polygons.size == 3 }
        // Tags are Long ids in drawing order, and the markers carry the same ids in the same
        // order, which pairs each name with its outline.
        assertEquals(listOf(11L, 12L, 13L), map!!.polygons.map { it.tag })
        assertEquals(5, map!!.polygons.first().points.size)
        assertEquals(listOf(11L, 12L, 13L), map!!.markers.map { it.tag })
        assertEquals(47.515, map!!.markers.first().position.latitude, 1e-9)

        // A tapped district opens its representative, fetched by id.
        map!!.polygonClickListener!!.onPolygonClick(map!!.polygons.first())
        // The start follows the fetch, so the test peeks until an intent is queued;
        // nextStartedActivity then removes that intent from the queue.
        AppRun.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        var detail = Robolectric.buildActivity(RepresentativeDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The detail's texts must include the name, committee, phone and mail shown for id 11.
        assertTrue(AppRun.texts(detail.window.decorView).containsAll(listOf("Kovács Katalin", "Pénzügyi Bizottság", "+36 30 111 2201", "kovacs.katalin@kepviselo.example")))
        detail.findViewById<View>(R.id.phone_text)!!.performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into the tel: URI exactly as stored, spaces included.
        assertEquals("tel:+36 30 111 2201", dial.data.toString())
        detail.findViewById<View>(R.id.email_text)!!.performClick()
        // The mail row starts a chooser, and the send intent is carried as its EXTRA_INTENT.
        val mail = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("kovacs.katalin@kepviselo.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // The list: a representative without a phone or committee shows neither.
        screen.tap(R.id.view_switch)
        val list = screen.findViewById<RecyclerView>(R.id.cards_recycler)!!
        // childCount counts only laid-out rows; the class's h1600dp qualifier gives the list room
        // for all three.
        AppRun.waitUntil { list.childCount == 3 }
        // The first text of each row is taken as its name, in list order.
        assertEquals(listOf("Kovács Katalin", "Szabó Péter", "Tóth Eszter"), (0 until 3).map { AppRun.texts(list.getChildAt(it)).first() })
        list.getChildAt(1).performClick()
        // Clicking a row starts the detail from main, so the intent is read from main's queue, not
        // from the earlier detail's.
        detail = Robolectric.buildActivity(RepresentativeDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue("Szabó Péter" in AppRun.texts(detail.window.decorView))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.phone_text)!!.visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.part_text)!!.visibility)
    }
}

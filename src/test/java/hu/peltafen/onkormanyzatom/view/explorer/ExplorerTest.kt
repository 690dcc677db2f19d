/*
 * Robolectric test of the educational trail tile's explorer, run for a guest with the camera
 * permission granted. The scan helper sets the code the camera will read before tapping the tile.
 * It then waits until an activity is started or a dialog shows, and returns the started intent,
 * null when only a dialog appeared. The single test scans three codes in turn and waits for the
 * dashboard to come back between scans, so each scan starts from the same screen.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.explorer_detail.ExplorerDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.smart_map_detail.SmartMapDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The explorer from the educational trail's tile: a station's QR code, a place's number, an unknown code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExplorerTest {
    /**
     * Runs after every test, so the next test does not start from the QR code and screens this one
     * left in AppRun.
     */
    @After
    fun reset() = AppRun.reset()

    /** Opens the explorer with [code] before the camera; gives what it started. */
    private fun MainActivity.scan(code: String): Intent? {
        // The code is in place before the tile opens the explorer, which may read it at once.
        AppRun.showQrCode(code)
        tapTile("educationalTrail")
        // The scan may be over (and the explorer gone) within one turn of the main looper.
        AppRun.waitUntil { shadowOf(this).peekNextStartedActivity() != null || hasDialog() }
        // nextStartedActivity gives null when the wait ended on a dialog, so the unknown code's
        // scan returns null.
        return shadowOf(this).nextStartedActivity
    }

    /**
     * True only while the latest dialog is an AlertDialog that is showing.
     */
    private fun hasDialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true

    @Test
    fun stationsCodeOpensItsDetailAPlacesNumberItsCardAndAnUnknownCodeIsTold() {
        val main = guestDashboard()
        // Granted before the first scan, so the explorer can reach the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        val trail = main.scan("TANOSVENY-MILLENARIS")!!
        // Robolectric does not launch the started activity; the detail is built from the trail's
        // intent.
        val detail = Robolectric.buildActivity(ExplorerDetailActivity::class.java, trail).setup().get()
        assertTrue(AppRun.texts(detail.window.decorView).containsAll(listOf("Millenáris park", "1024 Budapest, Kis Rókus utca 16-20.")))
        // Waits for the dashboard fragment before the next scan taps a tile on it.
        main.awaitScreen<DashboardFragment>()

        // A plain number is read as a place and opens SmartMapDetailActivity, not the trail
        // detail.
        val place = main.scan("4")!!
        assertEquals(SmartMapDetailActivity::class.java.name, place.component?.className)
        val card = Robolectric.buildActivity(SmartMapDetailActivity::class.java, place).setup().get()
        assertTrue("Pasaréti Cukrászda" in AppRun.texts(card.window.decorView))
        main.awaitScreen<DashboardFragment>()

        // The returned intent is ignored; an unknown code shows only the dialog, whose message
        // answerDialog returns.
        main.scan("TANOSVENY-NINCS")
        assertEquals("A kód érvénytelen.", answerDialog())
    }
}

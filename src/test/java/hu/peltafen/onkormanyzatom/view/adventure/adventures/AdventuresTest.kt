/*
 * Covers the city adventurer module from the dashboard: a guest is refused with a sign-in dialog,
 * and a signed-in user sees the list, downloads an adventure's offline package, and opens
 * adventures with no server to reach. Losing the network is simulated by stopping AppRun.server
 * and restarting it on its old port, so the URLs the app already holds stay valid. reset restarts
 * a server a test left stopped before AppRun.reset runs. Dialogs are found through
 * ShadowDialog.getLatestDialog and answered with answerDialog, or with answerPositive when the
 * next dialog is needed.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventures

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.getAdventureDir
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.signedIn
import hu.peltafen.onkormanyzatom.view.adventure.adventureList
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsFragment
import hu.peltafen.onkormanyzatom.view.adventure.openAdventure
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointDetailFragment
import hu.peltafen.onkormanyzatom.view.adventure.row
import hu.peltafen.onkormanyzatom.view.adventure.tapModule
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The city adventurer's list and info screen, and an adventure's offline package. */
@RunWith(RobolectricTestRunner::class)
class AdventuresTest {
    @After
    fun reset() {
        // If reading the server's port fails, treated here as the server having been stopped by
        // networkDown, it is restarted on the saved port so that reset and later tests have a
        // server.
        if (runCatching { AppRun.server.port }.isFailure) AppRun.server.start(port)
        AppRun.reset()
    }

    /**
     * Port saved by networkDown; it stays 0 until then.
     */
    private var port = 0

    /** The network goes away: the stand-in stops listening (and comes back on the same port). */
    private fun networkDown() {
        // Read before stopping, so networkUp and reset can start the server again on this same
        // port.
        port = AppRun.server.port
        AppRun.server.stop()
    }

    private fun networkUp() {
        AppRun.server.start(port)
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        val main = guestDashboard()
        // A guest tapping the module gets a dialog, and the dashboard stays the top fragment.
        main.tapModule("cityAdventurer")
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.dialog_should_be_logged_in_message), dialog.message())
        assertTrue(main.supportFragmentManager.fragments.last() is DashboardFragment)
    }

    @Test
    fun listInfoOfflinePackageDownloadedAndUsedWithoutTheNetwork() {
        val (main, _) = signedIn()
        val list = main.adventureList()
        val first = list.row("Gül Baba nyomában")
        assertTrue(AppRun.texts(first.itemView).contains("Rózsák, hidak és gyárak: séta a Rózsadomb lábánál."))
        // A never-downloaded adventure's row offers download and hides delete.
        assertEquals(View.VISIBLE, first.binding.download.visibility)
        assertEquals(View.GONE, first.binding.delete.visibility)

        // Opened once with the network: its points are fetched and kept.
        main.openAdventure(list, "Gül Baba nyomában").finish()

        // Without the network the download fails with the code's message.
        val context = RuntimeEnvironment.getApplication()
        // The folder of adventure 1, where the package is unpacked.
        val dir = context.getAdventureDir(1)
        networkDown()
        first.binding.download.performClick()
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The confirmation states the package's size before anything is fetched.
        assertEquals("Letölti a kaland tartalmát (5.8 kB)?", (ShadowDialog.getLatestDialog() as AlertDialog).message())
        answerPositive()
        // Waits until the latest dialog no longer shows the progress message asserted further
        // down, i.e. the failure has replaced it.
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as AlertDialog).message() != "Letöltés: 5.8 kB" }
        assertEquals(main.getString(R.string.error_no_connection), answerDialog())
        // A failed download leaves no images; orEmpty also covers a missing folder, for which
        // File.list returns null.
        assertFalse(File(dir, "images").list().orEmpty().isNotEmpty())
        networkUp()

        // With it: the progress dialog, then the package unpacked in the adventure's folder.
        first.binding.download.performClick()
        // answerPositive returns the dialog shown after the confirmation, which is the progress
        // dialog.
        val progress = answerPositive()
        assertEquals("Letöltés: 5.8 kB", progress.message())
        AppRun.waitUntil { !progress.isShowing }
        // The row is looked up again on each poll, because the list may rebind it with a new
        // holder once the download ends.
        AppRun.waitUntil { list.row("Gül Baba nyomában").binding.delete.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row("Gül Baba nyomában").binding.download.visibility)
        // Sorted, because File.list returns names in no fixed order.
        assertEquals(
            listOf("gulbaba-1.png", "gulbaba-2.png", "gulbaba-fejlec.png", "gulbaba-lista.png", "p101-1.png", "p101-2.png", "p101-fejlec.png",
                "p102-1.png", "p102-fejlec.png", "p103-1.png", "p103-fejlec.png"),
            File(dir, "images").list()!!.sorted()
        )
        // The GPX file holds the route's first point, written with six decimals.
        assertTrue(File(dir, "gulbaba.gpx").readText().contains("<trkpt lat=\"47.513660\" lon=\"19.035580\"/>"))
        assertTrue(File(dir, "101/1012/p101-rozsakert.wav").isFile)
        // The first four bytes of a binary glTF file are its "glTF" magic, so this checks that the
        // model arrived intact.
        assertTrue(File(dir, "103/1031/p103-csarnok.glb").readBytes().copyOf(4).contentEquals("glTF".toByteArray()))
        // The archive is deleted once it has been unpacked.
        assertFalse(File(dir, "offline.zip").exists())

        // Without the network again: the adventure opens from what the app kept.
        networkDown()
        // Opened while the server is stopped, the adventure's headline image resolves to the file
        // in its local folder.
        val detail = main.openAdventure(list, "Gül Baba nyomában")
        assertEquals(File(dir, "images/gulbaba-fejlec.png").absolutePath, detail.adventure.headlineImage)
        assertEquals(listOf("Gül Baba türbéje", "Margit híd, budai hídfő", "Millenáris park"), detail.adventure.points.map { it.name })
        detail.finish()

        // One never opened has only its list of points on the device: a point can't open yet.
        val other = main.openAdventure(list, "Hűvösvölgyi erdei kaland")
        // The second adventure was never opened, so only its list of points is on the device.
        other.findViewById<View>(R.id.explore_points)!!.performClick()
        val points = other.awaitScreen<AdventurePointsFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until both of its rows are laid out before tapping the second.
        AppRun.waitUntil { points.childCount == 2 }
        points.getChildAt(1).performClick()
        assertEquals(main.getString(R.string.adventure_point_not_downloaded), answerDialog())
        // The refusal dialog comes instead of the point's detail.
        assertTrue(other.supportFragmentManager.fragments.none { it is PointDetailFragment })
    }

    /**
     * Reads the text of the dialog's standard message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps the positive button of the showing action dialog and waits for the next dialog. */
    private fun answerPositive(): AlertDialog {
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val asking = ShadowDialog.getLatestDialog() as AlertDialog
        asking.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The identity check waits for a new dialog object, not the one just answered.
        AppRun.waitUntil { ShadowDialog.getLatestDialog() !== asking }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}

/*
 * Covers the launch from the launcher intent. On a first start, the premium flag is still null, so
 * a dialog measures the device and stores a value before the start screen appears. The test then
 * reads the server's config and data files directly and compares them with what ConfigDBHelper,
 * StreetsDBHelper and ImageProvider kept. The second test sets the flag in advance, enters as a
 * guest, and checks that the dashboard tiles follow the stored visible modules.
 */
package hu.peltafen.onkormanyzatom.view.start

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.StreetsDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start from the launcher, against the stand-in backend, up to the start screen and the guest dashboard. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * The same action and category as a tap on the launcher icon.
     */
    private val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** Waits for the start screen after the splash; returns its host. */
    private fun StartActivity.awaitStartScreen() = apply {
        // The ?. keeps the wait going while the view is not yet inflated. isShown also needs every
        // ancestor to be visible. apply returns the activity, so calls can chain.
        AppRun.waitUntil(60_000) { findViewById<View>(R.id.login_anonymous)?.isShown == true }
    }

    @Test
    fun firstStartMeasuresTheDeviceLoadsTheConfigAndShowsTheStartScreen() {
        val server = AppRun.connect()
        // A null flag means the device has not been measured, which is what makes the first-start
        // dialog appear.
        assertNull(DashboardPreferences.getIsPremiumEnabled(RuntimeEnvironment.getApplication()))
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        AppRun.waitUntil { ShadowDialog.getLatestDialog() != null }
        val next = ShadowDialog.getLatestDialog().findViewById<View>(R.id.next)!!
        // The next button becomes fully opaque once the measurement is done, and by then the flag
        // is stored.
        AppRun.waitUntil { next.alpha == 1f }
        assertNotNull(DashboardPreferences.getIsPremiumEnabled(activity))
        next.performClick()
        activity.awaitStartScreen()

        // What the backend announced is what the app keeps: modules (settings is never a tile),
        // the streets database and the images with their hashes.
        val config = JsonParser.parseString(URL(server.baseUrl + "api/v2.4/config").readText()).asJsonObject
        val modules = config.getAsJsonArray("modules").map { it.asJsonObject }.filter { it["name"].asString != "settings" }
        // Ids are sorted on both sides because this test checks which modules are kept, not their
        // order.
        assertEquals(modules.map { it["id"].asInt }.sorted(), ConfigDBHelper.getModules().map { it.id }.sorted())
        assertEquals(config.getAsJsonObject("streets")["hash"].asString, ConfigDBHelper.getStreets()?.hash)
        assertTrue(StreetsDBHelper.exists(activity))
        val streets = JsonParser.parseString(File(server.dataDir, "streets.json").readText()).asJsonArray
        // The local streets database must hold as many streets as the server's streets.json has
        // entries.
        assertEquals(streets.size(), StreetsDBHelper.getStreets()?.size)
        assertEquals(config.getAsJsonObject("images")["hash"].asString, ConfigDBHelper.getImages()?.hash)
        // Each smartMap filter id maps to a file named id.png. For example, a filter "park"
        // expects "park.png", and the images folder must hold exactly these files in any order.
        // The !! on list() fails if the folder does not exist.
        val filters = config.getAsJsonObject("smartMap").getAsJsonArray("filters").map { it.asJsonObject["id"].asString + ".png" }
        assertEquals(filters.sorted(), ImageProvider.getParentDir(activity).list()!!.sorted())
        listOf(R.id.login, R.id.registration, R.id.login_anonymous).forEach {
            assertTrue(activity.findViewById<View>(it)!!.isShown)
        }
    }

    @Test
    fun guestEntersTheDashboardBuiltFromTheStoredConfig() {
        AppRun.connect()
        // Measured before: no dialog, straight to the splash.
        DashboardPreferences.setIsPremiumEnabled(RuntimeEnvironment.getApplication(), false)
        val start = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get().awaitStartScreen()
        // With the flag already stored, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog())
        start.findViewById<View>(R.id.login_anonymous)!!.performClick()
        // The guest tap starts MainActivity and finishes the start activity straight away, so no
        // wait is needed before reading the intent.
        val intent = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(start.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tiles = main.findViewById<RecyclerView>(R.id.pinned_modules)!!
        // Waits until the first tile has been laid out and bound, which happens only after the
        // adapter receives the modules.
        AppRun.waitUntil { tiles.findViewHolderForAdapterPosition(0) != null }
        // Settings and weather are not tiles; the rest stand in the config's order.
        val visible = ConfigDBHelper.getVisibleModules().sortedBy { it.position }
        assertTrue(visible.isNotEmpty())
        assertEquals(visible.size, tiles.adapter!!.itemCount)
        val first = tiles.findViewHolderForAdapterPosition(0) as ModulesAdapter.ModuleViewHolder
        // Because visible is sorted by position, the first tile must be the visible module with
        // the lowest position.
        assertEquals(visible.first().id, first.binding.module!!.id)
    }
}

/*
 * Walks a signed-in user's dashboard against the data files in the server's dataDir: config.json
 * fixes the expected tiles and notifications.json the notification strip. The helpers read tiles
 * and strip rows through the adapters' bound view holders, so they see only laid-out rows. answer
 * closes the latest AlertDialog with a chosen button. Each assertion on server state (deleted,
 * read) is polled with waitUntil, because the app sends its requests after the click returns. The
 * steps share one MainActivity and the notifications removed earlier, so their order matters.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.mainScreen
import hu.peltafen.onkormanyzatom.view.account.storedUser
import hu.peltafen.onkormanyzatom.view.custom.ModuleView
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notification_detail.NotificationDetailFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A signed-in user's dashboard: tiles, badge, weather, notification strip, pull to refresh, settings. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Casts the holder at every adapter position; a position that is not laid out gives null and
     * the cast throws, so this assumes all tiles are on screen.
     */
    private fun MainActivity.tiles() = findViewById<RecyclerView>(R.id.pinned_modules)!!.let { list ->
        (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as ModulesAdapter.ModuleViewHolder).binding }
    }

    /** The tile's badge: the indicator image beside the module's own image. */
    private fun ModuleView.badgeShown() = (getChildAt(0) as ViewGroup).children
        .filterIsInstance<ImageView>().first { it.id != R.id.dashboard_item_image }.visibility == View.VISIBLE

    private fun MainActivity.strip() = findViewById<RecyclerView>(R.id.menu)!!

    /**
     * Titles come from the adapter's currentList, so rows not yet laid out are included.
     */
    private fun MainActivity.stripTitles() = (strip().adapter as DashboardNotificationAdapter).currentList.map { it.title }

    /**
     * Collects the holders that are laid out (mapNotNull skips the rest) and returns the binding
     * whose title matches; first throws if that row is not on screen.
     */
    private fun MainActivity.stripRow(title: String) = strip().let { list ->
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as DashboardNotificationAdapter.NotificationViewHolder? }
            .first { it.binding.title.text == title }.binding
    }

    /**
     * Waits for the AlertDialog, clicks the given button, and returns the message so the caller
     * can check which dialog it was.
     */
    private fun answer(button: Int): String {
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(button).performClick()
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun signedInUserSeesTilesBadgeWeatherAndTheLatestNotifications() {
        val user = storedUser().userId
        val server = AppRun.server
        val main = mainScreen()

        // Every module the config lists (but settings and weather) is a tile, in the config's
        // order, two to a row.
        val config = JsonParser.parseString(File(server.dataDir, "config.json").readText()).asJsonObject
        // Modules are ordered by their position field before settings and weather are dropped,
        // matching the tile order.
        val names = config.getAsJsonArray("modules").map { it.asJsonObject }.sortedBy { it["position"].asInt }
            .map { it["name"].asString }.filter { it != "settings" && it != "weather" }
        AppRun.waitUntil { main.findViewById<RecyclerView>(R.id.pinned_modules)!!.adapter!!.itemCount == names.size }
        val tiles = main.tiles()
        assertEquals(names, tiles.map { it.module!!.name })
        assertTrue(tiles.all { it.root.width > 0 && it.root.height > 0 })
        // Tiles 0 and 1 share a top and 1 lies to the right; tile 2 starts lower at tile 0's left.
        // That is the two-per-row layout.
        assertEquals(tiles[0].root.top, tiles[1].root.top)
        assertTrue(tiles[1].root.left > tiles[0].root.left)
        assertEquals(tiles[0].root.left, tiles[2].root.left)
        assertTrue(tiles[2].root.top > tiles[0].root.top)

        // The notifications module has items this user hasn't seen; the radio module has none.
        val notificationsTile = tiles.first { it.module!!.name == "notifications" }.moduleView
        assertTrue(notificationsTile.badgeShown())
        assertFalse(tiles.first { it.module!!.name == "radio" }.moduleView.badgeShown())

        // The weather strip shows getWeather's answer.
        AppRun.waitUntil { AppRun.texts(main.window.decorView).contains("18°C") }
        assertTrue(AppRun.texts(main.window.decorView).containsAll(listOf("Hőérzet 16°C", "Enyhén felhős", "Páratartalom 64%")))

        // The strip: the first page (20) of the user's history, newest first (personal items too).
        val data = JsonParser.parseString(File(server.dataDir, "notifications.json").readText()).asJsonArray
            .map { it.asJsonObject }.sortedBy { it["sentMinutesAgo"].asLong }
        AppRun.waitUntil { main.stripTitles() == data.map { it["title"].asString }.take(20) }

        // Its close button asks first: cancelled, nothing happens; confirmed, the stand-in deletes it.
        val second = data[1]
        main.stripRow(second["title"].asString).close.performClick()
        // The negative button cancels; its message must be delete_notification_dialog, and the
        // item stays.
        assertEquals(main.getString(R.string.delete_notification_dialog), answer(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(second["title"].asString in main.stripTitles())
        main.stripRow(second["title"].asString).close.performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        AppRun.waitUntil { server.notifications.deleted[user].orEmpty() == setOf(second["id"].asLong) }
        assertFalse(second["title"].asString in main.stripTitles())

        // Pull to refresh loads the history again: one deleted elsewhere is gone.
        val third = data[2]
        // The id is added straight to the server's deleted set while holding the lock on
        // server.notifications; the app is not told, so only the refresh can show the change.
        synchronized(server.notifications) { server.notifications.deleted[user]!! += third["id"].asLong }
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRun.waitUntil { third["title"].asString !in main.stripTitles() && !refresh.isRefreshing }
        // Both removed items are filtered out by identity before take(20), so later items move up.
        // With 22 items, the strip becomes data[0] and data[3] to data[21].
        assertEquals(data.filter { it !== second && it !== third }.map { it["title"].asString }.take(20), main.stripTitles())

        // Tapping one marks it read on the stand-in and opens it: a general one its detail.
        val first = data[0]
        // The first item's detail type is general, which is why the tap leads to
        // NotificationDetailFragment.
        assertEquals("general", first.getAsJsonObject("detail")["type"].asString)
        main.stripRow(first["title"].asString).notificationRoot.performClick()
        main.awaitScreen<NotificationDetailFragment>()
        AppRun.waitUntil { server.notifications.read[user].orEmpty() == setOf(first["id"].asLong) }
        assertTrue(first["message"].asString in AppRun.texts(main.window.decorView))

        // Back on the dashboard, the tile opens its module; its badge is cleared.
        main.onBackPressed()
        main.onBackPressed()
        main.awaitScreen<DashboardFragment>()
        notificationsTile.performClick()
        main.awaitScreen<NotificationsFragment>()
        main.onBackPressed()
        main.awaitScreen<DashboardFragment>()
        // The tiles are read again because the adapter rebinds after returning; the old binding
        // may not reflect the cleared badge.
        assertFalse(main.tiles().first { it.module!!.name == "notifications" }.moduleView.badgeShown())

        // The settings icon.
        main.findViewById<View>(R.id.toolbar_extra)!!.performClick()
        main.awaitScreen<SettingsFragment>()
    }
}

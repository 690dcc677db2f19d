/*
 * Covers a dashboard tile's select mode from a guest's start to a pinned module that survives a
 * restart. selectSlotOf long-presses a tile, then sends a touch to the overlay that the long press
 * adds, and returns the SelectModuleFragment it opens. pick scrolls that fragment's list to a
 * MenuModule and taps it. The guest picks a module that is not switched on and gets the login
 * prompt. A user is then created on the server and signs in through the real login screen, then
 * votes for the same module and pins an enabled one. Pins are read back from DashboardPreferences
 * and from a fresh MainActivity.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.content.DialogInterface
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.ListItemSelectModuleBinding
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.mainScreen
import hu.peltafen.onkormanyzatom.view.account.startScreen
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.account.type
import hu.peltafen.onkormanyzatom.view.dialog.VoteModuleDialog
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.start.StartFragment
import java.io.File
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A tile's select mode: a guest gets the login prompt for a module the municipality hasn't switched
 * on; signed in, the user votes for it, and an enabled one is pinned to the tile's slot.
 */
@RunWith(RobolectricTestRunner::class)
class SelectModuleTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Waits until every adapter item has a laid-out child, then reads names for positions 0 up to
     * childCount, so this assumes all tiles fit in the laid-out area.
     */
    private fun MainActivity.tileNames(): List<String> {
        val list = findViewById<RecyclerView>(R.id.pinned_modules)!!
        AppRun.waitUntil { list.adapter!!.itemCount > 0 && list.childCount == list.adapter!!.itemCount }
        return (0 until list.childCount).map { (list.findViewHolderForAdapterPosition(it) as ModulesAdapter.ModuleViewHolder).binding.module!!.name }
    }

    /** Long-presses the tile at [position], then taps its select icon the way a finger does: on the overlay it put up. */
    private fun MainActivity.selectSlotOf(position: Int): SelectModuleFragment {
        // Called only for its wait, so every tile holder exists before one is looked up.
        tileNames()
        val list = findViewById<RecyclerView>(R.id.pinned_modules)!!
        val tile = (list.findViewHolderForAdapterPosition(position) as ModulesAdapter.ModuleViewHolder).binding.moduleView
        // The outer NestedScrollView is scrolled to the tile, and getGlobalVisibleRect returns
        // true only once part of the tile is on screen.
        findViewById<NestedScrollView>(R.id.scroll_view)!!.scrollTo(0, list.top + tile.top)
        AppRun.waitUntil { tile.getGlobalVisibleRect(Rect()) }
        assertTrue(tile.performLongClick())
        // The select icon must be the tile's only direct ImageView child; single() fails
        // otherwise.
        val icon = (0 until tile.childCount).map { tile.getChildAt(it) }.filterIsInstance<ImageView>().single()
        // Waits for the icon to be fully opaque before its position is read.
        AppRun.waitUntil { icon.alpha == 1f }
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        // The overlay is taken as the content view's last child, which is where the long press put
        // it.
        val overlay = content.getChildAt(content.childCount - 1)
        val rect = Rect().also { icon.getGlobalVisibleRect(it) }
        val now = SystemClock.uptimeMillis()
        // Only an ACTION_DOWN at the icon's on-screen centre is dispatched to the overlay, and
        // that is enough to open SelectModuleFragment here.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0))
        awaitScreen<SelectModuleFragment>()
        return supportFragmentManager.fragments.filterIsInstance<SelectModuleFragment>().single()
    }

    /** Scrolls the module list to [module] and taps it. */
    private fun SelectModuleFragment.pick(module: MenuModule) {
        val list = requireView().findViewById<RecyclerView>(R.id.module_list)!!
        AppRun.waitUntil { list.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val position = (list.adapter as ListAdapter<MenuModule, *>).currentList.indexOf(module)
        list.scrollToPosition(position)
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val holder = list.findViewHolderForAdapterPosition(position)!!
        // The click goes to the binding's module view, not to itemView.
        DataBindingUtil.getBinding<ListItemSelectModuleBinding>(holder.itemView)!!.module.performClick()
    }

    @Test
    fun guestIsAskedToLogInSignedInUserVotesAndPinsAModuleThatStaysAfterARestart() {
        // A guest's dashboard: only the public notifications.
        val start = startScreen()
        start.awaitScreen<StartFragment>().tap(R.id.login_anonymous)
        val guest = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        guest.awaitScreen<DashboardFragment>()
        val server = AppRun.server
        // Only notifications flagged public, newest first, are expected on a guest's strip.
        val public = JsonParser.parseString(File(server.dataDir, "notifications.json").readText()).asJsonArray
            .map { it.asJsonObject }.filter { it["public"].asBoolean }.sortedBy { it["sentMinutesAgo"].asLong }.map { it["title"].asString }
        val strip = guest.findViewById<RecyclerView>(R.id.menu)!!.adapter as DashboardNotificationAdapter
        AppRun.waitUntil { strip.currentList.map { it.title } == public }

        // Parking isn't switched on: the guest is offered the login.
        guest.selectSlotOf(0).pick(MenuModule.PARKING)
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(guest.getString(R.string.dialog_should_be_logged_in_message), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = Robolectric.buildActivity(StartActivity::class.java, shadowOf(guest).nextStartedActivity).setup().get()
        login.awaitScreen<StartFragment>().tap(R.id.login)
        // nanoTime makes the address new on every run, so the signup never meets an existing
        // account.
        val email = "select${System.nanoTime()}@example.com"
        // The account is marked verified before the login form is filled in.
        server.accounts.signup(email, "Teszt Elek", "titkos123", null, null, null, null, null, null, null).verified = true
        login.awaitScreen<LoginFragment>().apply {
            type(R.id.email, email)
            type(R.id.password, "titkos123")
            tap(R.id.login)
        }
        AppRun.waitUntil { shadowOf(login).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val user = server.accounts.find(email)!!.id

        // Signed in, the user votes for it; the stand-in counts the vote.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        main.awaitScreen<DashboardFragment>()
        val before = main.tileNames()
        val select = main.selectSlotOf(1)
        select.pick(MenuModule.PARKING)
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? VoteModuleDialog)?.isShowing == true }
        val vote = ShadowDialog.getLatestDialog() as VoteModuleDialog
        vote.findViewById<View>(R.id.positive)!!.performClick()
        AppRun.waitUntil { vote.findViewById<View>(R.id.feedback_container)!!.isShown }
        // Votes are keyed by the module's id, then by user, with true for the positive answer.
        assertEquals(mapOf(user to true), server.dashboard.votes[MenuModule.PARKING.id])
        AppRun.waitUntil { !vote.isShowing }

        // An enabled one is pinned to the tile's slot (list position + 2) and takes its place; the
        // tile that stood there moves to where it was.
        select.pick(MenuModule.EVENTS)
        main.awaitScreen<DashboardFragment>()
        assertEquals(MenuModule.EVENTS, DashboardPreferences.getPinnedModule(main, 3))
        // Swaps index 1 with events' old index. For example, [a, b, events, c] becomes [a, events,
        // b, c].
        val pinned = before.toMutableList().apply { Collections.swap(this, 1, indexOf("events")) }
        AppRun.waitUntil { main.tileNames() == pinned }

        // Also after a restart.
        main.finish()
        // A new MainActivity shows the same order, so the pins come from DashboardPreferences and
        // not from the finished activity.
        assertEquals(pinned, mainScreen().tileNames())
    }
}

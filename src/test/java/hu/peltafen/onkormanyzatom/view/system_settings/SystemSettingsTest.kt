/*
 * Covers the premium switch on the system settings screen. A change only asks for a restart:
 * cancelling restores the switch and stores nothing, and confirming stores the new value, finishes
 * MainActivity and starts it again as a new task. The test builds that restarted activity from the
 * captured intent and checks that it reads the stored value. openSystemSettings and answer carry
 * the navigation and the dialog handling, and answer drains the main looper before returning.
 */
package hu.peltafen.onkormanyzatom.view.system_settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** System settings: the animation (premium) switch asks, then restarts the app with the new value. */
@RunWith(RobolectricTestRunner::class)
class SystemSettingsTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Navigates from the toolbar through settings to the system row, and returns the system screen
     * as a View for later lookups.
     */
    private fun MainActivity.openSystemSettings(): View {
        findViewById<View>(R.id.toolbar_extra)!!.performClick()
        awaitScreen<SettingsFragment>().tap(R.id.system)
        return awaitScreen<SystemSettingsFragment>()
    }

    /** Answers the restart question with [button] and gives its message. */
    private fun answer(button: Int): String {
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is read before the click, while the dialog is still showing.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(button).performClick()
        // Idling the main looper runs the work that the click posted, such as storing the flag or
        // finishing the activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    @Test
    fun animationSwitchAsksThenRestartsTheAppWithTheNewValue() {
        val main = guestDashboard()
        var screen = main.openSystemSettings()
        val switch = screen.findViewById<CompoundButton>(R.id.premium)!!
        assertFalse(switch.isChecked)

        // Cancelled: the switch goes back, nothing is stored, the app runs on.
        switch.performClick()
        assertEquals("A módosítás az alkalmazás újraindítása után lép életbe.", answer(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(switch.isChecked)
        // getIsPremiumEnabled returns a nullable value, so the check compares it with false
        // instead of testing for a null.
        assertEquals(false, DashboardPreferences.getIsPremiumEnabled(main))
        assertFalse(main.isFinishing)

        // "Be" (on), then restart: stored, and MainActivity starts anew in a new task.
        screen.tap(R.id.premium_on)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(true, DashboardPreferences.getIsPremiumEnabled(main))
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // FLAG_ACTIVITY_NEW_TASK is tested as a single bit, so other flags on the intent do not
        // matter.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // The restarted app reads the new value.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        again.awaitScreen<DashboardFragment>()
        screen = again.openSystemSettings()
        assertTrue(screen.findViewById<CompoundButton>(R.id.premium)!!.isChecked)
        // Besides the checked switch, the premium_on option must be shown fully opaque after the
        // restart.
        assertEquals(1f, screen.findViewById<View>(R.id.premium_on)!!.alpha)
    }
}

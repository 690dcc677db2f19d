/*
 * Shows each dialog helper of the start path on a bare AppCompatActivity and checks its text and
 * buttons. setUp connects AppRun before the host activity is built, and tearDown resets it. The
 * benchmark test reads the premium flag from DashboardPreferences to choose the expected title.
 * The two AlertDialog tests idle the main looper after the button click, so the callback has run
 * before it is checked.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dialogs of the start path, shown through the app's own helpers. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The host for every dialog; it is created anew in setUp for each test.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // AppRun.connect runs before the activity is built.
        AppRun.connect()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AppRun.reset()

    @Test
    fun benchmarkStoresPremiumFlagAndNextDismisses() {
        // showBenchmarkDialog returns the dialog, and show() is called here.
        val dialog = showBenchmarkDialog(activity).apply { show() }
        assertTrue(dialog.isShowing)
        // Waits for the next button to become fully opaque, then for the title.
        AppRun.waitUntil { dialog.binding.next.alpha == 1f }
        // The flag must be set by now (!! fails otherwise); it chooses the premium-enabled or
        // premium-disabled title.
        val premium = DashboardPreferences.getIsPremiumEnabled(activity)!!
        val title = activity.getString(if (premium) R.string.benchmark_premium_enabled else R.string.benchmark_premium_disabled)
        AppRun.waitUntil { dialog.binding.title.text.toString() == title }
        dialog.binding.next.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun messageDialogShowsTextAndOkRunsAction() {
        var done = false
        showMessageDialog(activity, R.string.session_ended_title, R.string.session_ended_message) { done = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.session_ended_title), dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals(activity.getString(R.string.session_ended_message), dialog.message())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs anything the click posted, before done is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun networkErrorDialogTellsTheErrorAndOkRetries() {
        var retried = false
        // The IOException's own text is not shown; the message is error_no_connection.
        showNetworkErrorDialog(activity, IOException("offline")) { retried = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.error_no_connection), dialog.message())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(retried)
    }

    /**
     * Reads the AlertDialog's message from android.R.id.message; it fails if the dialog has no
     * message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()
}

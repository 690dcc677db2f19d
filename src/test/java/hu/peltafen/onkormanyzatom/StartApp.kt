package hu.peltafen.onkormanyzatom

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start: StartActivity as the launcher starts it, against the stand-in backend, run to
 * its first screen; prints the texts on screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The debug build logs every request and response body; the start prints the screen only.
        Logger.getLogger(OkHttpClient::class.java.name).level = Level.WARNING
        AppRun.connect()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        // The first start measures the device in a dialog; a person taps its next button when it shows.
        AppRun.waitUntil { ShadowDialog.getLatestDialog() != null }
        val next = ShadowDialog.getLatestDialog().findViewById<View>(R.id.next)!!
        AppRun.waitUntil { next.alpha == 1f }
        next.performClick()
        AppRun.waitUntil(60_000) { activity.texts().any { it.contains("Regisztráció") } }
        println(activity.texts().joinToString("\n"))
        AppRun.screenshot(activity, File("target/start.png"))
    }

    private fun FragmentActivity.texts() = AppRun.texts(window.decorView)
}

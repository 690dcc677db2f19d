package hu.peltafen.onkormanyzatom

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.data.service.Executor
import java.io.File
import java.net.InetAddress
import java.time.Duration
import okhttp3.Dns
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.StandinServer

/**
 * What the tests and the start share: the stand-in backend, reached as the app would reach its own
 * host, and a way to let the app's main thread and background work run.
 */
object AppRun {
    /** A host name that TokenInterceptor sends the bearer token to; it resolves to this machine. */
    const val HOST = "iikerulet.standin"

    val server: StandinServer by lazy {
        StandinServer().start().also { System.setProperty("onkormanyzatom.base_url", it.urlFor(HOST)) }
    }

    /** Points the app at the stand-in server; call it after the Application has started. */
    fun connect(): StandinServer {
        startProviders()
        val server = server
        Executor.client = Executor.client.newBuilder().dns(object : Dns {
            override fun lookup(hostname: String) =
                if (hostname == HOST) listOf(InetAddress.getLoopbackAddress()) else Dns.SYSTEM.lookup(hostname)
        }).build()
        return server
    }

    /** Creates the manifest's content providers (e.g. Facebook's init provider), which Robolectric leaves out. */
    private fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // Android names the app's process after its package, Robolectric leaves the name unset, and
        // WorkManager runs work only in the app's default process.
        app.applicationInfo.processName = app.packageName
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /**
     * Picasso keeps one instance per process, while each test starts the Application anew; so does
     * EventBus, with the activities a test left resumed still registered.
     */
    fun reset() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper, letting background threads work too, until the condition holds. */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

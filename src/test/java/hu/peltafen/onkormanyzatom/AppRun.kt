package hu.peltafen.onkormanyzatom

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.OkHttp3Downloader
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.data.service.Executor
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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

    val server: StandinServer by lazy { StandinServer().start() }

    /** Points the app at the stand-in server; call it after the Application has started. */
    fun connect(): StandinServer {
        // Set again by each test: a test in another Robolectric sandbox (e.g. another graphics mode)
        // has its own AppRun and server, and the app makes its services on first use from it.
        System.setProperty("onkormanyzatom.base_url", server.urlFor(HOST))
        startProviders()
        Executor.client = Executor.client.newBuilder().dns(object : Dns {
            override fun lookup(hostname: String) =
                if (hostname == HOST) listOf(InetAddress.getLoopbackAddress()) else Dns.SYSTEM.lookup(hostname)
        }).build()
        // Picasso was built on the client the Application started with.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }
            .set(null, Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(OkHttp3Downloader(Executor.client)).build())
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
     * EventBus, with the activities a test left resumed still registered, and WorkManager. The
     * camera stand-in forgets the picture a test held before it.
     */
    fun reset() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        System.clearProperty("camera.image")
        // WorkManager too, and the startup library that initializes it from the manifest's provider.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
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

    /** Holds a QR code of [text] before the camera stand-in: the picture file that "camera.image" names. */
    fun showQrCode(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = File.createTempFile("qr-", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty("camera.image", file.path)
    }

    /** The device lets the app use its location, which is switched on (GPS). */
    fun allowLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
    }

    /** The device's GPS gets a fix here, once the app listens for one (a listener takes one fix per its interval). */
    fun moveDevice(latitude: Double, longitude: Double) {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        waitUntil { manager.getLocationUpdateListeners().isNotEmpty() }
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 20f
            it.time = System.currentTimeMillis()
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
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

/*
 * Application subclass that prepares process-wide services once at start-up: database,
 * notification channels, push subscriptions, the network executor, the shared image loader and
 * crash-report keys. onCreate runs these steps in a fixed order. That order matters because
 * setupPicasso reads Executor.client, so Executor.setup must already have run.
 */
package hu.peltafen.onkormanyzatom

import android.app.Application
import android.content.Context
import android.os.Build
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.Executor

class Municipality : Application() {

    override fun onCreate() {
        super.onCreate()
        initDb()
        createNotificationChannels()
        runNotificationSubscriptions()
        // Must stay before setupPicasso, whose downloader wraps Executor.client.
        setupNetworkExecutor()
        setupPicasso()
        setupCrashlytics()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so code and resources from on-demand feature splits are reachable
        // from the start.
        SplitCompat.install(this)
    }

    private fun initDb() {
        Database.initDatabase(this)
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26 (O), so on older versions this step is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MessagingManager.createNotificationChannels(this)
        }
    }

    private fun runNotificationSubscriptions() {
        MessagingManager.runNotificationSubscriptions(this)
    }

    private fun setupNetworkExecutor() {
        Executor.setup(this)
    }

    private fun setupPicasso() {
        val picasso = Picasso.Builder(this)
            .downloader(OkHttp3Downloader(Executor.client))
            .loggingEnabled(false)
            .indicatorsEnabled(false)
            .build()

        // The Picasso singleton can be set only once, and only before any Picasso.get() call.
        Picasso.setSingletonInstance(picasso)
    }

    private fun setupCrashlytics() {
        FirebaseCrashlytics.getInstance().setCustomKey("api_version", "v2.4")
        FirebaseCrashlytics.getInstance().setCustomKey("debug", BuildConfig.DEBUG)
    }

}

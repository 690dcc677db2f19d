package hu.peltafen.onkormanyzatom.view.main

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media.MediaBrowserServiceCompat
import com.google.firebase.messaging.FirebaseMessagingService.Companion.ACTION_RECEIVE
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.radio.RadioService
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.mainScreen
import hu.peltafen.onkormanyzatom.view.account.storedUser
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.notification_detail.NotificationDetailFragment
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: shown as system notifications, their taps routed by MainActivity and marked read. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @After
    fun reset() = AppRun.reset()

    private val app get() = RuntimeEnvironment.getApplication()

    private var lastPush = 0L

    /**
     * Delivers a push to the app's messaging service; gives the content intent of the notification
     * it posted. The service numbers notifications (and their intents) by the second a message came
     * in, so pushes here come in different seconds.
     */
    private fun push(title: String, data: Map<String, String>): Intent {
        while (System.currentTimeMillis() / 1000 == lastPush) Thread.sleep(50)
        lastPush = System.currentTimeMillis() / 1000
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val extras = Bundle().apply {
            putString("gcm.notification.title", title)
            putString("gcm.notification.body", "$title – részletek az alkalmazásban.")
            data.forEach { (key, value) -> putString(key, value) }
        }
        Robolectric.buildService(FirebaseMessagingService::class.java, Intent(ACTION_RECEIVE).putExtras(extras)).create()
            .startCommand(0, 1)
        val notification = manager.allNotifications.single { it.extras.getString(android.app.Notification.EXTRA_TITLE) == title }
        assertEquals(extras.getString("gcm.notification.body"), notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun tappedPushOpensItsScreenAndIsMarkedRead() {
        val user = storedUser().userId
        val read = AppRun.server.notifications.read
        // A first start stores the config; the app is then closed.
        mainScreen().finish()

        // A content type opens its screen for the item; the tap starts MainActivity.
        val article = push("Új hír: megújul a Mechwart liget", mapOf("type" to "article", "id" to "2", "detailType" to "article", "detailId" to "1"))
        assertEquals(MainActivity::class.java.name, article.component?.className)
        val opened = mutableListOf<Pair<Class<*>, Bundle?>>()
        val controller = Robolectric.buildActivity(MainActivity::class.java, article).create()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                opened += f.javaClass to f.arguments?.let { Bundle(it) }
            }
        }, true)
        val main = controller.start().postCreate(null).resume().visible().get()
        main.awaitScreen<ArticlesFragment>()
        assertEquals(1L, opened.last { it.first == ArticlesFragment::class.java }.second!!.getLong("article_id"))
        AppRun.waitUntil { read[user].orEmpty() == setOf(2L) }

        // Radio (no item); the running MainActivity gets the tap. The host binds the radio's
        // media service as the system would.
        val radio = Robolectric.buildService(RadioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RadioService::class.java), radio.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        controller.newIntent(push("Élő adás a Kerületi Rádióban", mapOf("type" to "radio", "id" to "5", "detailType" to "radio")))
        main.awaitScreen<RadioFragment>()
        AppRun.waitUntil { read[user].orEmpty() == setOf(2L, 5L) }

        // A type MainActivity doesn't name opens the notifications, there the notification itself.
        controller.newIntent(push("Ügyfélszolgálati nyitvatartás ünnepnapokon", mapOf("type" to "general", "id" to "9", "detailType" to "general", "detailId" to "9")))
        main.awaitScreen<NotificationDetailFragment>()
        assertTrue(AppRun.texts(main.window.decorView).any { it.startsWith("Az ügyfélszolgálat a két ünnep között") })
        AppRun.waitUntil { read[user].orEmpty() == setOf(2L, 5L, 9L) }
    }
}

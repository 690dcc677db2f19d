package hu.peltafen.onkormanyzatom.view.radio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.IInterface
import android.os.Process
import android.view.KeyEvent
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part of media sessions, which Robolectric leaves out: the system service that keeps
 * what a session publishes (metadata, launch activity) and hands a controller's transport controls
 * and media buttons on to the session's callback. Every other call answers its type's default.
 * Controllers read it through [SystemMediaController].
 */
class SystemMediaSessions private constructor() {
    private fun session(callback: ISessionCallback): ISession {
        val uid = Process.myUid()
        val pid = Process.myPid()
        var metadata: MediaMetadata? = null
        var launchIntent: PendingIntent? = null
        val controller = proxy(ISessionController::class.java) { name, args ->
            when (name) {
                "play" -> callback.onPlay(args[0] as String, pid, uid)
                "pause" -> callback.onPause(args[0] as String, pid, uid)
                "stop" -> callback.onStop(args[0] as String, pid, uid)
                "sendMediaButton" -> {
                    val button = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, args[1] as KeyEvent)
                    callback.onMediaButton(args[0] as String, pid, uid, button, 0, null)
                    true
                }
                "getMetadata" -> metadata
                "getLaunchPendingIntent" -> launchIntent
                else -> null
            }
        }
        return proxy(ISession::class.java) { name, args ->
            when (name) {
                "getController" -> controller
                "setMetadata" -> metadata = args[0] as MediaMetadata?
                "setLaunchPendingIntent" -> launchIntent = args[0] as PendingIntent?
                else -> null
            }
        }
    }

    companion object {
        /** Serves the sessions that [context] creates; call it before the app creates its first one. */
        fun install(context: Context) {
            val service = proxy(ISessionManager::class.java) { name, args ->
                if (name == "createSession") SystemMediaSessions().session(args[1] as ISessionCallback) else null
            }
            ReflectionHelpers.setField(context.getSystemService(MediaSessionManager::class.java), "mService", service)
        }

        private fun <T : IInterface> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T {
            val binder = Binder()
            return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                if (method.name == "asBinder") return@newProxyInstance binder
                answer(method.name, args ?: emptyArray()).takeUnless { it == Unit } ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            })
        }
    }
}

/** A controller that asks its session (through the system service) for what the session published. */
@Implements(MediaController::class)
class SystemMediaController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    private val session get() = ReflectionHelpers.getField<ISessionController>(controller, "mSessionBinder")

    @Implementation
    override fun getMetadata(): MediaMetadata? = session.metadata

    @Implementation
    override fun getSessionActivity(): PendingIntent? = session.launchPendingIntent
}

package hu.peltafen.onkormanyzatom.view.account

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.EmailSigninParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.qr_scanning.ClubCardQRScanningActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.start.StartFragment
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Session
import standin.backend.User

/** StartActivity on a measured device (no benchmark dialog), run through the splash to the start screen. */
internal fun startScreen(): StartActivity {
    DashboardPreferences.setIsPremiumEnabled(RuntimeEnvironment.getApplication(), false)
    // The debug build logs every request and response body.
    Logger.getLogger(OkHttpClient::class.java.name).level = Level.WARNING
    AppRun.connect()
    val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    activity.awaitScreen<StartFragment>(60_000)
    return activity
}

/** A guest's start: the start screen's guest button, then the dashboard in MainActivity. */
internal fun guestDashboard(): MainActivity {
    val start = startScreen()
    start.findViewById<View>(R.id.login_anonymous)!!.performClick()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    main.awaitScreen<DashboardFragment>(60_000)
    return main
}

/**
 * A verified user of the stand-in ([setup] fills in more of their data) signs in on the start
 * screen; gives the MainActivity the login opens, showing its dashboard.
 */
internal fun signedIn(setup: User.() -> Unit = {}): Pair<MainActivity, User> {
    val start = startScreen()
    val email = "user${System.nanoTime()}@mail.example"
    val user = AppRun.server.accounts.signup(email, "Teszt Elek", "jelszo123", null, null, null, null, null, null, null)
    user.verified = true
    user.setup()
    start.awaitScreen<StartFragment>().tap(R.id.login)
    start.awaitScreen<LoginFragment>().apply {
        type(R.id.email, email)
        type(R.id.password, "jelszo123")
        tap(R.id.login)
    }
    AppRun.waitUntil { start.isFinishing }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    main.awaitScreen<DashboardFragment>()
    return main to user
}

/** A user who signed in before (a measured device): the session stored as the app stores a login. */
internal fun storedUser(name: String = "Teszt Elek", phone: String? = null): Session {
    val server = AppRun.connect()
    val email = "start-${UUID.randomUUID()}@mail.example"
    server.accounts.signup(email, name, "jelszo123", null, null, null, phone, null, null, null).verified = true
    UserDBHelper.onLoggedIn(Executor.authService.emailSignin(EmailSigninParams("device", email, "jelszo123")).execute().body()!!)
    DashboardPreferences.setIsPremiumEnabled(RuntimeEnvironment.getApplication(), false)
    return server.accounts.sessions.last()
}

/** The start of a stored user: StartActivity hands on to MainActivity, whose splash ends on the dashboard. */
internal fun mainScreen(): MainActivity {
    val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    AppRun.waitUntil { start.isFinishing }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    main.awaitScreen<DashboardFragment>(60_000)
    return main
}

/**
 * A user who signed in before (a measured device, the session stored as the app stores a login),
 * started anew: StartActivity hands on to the dashboard in MainActivity.
 */
internal fun userDashboard(name: String = "Teszt Elek", phone: String? = null): Pair<MainActivity, Session> {
    Logger.getLogger(OkHttpClient::class.java.name).level = Level.WARNING
    val session = storedUser(name, phone)
    return mainScreen() to session
}

/** Taps the dashboard tile of the module named [name] (scrolling the tiles to it). */
internal fun MainActivity.tapTile(name: String) {
    val tiles = findViewById<RecyclerView>(R.id.pinned_modules)!!
    AppRun.waitUntil { (tiles.adapter?.itemCount ?: 0) > 0 }
    val position = (0 until tiles.adapter!!.itemCount).first { index ->
        tiles.scrollToPosition(index)
        AppRun.waitUntil { tiles.findViewHolderForAdapterPosition(index) != null }
        (tiles.findViewHolderForAdapterPosition(index) as ModulesAdapter.ModuleViewHolder).binding.module!!.name == name
    }
    (tiles.findViewHolderForAdapterPosition(position) as ModulesAdapter.ModuleViewHolder).binding.moduleView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The QR scanner that this activity (or a fragment of it) started last sees [code] before its
 * camera; its answer comes back here.
 */
internal fun FragmentActivity.scanQrCode(code: String) {
    AppRun.showQrCode(code)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    val intent = shadowOf(this).nextStartedActivity
    check(intent.component?.className == ClubCardQRScanningActivity::class.java.name) { "no scanner started: $intent" }
    val scanner = Robolectric.buildActivity(ClubCardQRScanningActivity::class.java, intent).setup().get()
    AppRun.waitUntil { scanner.isFinishing }
    shadowOf(this).receiveResult(intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
}

/** Waits until a fragment of type F is the resumed one and gives its view. */
internal inline fun <reified F : Fragment> FragmentActivity.awaitScreen(ms: Long = 20_000): View {
    AppRun.waitUntil(ms) { supportFragmentManager.fragments.any { it is F && it.isResumed } }
    return supportFragmentManager.fragments.first { it is F && it.isResumed }.requireView()
}

internal fun View.tap(id: Int) = findViewById<View>(id)!!.performClick()

internal fun View.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)

/** Waits for a message dialog, taps its OK and gives its message. */
internal fun answerDialog(): String {
    AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return message
}

package hu.peltafen.onkormanyzatom.view.account

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import hu.peltafen.onkormanyzatom.AppRun
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.EmailSigninParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import java.util.UUID
import standin.backend.Session
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.start.StartFragment
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

/** A user who signed in before on a measured device, stored as the app stores a login; started from the launcher into the dashboard. */
internal fun signedInDashboard(name: String = "Teszt Elek", phone: String? = null): Pair<MainActivity, Session> {
    DashboardPreferences.setIsPremiumEnabled(RuntimeEnvironment.getApplication(), false)
    Logger.getLogger(OkHttpClient::class.java.name).level = Level.WARNING
    val server = AppRun.connect()
    val email = "user-${UUID.randomUUID()}@mail.example"
    server.accounts.signup(email, name, "jelszo123", null, null, null, phone, null, null, null).verified = true
    UserDBHelper.onLoggedIn(Executor.authService.emailSignin(EmailSigninParams("device", email, "jelszo123")).execute().body()!!)
    val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    AppRun.waitUntil { start.isFinishing }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    main.awaitScreen<DashboardFragment>(60_000)
    return main to server.accounts.sessions.last()
}

/** A guest from the start screen's guest button into the dashboard. */
internal fun guestDashboard(): MainActivity {
    val start = startScreen()
    start.findViewById<View>(R.id.login_anonymous)!!.performClick()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    main.awaitScreen<DashboardFragment>(60_000)
    return main
}

/** Taps the dashboard tile of the module [type] (e.g. "questionnaires"). */
internal fun MainActivity.tapTile(type: String) {
    val tiles = findViewById<RecyclerView>(R.id.pinned_modules)!!
    val position = ConfigDBHelper.getVisibleModules().sortedBy { it.position }.indexOfFirst { it.name == type }
    check(position >= 0) { "no $type tile" }
    AppRun.waitUntil { tiles.adapter!!.itemCount > position }
    tiles.scrollToPosition(position)
    AppRun.waitUntil { tiles.findViewHolderForAdapterPosition(position) != null }
    (tiles.findViewHolderForAdapterPosition(position) as ModulesAdapter.ModuleViewHolder).binding.moduleView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

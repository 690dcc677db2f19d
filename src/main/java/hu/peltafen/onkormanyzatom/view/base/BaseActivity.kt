/*
 * Shared base for the app's data-bound activities: the layout is inflated through binding on first
 * access in onCreate, window insets are recorded and passed to subclasses, and fragments are added
 * or replaced in the container given by fragmentContainerId. Back presses ask a BaseFragment on
 * top whether it may leave. While resumed, the activity is registered on EventBus, so token-expiry
 * events trigger a blocking token refresh. If the refresh fails, a session-ended dialog clears
 * local login data and restarts at StartActivity, and resolveNetworkError routes errors to either
 * that dialog or a network error dialog.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.content.Context
import android.content.Intent
import android.graphics.Color.TRANSPARENT
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.play.core.splitcompat.SplitCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.service.WsError
import hu.peltafen.onkormanyzatom.util.InlineInvalidTokenEvent
import hu.peltafen.onkormanyzatom.util.InvalidTokenEvent
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.refreshToken
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showNetworkErrorDialog
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    /**
     * Created on first access, which also sets it as the content view; onCreate makes that access
     * right after super.onCreate, so subclasses can use views once their super.onCreate call
     * returns.
     */
    val binding: B by lazy {
        DataBindingUtil.setContentView<B>(this, getLayoutResId())
    }
    /**
     * Last insets seen by the root listener, null until the first dispatch; BaseFragment replays
     * them onto a new fragment view.
     */
    var insets: WindowInsetsCompat? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Zero means no container: addFragment and replaceFragment then do nothing.
     */
    open val fragmentContainerId: Int
        @IdRes
        get() = 0

    /**
     * NewInstanceFactory builds view models through a no-argument constructor, so view models
     * obtained with the default factory need one.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelProvider.NewInstanceFactory()

    open fun onWindowInsetChanged(insets: WindowInsetsCompat) = Unit

    /**
     * Called from BaseFragment.onResume each time one of this activity's fragments resumes.
     */
    open fun onNewFragmentOnTop(fragment: BaseFragment<*>) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate and before the content view exists, so the
        // first layout already draws behind a transparent status bar.
        setWindowFlags()
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setInsetsListener()
    }

    private fun setWindowFlags() {
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = TRANSPARENT
        }
    }


    private fun setInsetsListener() {
        // The hook runs before the field is updated, so inside onWindowInsetChanged the insets
        // field still holds the previous value, null on the first call. The insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            onWindowInsetChanged(insets)
            this.insets = insets
            insets
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Lets this activity use code and resources from feature modules installed on demand.
        SplitCompat.installActivity(this)
    }

    override fun onDestroy() {
        // The binding is unbound before super.onDestroy and its lifecycle owner cleared
        // afterwards, so it keeps no reference to the destroyed activity.
        binding.unbind()
        super.onDestroy()
        binding.lifecycleOwner = null
    }

    /**
     * Default [onBackPressed] only calls the super method when the result is true.
     * Use this method when you want to force the back action.
     */
    @Deprecated("use OnBackPressedDispatcher")
    open fun onBackPressed(force: Boolean) {
        // force skips the top fragment's canGoBack check and goes straight to the platform back
        // handling.
        if (force) {
            super.onBackPressed()
        } else {
            onBackPressed()
        }
    }

    @Deprecated("use OnBackPressedDispatcher")
    override fun onBackPressed() {
        // Only a BaseFragment can veto: when canGoBack returns false, nothing happens; any other
        // fragment, or none, takes the default path.
        val frag = currentFragment
        when (frag) {
            is BaseFragment<*> -> if (frag.canGoBack()) super.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    /**
     * Looked up by container id; null when the container is empty or fragmentContainerId is 0.
     */
    open val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(fragmentContainerId)

    fun getFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        // Extras, including animations, are applied before add because custom animations only
        // affect operations added after them in the transaction. With addToBackStack, the tag also
        // names the back-stack entry; otherwise the transaction is marked as never joining the
        // back stack.
        if (fragmentContainerId != 0) supportFragmentManager.beginTransaction()
                .let {
                    addTransactionExtras(fragment, it)
                    it.add(fragmentContainerId, fragment, tag)
                    if (addToBackStack) it.addToBackStack(tag)
                    else it.disallowAddToBackStack()
                }
                .commit()
    }

    /**
     * Like addFragment, but removes the fragments already in the container first; back restores
     * them only if this transaction went on the back stack.
     */
    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        if (fragmentContainerId != 0) supportFragmentManager.beginTransaction()
                .let {
                    addTransactionExtras(fragment, it)
                    it.replace(fragmentContainerId, fragment, tag)
                    if (addToBackStack) it.addToBackStack(tag)
                    else it.disallowAddToBackStack()
                }
                .commit()
    }

    /**
     * Called for every add and replace; the default slides the new fragment in from the right, and
     * on pop slides the previous one back in from the left.
     */
    open fun addTransactionExtras(fragment: Fragment, transaction: FragmentTransaction): FragmentTransaction = transaction
            .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
            )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also forwarded to the fragment in the container.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * True unless the flags equal exactly the set hideSystemUI writes; any other combination, such
     * as the one showSystemUI sets, counts as visible.
     */
    val isSystemUIVisible: Boolean
        get() = window.decorView.systemUiVisibility != (SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN
                )

    open fun hideSystemUI() {
        window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN)
    }

    open fun showSystemUI() {
        // The layout flags stay set so content is still laid out behind the bars while they
        // reappear over it.
        window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or
                SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * On confirm, local login state is wiped and StartActivity is started with skip_splash;
     * CLEAR_TOP removes activities above an existing StartActivity, and this one finishes.
     */
    open fun showSessionEndedDialog() {
        showMessageDialog(
            this, R.string.session_ended_title,
            R.string.session_ended_message
        ) {
            deleteLocalUserData()
            val intent = Intent(this, StartActivity::class.java)
                .putExtra("skip_splash", true)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so token events are handled by the
        // BaseActivity in front.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * An authorized request got 401 while this screen is in front: the token is refreshed on the
     * request's own thread and the request retried with it. A refused refresh ends the session.
     */
    @Subscribe
    fun onInvalidToken(event: InvalidTokenEvent) {
        refreshToken(event.onReceivedNewToken, event.onFailure)
    }

    /**
     * Same handling for the inline variant of the event.
     */
    @Subscribe
    fun onInvalidToken(event: InlineInvalidTokenEvent) {
        refreshToken(event.onReceivedNewToken, event.onFailure)
    }

    /**
     * runBlocking holds the calling thread, which under EventBus's default posting mode is the
     * thread that posted the event, until the refresh result is known; success hands back the new
     * access token.
     */
    private fun refreshToken(onReceivedNewToken: (String) -> Unit, onFailure: (Throwable) -> Unit) {
        runBlocking { object : ViewModel() {}.refreshToken() }
            .onSuccess { onReceivedNewToken(it.accessToken) }
            .onFailure {
                onFailure(it)
                // The caller's failure callback runs first; the dialog is then posted to the main
                // thread, because this may run on a background thread.
                runOnUiThread { showSessionEndedDialog() }
            }
    }

    open fun resolveNetworkError(t: Throwable, listener: (() -> Unit)? = null) {
        // WsError codes are checked directly, while for HttpException the body is parsed with
        // getError and only 20006 and 20003 end the session. For example, an HttpException whose
        // body code is 20006 shows the session dialog, while one whose body cannot be parsed shows
        // the network dialog for the exception itself.
        if (t is WsError && listOf(-32013, -32004, 20003, 20006).contains(t.code())) {
            showSessionEndedDialog()
        } else if (t is HttpException) {
            val error = t.getError()
            if (error != null) {
                if (error.code == 20006 || error.code == 20003)
                    showSessionEndedDialog()
                else
                    showNetworkErrorDialog(this, error, listener)
            } else {
                showNetworkErrorDialog(this, t, listener)
            }
        } else {
            showNetworkErrorDialog(this, t, listener)

        }
    }



    private fun deleteLocalUserData() {
        // Any exception from stopping the service is swallowed, so the sign-outs below still run.
        runCatching {
            stopService(Intent(this, FirebaseMessagingService::class.java))
        }
        // Signs out of Facebook and Google, then clears the user database and the dashboard and
        // notification preferences.
        LoginManager.getInstance().logOut()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()

        val client = GoogleSignIn.getClient(this, gso)
        client.signOut()
        UserDBHelper.logOut()
        DashboardPreferences.logout(this)
        NotificationPreferences.logout(this)
    }

    /**
     * The reified type supplies the activity class; setup fills in extras or flags before the
     * intent is started.
     */
    inline fun <reified T> launchActivity(setup: Intent.() -> Unit) {
        startActivity(Intent(this, T::class.java).also(setup))
    }
}

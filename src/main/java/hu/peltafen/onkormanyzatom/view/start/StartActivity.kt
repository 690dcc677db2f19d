/*
 * Entry screen that decides where the app starts and manages the login and registration toolbar.
 * Once started, it runs any needed data migration on the IO dispatcher and waits for it, sends an
 * app-open stat in the background, and then routes. If the premium preference was never set,
 * routing waits until the benchmark dialog is dismissed. Routing forwards to MainActivity when the
 * intent carries a "type" extra or a user is stored; otherwise it shows either the splash fragment
 * or StartFragment directly. Each fragment that comes on top sets the status bar style and the
 * toolbar title and height, using the height measured from window insets.
 */
package hu.peltafen.onkormanyzatom.view.start

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.facebook.login.LoginManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityStartFlatBinding
import hu.peltafen.onkormanyzatom.util.Migration
import hu.peltafen.onkormanyzatom.util.animateHeight
import hu.peltafen.onkormanyzatom.util.animateText
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.SplashContainer
import hu.peltafen.onkormanyzatom.view.dialog.showBenchmarkDialog
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceFragment
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import hu.peltafen.onkormanyzatom.view.splash.SplashFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.view.validate_email.ValidateEmailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

open class StartActivity : BaseActivity<ActivityStartFlatBinding>(), SplashContainer {

    /**
     * Read lazily from the launching intent, so it is false when the extra is absent; subclasses
     * can read it because it is protected.
     */
    protected val skipSplash by lazy { intent.getBooleanExtra(SKIP_SPLASH, false) }
    /**
     * Stays -1 until the first inset callback; animateToolbar uses it as the expanded toolbar
     * height.
     */
    private var toolbarHeight = -1

    override fun getLayoutResId() = R.layout.activity_start_flat
    override val fragmentContainerId get() = R.id.fragment_container
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // The expanded height is the dp_64 dimension plus the status bar inset, e.g. 168 px + 72
        // px = 240 px; the toolbar is also padded down by the inset so its content clears the
        // status bar.
        toolbarHeight = resources.getDimensionPixelSize(R.dimen.dp_64) + insets.systemTop
        binding.toolbar.updatePadding(top = insets.systemTop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // launchWhenStarted runs this block only while the activity is at least STARTED and
        // suspends it otherwise.
        lifecycleScope.launchWhenStarted {
            val migration = async(Dispatchers.IO) {
                if (Migration.needDataMigration(this@StartActivity))
                    Migration.migrate(this@StartActivity)
            }
            // Waiting here means the preference and user-data checks below see the data only after
            // any migration has finished.
            migration.join()
            // This job is not awaited, so routing goes ahead while the stat is still being sent.
            async(Dispatchers.Default) {
                Stat.sendStat(Stat.Type.APP_OPEN)
            }
            // A null value means the preference was never set; routing and view setup then run
            // from the dialog's dismiss listener instead of at once.
            if (DashboardPreferences.getIsPremiumEnabled(this@StartActivity) == null) {
                showBenchmarkDialog(this@StartActivity).apply {
                    setOnDismissListener {
                        // handleUser runs only when handleIntent returned false, and each one
                        // finishes this activity when it returns true; the starter fragments are
                        // added only when neither forwarded.
                        if (!handleIntent() && !handleUser()) {
                            addStarterFragments()
                        }
                        setupViews()
                    }
                }.show()
            } else {
                if (!handleIntent() && !handleUser()) {
                    addStarterFragments()
                }
                setupViews()
            }
        }
    }

    private fun setupViews() {
        // The toolbar back button does something only when NotificationSettingsFragment is current
        // or the back stack has entries; otherwise the click is ignored.
        binding.back.setOnClickListener {
            if (currentFragment is NotificationSettingsFragment) {
                onBackPressed()
            } else if (supportFragmentManager.backStackEntryCount > 0) {
                onBackPressed()
            }
        }
    }

    /**
     * Logs out of both the Facebook session and the local user store before opening MainActivity,
     * so the main screen starts without a user.
     */
    private fun signinAnonymous() {
        LoginManager.getInstance().logOut()
        UserDBHelper.logOut()
        startMain()
    }

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Any intent with a "type" extra is forwarded to MainActivity with all its extras copied over,
     * plus start_splash set to true.
     */
    private fun handleIntent(): Boolean {
        intent?.let {
            if (it.hasExtra("type")) {
                startActivity(Intent(this, MainActivity::class.java).putExtra("start_splash", true).putExtras(it))
                finish()
                return true
            }
        }
        return false
    }

    private fun handleUser(): Boolean {
        // A stored user skips the login screens; unlike handleIntent, no extras from this intent
        // are passed on.
        if (UserDBHelper.hasUserData) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("start_splash", true))
            finish()
            return true
        }
        return false
    }

    protected open fun addStarterFragments() {
        if (skipSplash) {
            when ("iikerulet") {
                "lajthahaz" -> {
                    signinAnonymous()
                    return
                }
            }
            // With the splash skipped, StartFragment goes straight into the main container with no
            // back stack entry, and the unused splash container is removed.
            replaceFragment(StartFragment.newInstance(), "StartFragment", false)
            remove(binding.splashContainer)
        } else {
            // Otherwise the splash fragment is added into its own container, above the main
            // fragment container, and is kept off the back stack.
            supportFragmentManager.beginTransaction().apply {
                add(R.id.splash_container, SplashFragment.newInstance(), "SplashFragment")
                disallowAddToBackStack()
                commit()
            }
        }
    }

    /**
     * Called through SplashContainer; it places StartFragment in the main container using the fade
     * transition in replaceFragment.
     */
    override fun addUnderlyingFragment() {
        when ("iikerulet") {
            "lajthahaz" -> signinAnonymous()
            else -> replaceFragment(StartFragment.newInstance(), "StartFragment", false)
        }
    }

    /**
     * The container is hidden first and then removed through the util remove helper.
     */
    override fun removeSplashContainer() {
        binding.splashContainer.visibility = View.GONE
        remove(binding.splashContainer)
    }

    /**
     * On API 23 and above, StartFragment gets the light status bar flag for dark icons and other
     * fragments clear all flags; older versions set a white or transparent status bar color
     * instead. The toolbar title then follows the fragment type.
     */
    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = if (fragment is StartFragment) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        } else {
            window.statusBarColor = if (fragment is StartFragment) Color.WHITE else Color.TRANSPARENT
        }
        when (fragment) {
            is StartFragment -> {
                // StartFragment collapses the toolbar to zero height, so no back button shows on
                // the first screen.
                animateToolbar(getString(R.string.login_title), false)
            }
            is LoginFragment -> {
                animateToolbar(getString(R.string.login_title))
            }
            is ForgotPasswordFragment -> {
                animateToolbar(getString(R.string.forgot_pass_title))
            }
            is RegistrationPage1Fragment -> {
                animateToolbar(getString(R.string.registration_title_2))
            }
            is NotificationSettingsFragment -> {
                animateToolbar(getString(R.string.registration_title_3))
            }
            is AcceptStatementsFragment -> {
                // Registration modes other than "email" get the Facebook registration title.
                if (fragment.registrationMode == "email") {
                    if (ConfigDBHelper.getModuleBy(MenuModule.PUBLIC_UTILITY_REPORTS.id) == null) {
                        animateToolbar(getString(R.string.registration_title_1))
                    } else {
                        animateToolbar(getString(R.string.registration_title_1))
                    }
                } else {
                    animateToolbar(getString(R.string.statements_facebook_reg_title))
                }
            }
            is ValidateEmailFragment -> {
                animateToolbar(getString(R.string.validate_email_title))
            }
            is StatementDetailFragment -> {
                // Statement types not matched here leave the toolbar title and height unchanged.
                when (fragment.statementType) {
                    StatementDetailFragment.PRIVACY_POLICY -> animateToolbar(getString(R.string.statement_detail_privacy_title))
                    StatementDetailFragment.ACCESSIBILITY -> animateToolbar(getString(R.string.statement_detail_accessibility_title))
                    StatementDetailFragment.TERMS_OF_USE -> animateToolbar(getString(R.string.statement_detail_terms_title))
                    StatementDetailFragment.E_CARD_POLICY -> animateToolbar(getString(R.string.statement_detail_ecary_privacy_title))
                }
            }
            is NotificationPlaceFragment -> {
                animateToolbar(getString(R.string.notification_settings_add_addresses))
            }
        }
    }

    /**
     * When showBack is true the toolbar expands to the height measured from the insets; when false
     * it animates to 0 and collapses.
     */
    private fun animateToolbar(title: String, showBack: Boolean = true) {
        binding.title.animateText(title)
        binding.toolbar.animateHeight(if (showBack) toolbarHeight else 0)
    }

    /**
     * Only the splash and start fragments get this fade transition; every other fragment goes
     * through the base activity's replace logic.
     */
    override fun replaceFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        if (fragment is SplashFragment || fragment is StartFragment) {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(fragmentContainerId, fragment, tag)
                if (addToBackStack)
                    addToBackStack(tag)
                else
                    disallowAddToBackStack()
                commit()
            }
        } else {
            super.replaceFragment(fragment, tag, addToBackStack)
        }
    }

    companion object {
        /**
         * Intent extra key read by skipSplash; launching with it set to true bypasses the splash
         * fragment.
         */
        const val SKIP_SPLASH = "skip_splash"
    }
}

/*
 * Hosts the app's screens in one activity: fragments go into a shared container, an optional
 * splash overlay sits on top, and a toolbar shows a title, a back button or municipality logo, and
 * an optional extra action for the screen on top. onCreate sets up the views, then either adds the
 * splash or places the dashboard at once, and enqueues a one-off adventure progress sync.
 * Push-style intents are routed by their detailType extra only once the activity is resumed and
 * the splash is gone, reusing the top screen when it already matches. Each new top fragment
 * reports itself to onNewFragmentOnTop, which drives the title, logo and extra icon; these change
 * with animations only while the premium preference is true. The municipalityLogoShown flag and
 * the current intent are the state shared between these paths.
 */
package hu.peltafen.onkormanyzatom.view.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.radio.RadioHandler
import hu.peltafen.onkormanyzatom.data.radio.RadioOwner
import hu.peltafen.onkormanyzatom.data.service.AdventureProgressSyncWorker
import hu.peltafen.onkormanyzatom.databinding.ActivityMainBinding
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresFragment
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.articles.TrafficInfoFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.base.SplashContainer
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraOwner
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.city_card.CityCardFragment
import hu.peltafen.onkormanyzatom.view.club_card.ClubCardFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardViewModel
import hu.peltafen.onkormanyzatom.view.edit_password.ChangePasswordFragment
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.explorer.ExplorerFragment
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesFragment
import hu.peltafen.onkormanyzatom.view.help_you.HelpYouFragment
import hu.peltafen.onkormanyzatom.view.information.Information2Fragment
import hu.peltafen.onkormanyzatom.view.information.InformationFragment
import hu.peltafen.onkormanyzatom.view.information.SubInformationFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.view.municipality_tv.MunicipalityTvFragment
import hu.peltafen.onkormanyzatom.view.notification_detail.NotificationDetailFragment
import hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceFragment
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.problems.NearbyProblemsFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.publication.PublicationFragment
import hu.peltafen.onkormanyzatom.view.publications.Publications2Fragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.representative_map.RepresentativeMapFragment
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment
import hu.peltafen.onkormanyzatom.view.splash.SplashFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment
import hu.peltafen.onkormanyzatom.view.utility.main.UtilityMainFragment
import hu.peltafen.onkormanyzatom.view.utility_notifications.UtilityNotificationsFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import hu.peltafen.onkormanyzatom.view.youtube.YoutubeFragment
import hu.peltafen.onkormanyzatom.view.youtube_dodor.YoutubeVideoDodorFragment
import hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open so subclasses can override animateToolbar, the one protected open method here, and read or
 * set municipalityLogoShown.
 */
open class MainActivity : BaseActivity<ActivityMainBinding>(),
    ToolbarExtraOwner,
    SplashContainer,
    RadioOwner {

    companion object {
        /**
         * Intent boolean extra read in addStarterFragments; only an explicit true shows the
         * splash, and a missing extra counts as false.
         */
        const val START_SPLASH = "start_splash"
    }

    override fun getLayoutResId() = R.layout.activity_main

    /**
     * Container id reported to BaseActivity; the splash is the one fragment added elsewhere, into
     * R.id.splash_container.
     */
    override val fragmentContainerId: Int = R.id.fragment_container

    /**
     * Starts true, the dashboard's state, where the logo replaces the back button. animateToolbar
     * compares each request with this flag to decide whether a crossfade is needed, then stores
     * the request.
     */
    protected var municipalityLogoShown = true

    /**
     * Built on first read of radioHandler rather than at construction, and the same instance is
     * returned for the rest of the activity's life.
     */
    private val radio: RadioHandler by lazy {
        RadioHandler(this)
    }

    override val radioHandler: RadioHandler
        get() = radio

    /**
     * Moves the toolbar below the system bar: the top margin is the top inset plus dp16, so an
     * inset of 63 with a dp16 of 42 gives a margin of 105.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.systemTop + dp16
        }
    }

    /**
     * Calls setupViews before addStarterFragments, so the back and extra listeners exist before
     * any screen is placed. syncAdventures runs on every create, recreation included; its KEEP
     * policy stops requests from piling up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        addStarterFragments()
        syncAdventures()

        // Sends the stored notification settings through the view model only for a user with saved
        // data; the empty callback means the result is not acted on here.
        if (UserDBHelper.hasUserData) {
            val notificationSettings = NotificationPreferences.getNotificationSettings(this)
            dashboardViewModel.updateNotificationSettings(notificationSettings) {}
        }
    }

    /**
     * With exactly one visible module, back closes the activity whatever is on the back stack;
     * with zero or two or more, the default handling runs. The module list is read again on each
     * press.
     */
    override fun onBackPressed() {
        if (ConfigDBHelper.getVisibleModules().size == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Android calls this only for changes the activity is declared to handle; otherwise it is
     * recreated. The toolbar is hidden only in landscape while a PublicationFragment or
     * MunicipalityTvFragment is current; every other case shows it again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.toolbar.isVisible =
            !(
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && (
                    currentFragment is PublicationFragment ||
                        currentFragment is MunicipalityTvFragment
                    )
                )
    }

    /**
     * Sets the dashboard title as the starting text before any fragment reports itself.
     */
    protected fun setupViews() {
        binding.title = getString(R.string.dashboard_title)

        // The toolbar back button does nothing on an empty back stack; otherwise it calls the base
        // overload with a flag that is true only while a WebFragment is current.
        binding.back.setOnClickListener {
            if (supportFragmentManager.backStackEntryCount > 0) {
                onBackPressed(currentFragment is WebFragment)
            }
        }

        // Clicks reach the current fragment only if it implements ToolbarExtraProvider; any other
        // fragment ignores them.
        binding.toolbarExtra.setOnClickListener {
            (currentFragment as? ToolbarExtraProvider)?.onExtraClick()
        }
    }

    /**
     * Registers the map callback with recursive set to true, so fragments nested in child managers
     * are tracked as well; onDestroy unregisters it.
     */
    private fun addStarterFragments() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            MapViewFragmentLifecycleCallback,
            true
        )

        // Splash path: the splash is added into its own container without a back stack entry. The
        // dashboard is not placed here and the intent is left unhandled; both wait for the
        // SplashContainer callbacks below.
        if (intent.getBooleanExtra(START_SPLASH, false)) {
            supportFragmentManager.commit {
                add(R.id.splash_container, SplashFragment.newInstance(), "SplashFragment")
                disallowAddToBackStack()
            }
        } else {
            // Without a splash the overlay container is removed first, the dashboard becomes the
            // base screen, and the intent can be handled straight away.
            binding.splashContainer.remove()
            replaceFragment(DashboardFragment.newInstance(), "DashboardFragment", false)
            handleIntent()
        }
    }

    /**
     * SplashContainer callback that puts the dashboard under the splash, with the same call as the
     * no-splash path, so both start from the same base screen.
     */
    override fun addUnderlyingFragment() {
        replaceFragment(DashboardFragment.newInstance(), "DashboardFragment", false)
    }

    /**
     * Hides and removes the splash container, then handles the launching intent that
     * addStarterFragments postponed on the splash path.
     */
    override fun removeSplashContainer() {
        binding.splashContainer.isVisible = false
        binding.splashContainer.remove()
        handleIntent()
    }

    /**
     * setIntent is needed because handleIntent reads the activity's intent property; without it
     * the launching intent's extras would be routed again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

    /**
     * Runs on the main dispatcher and suspends in whenResumed until the activity is RESUMED.
     * Because the block runs only while resumed, clearBackStack pops at once, before the
     * replacement screen is committed.
     */
    private fun handleIntent() {
        lifecycleScope.launch(Dispatchers.Main) {
            // the intent is processed only once the activity is resumed
            whenResumed {
                intent?.apply {
                    // detailType picks the target screen; every case but radio also needs detailId
                    // to parse as a Long, so "42" opens item 42, while a missing id or "abc" gives
                    // null and no navigation.
                    getStringExtra("detailType")?.let { detailType ->
                        val fragment = currentFragment
                        when (detailType) {
                            "radio" -> {
                                // Radio needs no id. If the radio screen is already current
                                // nothing happens; otherwise the stack is emptied and it replaces
                                // the current screen.
                                if (fragment !is RadioFragment) {
                                    clearBackStack()
                                    replaceFragment(RadioFragment.newInstance())
                                }
                            }
                            "youtube" -> {
                                // When the video screen is already current it loads the new id
                                // itself, keeping its state and back stack; otherwise the stack is
                                // emptied and a new instance carries the id.
                                intent.getStringExtra("detailId")?.toLongOrNull()
                                    ?.let { id ->
                                        if (fragment is YoutubeVideoDodorFragment) {
                                            fragment.getDetailById(id)
                                        } else {
                                            clearBackStack()
                                            replaceFragment(
                                                YoutubeVideoDodorFragment.newInstance(id),
                                                "YoutubeVideoDodorFragment"
                                            )
                                        }
                                    }
                            }
                            "trafficInfo" -> {
                                // Same reuse-or-replace pattern as the video case, here for
                                // traffic info.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is TrafficInfoFragment) {
                                        fragment.getDetailById(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(
                                            TrafficInfoFragment.newInstance(id),
                                            "TrafficFragment"
                                        )
                                    }
                                }
                            }
                            "publicUtilityAnnouncement" -> {
                                // Reuses an open utility notifications screen, or replaces the
                                // current screen with one for this id.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is UtilityNotificationsFragment) {
                                        fragment.getDetailById(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(
                                            UtilityNotificationsFragment.newInstance(id)
                                        )
                                    }
                                }
                            }
                            "event" -> {
                                // Reuses an open events screen, or replaces the current screen
                                // with one for this id.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is EventsFragment) {
                                        fragment.getDetailById(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(EventsFragment.newInstance(id))
                                    }
                                }
                            }
                            "publication" -> {
                                // Reuses an open publications list; the single PublicationFragment
                                // is a different type and does not match here.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is PublicationsFragment) {
                                        fragment.getDetailById(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(PublicationsFragment.newInstance(id))
                                    }
                                }
                            }
                            "problem" -> {
                                // Problems and questionnaires use openDetail instead of
                                // getDetailById, but the rule is the same.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is ProblemsFragment) {
                                        fragment.openDetail(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(ProblemsFragment.newInstance(id))
                                    }
                                }
                            }
                            "questionnaire" -> {
                                // Reuses an open questionnaires screen, or replaces the current
                                // screen with one for this id.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is QuestionnairesFragment) {
                                        fragment.openDetail(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(QuestionnairesFragment.newInstance(id))
                                    }
                                }
                            }
                            "article" -> {
                                // Reuses an open articles screen, or replaces the current screen
                                // with one for this id.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is ArticlesFragment) {
                                        fragment.getDetailById(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(
                                            ArticlesFragment.newInstance(id),
                                            "ArticlesFragment"
                                        )
                                    }
                                }
                            }
                            else -> {
                                // Any other detailType falls back to the notifications screen, so
                                // an unknown type with detailId "7" opens notification 7; without
                                // a numeric id nothing opens.
                                intent.getStringExtra("detailId")?.toLongOrNull()?.let { id ->
                                    if (fragment is NotificationsFragment) {
                                        fragment.openDetail(id)
                                    } else {
                                        clearBackStack()
                                        replaceFragment(
                                            NotificationsFragment.newInstance(id)
                                        )
                                    }
                                }
                            }
                        }

                        // The push's notification (its "id", not the item's detailId) is marked
                        // read after the navigation step above, radio included. A missing
                        // detailType skips both navigation and this update.
                        intent.getStringExtra("id")?.toLongOrNull()?.let {
                            dashboardViewModel.updateNotification(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the fragment now on top. The splash returns at once so it leaves the toolbar
     * untouched while it covers the screen.
     */
    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        if (fragment is SplashFragment) return

        // The smart map and its filter skip the extra icon update, so whatever extra state was
        // shown before them stays as it is.
        if (fragment !is SmartMapFragment && fragment !is SmartMapFilterFragment) {
            handleToolbarExtra(fragment as? ToolbarExtraProvider)
        }

        when {
            // Only the dashboard passes true, showing the logo instead of the back button; every
            // other title call uses the default false. A fragment type not listed leaves the title
            // and logo as they were.
            fragment is DashboardFragment ->
                animateToolbar(getString(R.string.dashboard_title), true)
            fragment is SelectModuleFragment ->
                animateToolbar(getString(R.string.select_module_title))
            fragment is NotificationsFragment ->
                animateToolbar(getString(R.string.notifications_title))
            fragment is NotificationDetailFragment ->
                animateToolbar(getString(R.string.notification_detail_title))
            fragment is ArticlesFragment ->
                animateToolbar(getString(R.string.articles_title))
            fragment is TrafficInfoFragment ->
                animateToolbar(getString(R.string.traffic_info_title))
            fragment is ArticleCategoryFilterFragment ->
                animateToolbar(getString(R.string.article_categories_title))
            fragment is PublicationsFragment ->
                animateToolbar(getString(R.string.publications_title))
            fragment is Publications2Fragment ->
                animateToolbar(getString(R.string.publications2_title))
            fragment is EventsFragment ->
                animateToolbar(getString(R.string.events_title))
            fragment is InformationFragment ->
                animateToolbar(getString(R.string.informations_title))
            fragment is Information2Fragment ->
                animateToolbar(getString(R.string.informations2_title))
            // This screen, like WebFragment and PublicationFragment below, supplies its own title
            // instead of a string resource.
            fragment is SubInformationFragment ->
                animateToolbar(fragment.title)
            fragment is QuestionnairesFragment ->
                animateToolbar(getString(R.string.questionnaires_title))
            fragment is SmartMapFragment
                || fragment is SmartMapFilterFragment
                || fragment is SmartMapClusterFragment ->
                animateToolbar(getString(R.string.smart_map_title))
            fragment is ProblemsFragment ->
                animateToolbar(getString(R.string.problems_title))
            fragment is NearbyProblemsFragment ->
                animateToolbar(getString(R.string.problems_nearby_title))
            fragment is SettingsFragment ->
                animateToolbar(getString(R.string.settings_title))
            fragment is ProfileFragment ->
                animateToolbar(getString(R.string.profile_title))
            fragment is EditProfileFragment ->
                animateToolbar(getString(R.string.edit_profile_title))
            fragment is ChangePasswordFragment ->
                animateToolbar(getString(R.string.profile_change_title))
            fragment is NotificationSettingsFragment ->
                animateToolbar(getString(R.string.notification_settings_title))
            fragment is StatementsSettingsFragment ->
                animateToolbar(getString(R.string.statements_settings_title))
            fragment is SystemSettingsFragment ->
                animateToolbar(getString(R.string.system_settings_title))
            fragment is YoutubeFragment ->
                animateToolbar(getString(R.string.youtube_title))
            fragment is YoutubeVideoDodorFragment ->
                animateToolbar(getString(R.string.youtube_title))
            fragment is YoutubeVideoFragment ->
                animateToolbar(getString(R.string.youtube_title))
            fragment is LunchDepositFragment ->
                animateToolbar(getString(R.string.lunch_deposit_title))
            fragment is RadioFragment ->
                animateToolbar(getString(R.string.radio_title))
            fragment is GalleriesFragment ->
                animateToolbar(getString(R.string.galleries_title))
            fragment is MunicipalityTvFragment ->
                animateToolbar(getString(R.string.municipality_tv_title))
            fragment is WebFragment ->
                animateToolbar(fragment.title)
            fragment is PublicationFragment -> {
                animateToolbar(fragment.title)
            }
            fragment is ExplorerFragment ->
                animateToolbar(getString(R.string.education_trail_title))
            fragment is AdventuresFragment ->
                animateToolbar(getString(R.string.city_adventurer_title))
            // City card and club card screens share the same title resource.
            fragment is CityCardFragment ->
                animateToolbar(getString(R.string.club_card_title))
            fragment is ClubCardFragment ->
                animateToolbar(getString(R.string.club_card_title))
            fragment is UtilityMainFragment ->
                animateToolbar(getString(R.string.public_utilities_title))
            fragment is UtilityNotificationsFragment ->
                animateToolbar(getString(R.string.utility_notifications_list_title))
            fragment is HelpYouFragment ->
                animateToolbar(getString(R.string.help_you_title))
            fragment is NotificationPlaceFragment ->
                animateToolbar(getString(R.string.notification_settings_add_addresses))
            fragment is RepresentativeMapFragment ->
                animateToolbar(getString(R.string.representative_map_title))
            // A statementType matching none of the four constants leaves the title unchanged.
            fragment is StatementDetailFragment ->
                when (fragment.statementType) {
                    StatementDetailFragment.PRIVACY_POLICY ->
                        animateToolbar(getString(R.string.statement_detail_privacy_title))
                    StatementDetailFragment.ACCESSIBILITY ->
                        animateToolbar(getString(R.string.statement_detail_accessibility_title))
                    StatementDetailFragment.TERMS_OF_USE ->
                        animateToolbar(getString(R.string.statement_detail_terms_title))
                    StatementDetailFragment.E_CARD_POLICY ->
                        animateToolbar(getString(R.string.statement_detail_ecary_privacy_title))
                }
        }
    }

    /**
     * Chooses among five outcomes: with an icon it fades in, pulses and swaps, or shows at once;
     * without one it fades out or hides at once. Comparing the preference with true makes a false
     * or null value take the instant path.
     */
    private fun handleToolbarExtra(provider: ToolbarExtraProvider?) {
        // A provider that is null or has no icon counts the same: the extra is hidden.
        if (provider?.extraIcon != null) {
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
                if (binding.toolbarExtraContainer.visibility != View.VISIBLE) {
                    // Fade-in from hidden over 300 ms. The icon is set and the container made
                    // visible in onAnimationStart, so the first visible frame already has the new
                    // icon at alpha 0.
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 300
                        addUpdateListener {
                            binding.toolbarExtraContainer.alpha = animatedValue as Float
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.toolbarExtra.setImageDrawable(provider.extraIcon)
                                binding.toolbarExtraContainer.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        start()
                    }
                } else {
                    // Already visible: fades 1 to 0 in 150 ms, then REVERSE with one repeat brings
                    // it back to 1, 300 ms in all. The icon is swapped in onAnimationRepeat, at
                    // the fully faded midpoint, so the change is not seen.
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        duration = 150
                        repeatCount = 1
                        repeatMode = ValueAnimator.REVERSE
                        addUpdateListener {
                            binding.toolbarExtraContainer.alpha = animatedValue as Float
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                                binding.toolbarExtra.setImageDrawable(provider.extraIcon)
                            }

                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                        })
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.toolbarExtraContainer.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        start()
                    }
                }
            } else {
                // Non-animated path: icon and visibility change at once, without touching alpha.
                binding.toolbarExtra.setImageDrawable(provider.extraIcon)
                binding.toolbarExtraContainer.visibility = View.VISIBLE
            }
        } else {
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
                // Fades out over 300 ms; the container is set GONE and its drawable cleared only
                // in onAnimationEnd, so the old icon stays visible while it fades.
                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 300
                    addUpdateListener {
                        binding.toolbarExtraContainer.alpha = animatedValue as Float
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            binding.toolbarExtraContainer.visibility = View.GONE
                            binding.toolbarExtra.setImageDrawable(null)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }
            } else {
                binding.toolbarExtraContainer.visibility = View.GONE
                binding.toolbarExtra.setImageDrawable(null)
            }
        }
    }

    /**
     * Sets the title text only, with no gravity, logo or animation change, for callers that rename
     * the current screen.
     */
    fun updateTitle(title: String) {
        binding.title = title
    }

    /**
     * Title text changes at once. Gravity is posted to titleTv: 150 ms later in premium mode,
     * otherwise with no delay, but still after the current message. START is used when the logo is
     * shown, CENTER otherwise.
     */
    protected open fun animateToolbar(
        title: String,
        showMunicipalityLogo: Boolean = false
    ) {
        binding.title = title
        binding.titleTv.postDelayed(
            {
                binding.titleTv.gravity =
                    if (showMunicipalityLogo) Gravity.START else Gravity.CENTER
            },
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) 150L else 0L
        )
        if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
            // The crossfade runs only when the logo state actually changes, e.g. from the
            // dashboard to a list screen, not between two list screens.
            if (municipalityLogoShown != showMunicipalityLogo) {
                ValueAnimator.ofFloat(
                    if (showMunicipalityLogo) 0f else 1f,
                    if (showMunicipalityLogo) 1f else 0f
                ).apply {
                    duration = 400
                    // Logo and back button fade in opposite directions: at 0.25 the logo is at
                    // 0.25 and the back button at 0.75.
                    addUpdateListener {
                        val value = animatedValue as Float
                        binding.municipalityLogo.alpha = value
                        binding.back.alpha = 1f - value
                    }
                    addListener(object : Animator.AnimatorListener {
                        // The incoming view becomes visible at the start and the outgoing one
                        // becomes GONE at the end, so both are visible during the 400 ms
                        // crossfade.
                        override fun onAnimationStart(animation: Animator) {
                            if (showMunicipalityLogo) {
                                binding.municipalityLogo.visibility = View.VISIBLE
                            } else {
                                binding.back.visibility = View.VISIBLE
                            }

                            // In this flavor the menu background follows the logo, switched at the
                            // start of the animation.
                            if (BuildConfig.FLAVOR == "dodor") {
                                binding.menuBg.isVisible = showMunicipalityLogo
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            if (showMunicipalityLogo) {
                                binding.back.visibility = View.GONE
                            } else {
                                binding.municipalityLogo.visibility = View.GONE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }
            }
        } else {
            // Non-animated path swaps visibility at once; alpha values are left as they are.
            binding.municipalityLogo.visibility =
                if (showMunicipalityLogo) View.VISIBLE else View.GONE
            binding.back.visibility = if (showMunicipalityLogo) View.GONE else View.VISIBLE

            // In this flavor the title text is hidden while the logo is shown, on the non-animated
            // path only.
            if (BuildConfig.FLAVOR == "ujbuda") {
                binding.titleTv.isVisible = !showMunicipalityLogo
            }
        }

        // Stored on every path, even before any animation ends, so the next call compares against
        // the requested state rather than what is on screen.
        this@MainActivity.municipalityLogoShown = showMunicipalityLogo
    }

    override fun onToolbarExtraChanged(provider: ToolbarExtraProvider) {
        handleToolbarExtra(provider)
    }

    /**
     * Enqueues a sync only for a logged-in user and only if getModules() contains a module named
     * cityAdventurer; the found value serves only as that check.
     */
    private fun syncAdventures() {
        if (UserDBHelper.isLoggedIn()) {
            val cityAdventurerConfig = ConfigDBHelper.getModules().find {
                it.name == "cityAdventurer"
            } ?: return

            val workRequest = OneTimeWorkRequestBuilder<AdventureProgressSyncWorker>()
                .build()

            // Unique work with KEEP: while work named adventure_progress_sync is still pending or
            // running, this new request is dropped, so repeated creates do not stack syncs.
            WorkManager.getInstance(this).enqueueUniqueWork(
                "adventure_progress_sync",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }

    /**
     * Chooses transition animations per target screen; any fragment not listed falls back to the
     * base behaviour.
     */
    override fun addTransactionExtras(
        fragment: Fragment,
        transaction: FragmentTransaction
    ): FragmentTransaction {
        return when {
            (
                fragment is ArticlesFragment ||
                    fragment is PublicationsFragment ||
                    fragment is QuestionnairesFragment ||
                    fragment is EventsFragment ||
                    fragment is ProblemsFragment ||
                    fragment is InformationFragment ||
                    fragment is NotificationsFragment ||
                    fragment is SettingsFragment ||
                    fragment is SelectModuleFragment ||
                    fragment is SmartMapFragment ||
                    fragment is SmartMapFilterFragment ||
                    fragment is SmartMapClusterFragment
                ) || fragment is LunchDepositFragment -> {
                // The same fade pair is used for enter, exit, pop enter and pop exit, so going
                // back looks the same as going forward.
                transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }
            else -> super.addTransactionExtras(fragment, transaction)
        }
    }

    /**
     * Nothing happens if the activity is finishing, the manager is destroyed or the stack is
     * already empty. A resumed activity pops at once: launched from a coroutine (handleIntent),
     * the pop would only start after the caller's next screen is committed, and pop that too.
     * Otherwise the pop waits until resumed, so the checks are repeated inside, because the state
     * can change before then.
     */
    fun clearBackStack() {
        if (!isFinishing && !supportFragmentManager.isDestroyed &&
            supportFragmentManager.backStackEntryCount > 0
        ) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // A null name with POP_BACK_STACK_INCLUSIVE removes every entry. The pop is
                // queued, so transactions committed after it in the same pass run after the stack
                // is cleared.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else lifecycleScope.launchWhenResumed {
                if (!isFinishing && supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }

    /**
     * Unregisters the lifecycle callback added in addStarterFragments, keeping the two calls
     * paired.
     */
    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            MapViewFragmentLifecycleCallback
        )
        // Runs on every destroy, configuration recreation included, whenever no user data is
        // stored.
        if (!UserDBHelper.hasUserData) {
            DashboardPreferences.logout(this)
        }
        super.onDestroy()
    }

    /**
     * viewModels() is lazy, so the model is created on first use in onCreate after super, scoped
     * to this activity, and kept across configuration recreation.
     */
    internal val dashboardViewModel: DashboardViewModel by viewModels()
}

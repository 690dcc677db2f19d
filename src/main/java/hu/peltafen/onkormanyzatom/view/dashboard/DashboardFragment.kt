/*
 * Builds the dashboard screen: a scrolling area with a weather panel and a notification list, a
 * module menu whose container slides up as the content scrolls, and routing from module and
 * notification taps to the matching screens. onViewCreated wires the views once, then observes the
 * activity-scoped DashboardViewModel. Each notification update goes through toggleNotificationBar,
 * which animates the menu container's margin and the offset view's height and, on the first
 * update, fills ModulesAdapter with orderedModules after a short delay. menuHeight and
 * menuContainerHeight are shared by setMenuHeight, the scroll listener and the toggle animation,
 * so collapsing only works once setMenuHeight has set them.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.style.RelativeSizeSpan
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.billing.IabHelper
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.model.NotificationDetail
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.service.CardSubscription
import hu.peltafen.onkormanyzatom.databinding.FragmentDashboardV2Binding
import hu.peltafen.onkormanyzatom.util.NotiClickListener
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.animateHeight
import hu.peltafen.onkormanyzatom.util.animateMargin
import hu.peltafen.onkormanyzatom.util.append
import hu.peltafen.onkormanyzatom.util.boundTo
import hu.peltafen.onkormanyzatom.util.createDashboardBackground
import hu.peltafen.onkormanyzatom.util.cropPartBg
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getGlobalVisibleRect
import hu.peltafen.onkormanyzatom.util.getMenuHeight
import hu.peltafen.onkormanyzatom.util.getWindowRootView
import hu.peltafen.onkormanyzatom.util.space
import hu.peltafen.onkormanyzatom.util.RalewayBoldSpan
import hu.peltafen.onkormanyzatom.util.RalewayMediumSpan
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresFragment
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.articles.TrafficInfoFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.city_card.CityCardFragment
import hu.peltafen.onkormanyzatom.view.club_card.ClubCardFragment
import hu.peltafen.onkormanyzatom.view.custom.ModuleView
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.explorer.ExplorerFragment
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesFragment
import hu.peltafen.onkormanyzatom.view.help_you.HelpYouFragment
import hu.peltafen.onkormanyzatom.view.imprint.ImprintDetailActivity
import hu.peltafen.onkormanyzatom.view.information.Information2Fragment
import hu.peltafen.onkormanyzatom.view.information.InformationFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.municipality_tv.MunicipalityTvFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.publications.Publications2Fragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.representative_map.RepresentativeMapFragment
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.utility.main.UtilityMainFragment
import hu.peltafen.onkormanyzatom.view.utility_notifications.UtilityNotificationsFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import hu.peltafen.onkormanyzatom.view.youtube_dodor.YoutubeVideoDodorFragment
import hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoFragment
import java.util.Collections

/**
 * Home screen fragment. It receives taps from the standalone ModuleView tiles, from
 * ModulesAdapter's list and from the notification list, and gives the toolbar its extra settings
 * icon.
 */
class DashboardFragment : BaseFragment<FragmentDashboardV2Binding>(),
    ModuleView.ModuleOnClickListener,
    ToolbarExtraProvider,
    ModulesAdapter.ModuleOnClickListener,
    NotiClickListener<Notification> {

    companion object {
        const val TAG = "DashboardFragment"
        const val UPDATE_PERIOD = 69L
        fun newInstance() = DashboardFragment()
    }

    var lastUpdate = 0L

    /**
     * Read lazily on first use and then kept for the life of this fragment instance, so
     * orderedModules works from this snapshot. onViewCreated, by contrast, queries the database
     * again each time.
     */
    private val m: List<Module> by lazy { ConfigDBHelper.getVisibleModules() }

    /**
     * Lazy because resources need an attached context; it is first touched in setupViews, after
     * attachment.
     */
    private val menuItemDecoration by lazy {
        SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_8))
    }

    /**
     * Lazy adapters belong to the fragment instance, not to its view, so they and their items
     * outlive a view recreation. onViewCreated relies on this when it checks
     * modulesAdapter.itemCount on a returning view.
     */
    private val notificationAdapter by lazy { DashboardNotificationAdapter(this) }

    private val modulesAdapter by lazy { ModulesAdapter(this) }

    private val pinnedModulesItemSpace by lazy {
        SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_0))
    }

    /**
     * -1 means not computed yet. onViewCreated treats it as "views not set up", and the scroll
     * listener ignores scrolling while it holds. setMenuHeight sets it back to -1 when there is no
     * activity.
     */
    private var menuHeight = -1
    /**
     * Full height of the menu container; the collapse logic moves the container's top margin
     * between -menuContainerHeight (hidden) and 0 (shown).
     */
    private var menuContainerHeight = -1

    /**
     * Scoped to the activity, so the same data is shared with other fragments of that activity and
     * survives recreation of this fragment.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_dashboard_v2

    /**
     * Bottom padding is the system-bar bottom inset plus getDp16(), so the last content clears the
     * navigation bar. For example, an inset of 48 and a getDp16() of 42 give 90.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.scrollContent.apply {
            val bottomSize = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + getDp16()
            setPadding(paddingLeft, paddingTop, paddingRight, bottomSize)
        }
    }

    /**
     * A rotation or window resize changes the menu height, so it is recomputed and the collapse
     * state is reset.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setMenuHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only while menuHeight is still -1, which normally means the first view of
        // this fragment instance.
        if (menuHeight == -1) {
            setupViews()
            // The when subject is a fixed literal, so that literal alone decides whether billing
            // is set up here.
            when ("iikerulet") {
                "dodor" -> {
                    setUpBilling()
                }
            }
        }
        // Observers are bound to viewLifecycleOwner, which is new for each view, so they are
        // registered again on every view creation.
        observeData()
        // Back from the module selection: a module pinned there takes its slot.
        if (modulesAdapter.itemCount > 0) modulesAdapter.refreshModules(orderedModules())
        // Exactly one visible module means there is nothing to choose, so it is opened straight
        // away. The count and the module come from the same fresh query.
        val visibleModules = ConfigDBHelper.getVisibleModules()
        if (visibleModules.size == 1) openModule(visibleModules[0])
    }

    private fun setUpBilling() {
        // The stored flag starts as false on each setup and only becomes true when IabHelper
        // reports a subscription through the listener below.
        DashboardPreferences.setSubscription(requireContext(), false)
        IabHelper.setListener(object : IabHelper.OnSubscriptionChange {
            override fun onSubscriptionChange(subscription: CardSubscription) {
                // The view model decides whether the reported subscription counts as active; the
                // callback stores that result so openModule can check it later.
                viewModel.setSubscription(subscription) { isSubscribed ->
                    DashboardPreferences.setSubscription(requireContext(), isSubscribed)
                }
            }
        })
        // Registering the listener before starting setup lets any change reported once setup
        // starts reach it.
        IabHelper.setUpBilling(requireActivity())
    }

    private fun setupViews() {
        with(binding) {
            // The refresh spinner is switched off in the notification and weather observers when
            // new data arrives.
            swipeRefresh.setOnRefreshListener {
                viewModel.fetchDashboardData()
            }
            pinnedModules.apply {
                // Turning off nested scrolling on the pinned grid lets the outer scrollView take
                // every drag, which the collapse listener depends on.
                isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(this, false)
            }
            // These are data-binding variables; the layout applies the adapters and decorations
            // from them.
            modulesAdapter = this@DashboardFragment.modulesAdapter
            pinnedModulesSpace = pinnedModulesItemSpace
            notiAdapter = notificationAdapter
            menuItemDecoration = this@DashboardFragment.menuItemDecoration
        }
        setupScrollChangeCollapsing()
        if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) {
            // Only with the premium flag set does the menu's overscroll glow become white;
            // otherwise the platform default stays.
            binding.menu.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
                    EdgeEffect(view.context).apply { color = Color.WHITE }
            }
        }
        // Runs after the scroll listener is installed, so the first scroll event already sees the
        // computed heights.
        setMenuHeight()
        when ("iikerulet") {
            "dodor" -> binding.menuBg.visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * The menu container's top margin moves against the scroll distance: scrolling down by some
     * pixels pulls the container up by the same amount, and scrolling up brings it back.
     */
    private fun setupScrollChangeCollapsing() {
        with(binding) {
            scrollView.isNestedScrollingEnabled = false
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, oldY ->
                val distanceY = y - oldY
                var marginTop = (menuContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                // Skips the work when heights are not yet known, when scrolling up while the menu
                // is already fully shown (margin 0), or when scrolling down while it is already
                // fully hidden.
                if (menuHeight != -1 && (distanceY >= 0 || marginTop != 0) && (distanceY <= 0 || marginTop != -menuContainerHeight)) {
                    // Example: height 600, margin -100, scroll down by 50 gives -150. boundTo
                    // keeps the result within -600..0.
                    marginTop = (marginTop - distanceY).boundTo(IntRange(-menuContainerHeight, 0))
                    // With no notifications the container stays fully hidden whatever the scroll
                    // position.
                    if (notificationAdapter.itemCount < 1) marginTop = 0 - menuContainerHeight
                    (menuContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.topMargin = marginTop
                        // Assigning layoutParams again requests a new layout; changing the margin
                        // in place would not redraw.
                        menuContainer.layoutParams = params
                    }
                }
            })
        }
    }

    private fun setupBackgroundDrawing() {
        with(binding) {
            scrollContent.addOnLayoutChangeListener { rl, _, _, _, _, _, _, _, _ ->
                val center = if (temperatureContainer.visibility == View.VISIBLE) {
                    val scrollRect = rl.getGlobalVisibleRect()
                    val tempRect = temperatureContainer.getGlobalVisibleRect().apply {
                        offset(-scrollRect.left, -scrollRect.top)
                    }
                    Point(tempRect.centerX(), tempRect.centerY())
                } else Point(0, 0)
                val startSize = if (temperatureContainer.visibility == View.VISIBLE) {
                    Math.hypot((temperatureContainer.width / 2f).toDouble(), (temperatureContainer.height / 2f).toDouble()).toFloat()
                } else 100f
                val bg = createDashboardBackground(
                    requireContext(),
                    Size(rl.width, rl.height),
                    center,
                    startSize
                )
                scrollContent.background = bg.toDrawable(resources)
                val rootView = requireActivity().getWindowRootView()
                if (rootView != null) {
                    cropPartBg(rootView, menuContainer)?.let { cropped ->
                        menuContainer.background = cropped.toDrawable(resources)
                    }
                }
            }
        }
    }

    /**
     * getMenuHeight works from the resources and the window manager; without an activity both
     * heights fall back to -1, which disables the scroll collapse.
     */
    private fun setMenuHeight() {
        val activity = activity
        val windowManager = activity?.windowManager
        menuHeight = if (activity != null && windowManager != null) getMenuHeight(resources, windowManager).toInt() else -1
        menuContainerHeight = menuHeight
        with(binding) {
            // Scrolling back to the top and zeroing the top margins puts the collapse state back at
            // "fully shown"; loaded modules without notifications keep the container collapsed.
            // This matches the new height, for example after a rotation.
            scrollView.scrollTo(0, 0)
            menu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = menuHeight
                topMargin = 0
            }
            menuContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = menuContainerHeight
                topMargin = if (this@DashboardFragment.modulesAdapter.itemCount > 0 && notificationAdapter.itemCount < 1) -menuContainerHeight else 0
            }
            if (this@DashboardFragment.modulesAdapter.itemCount < 1) {
                // Until modules are loaded, the offset view takes the container's full height so
                // the list starts below the expanded menu.
                offsetView.updateLayoutParams { height = menuContainerHeight }
                menuContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = menuContainerHeight }
                // placeholder items until the real notifications arrive
                notificationAdapter.submitList(Array(4) { Notification(-1L, "", "", -1L, "", false, NotificationDetail(-1, "")) }.toList())
            }
            menuContainer.doOnLayout { }
        }
    }

    /**
     * viewLifecycleOwner throws when there is no view, so the method returns early instead.
     */
    private fun observeData() {
        view ?: return
        // Every notification update clears the list before submitting the new one, stops the
        // refresh spinner, then resizes the menu area for the new count.
        viewModel.dashboardNotifications.observe(viewLifecycleOwner) {
            notificationAdapter.submitList(arrayListOf())
            binding.swipeRefresh.isRefreshing = false

            notificationAdapter.submitList(it)
            toggleNotificationBar(it.size)
        }

        // 23: weather module
        if (ConfigDBHelper.getModuleBy(23) != null) {
            // Weather is observed only when the module exists. Equality with the bound value skips
            // re-binding and re-composing the texts when the same weather arrives again.
            viewModel.weather.observe(viewLifecycleOwner) { w ->
                binding.swipeRefresh.isRefreshing = false
                if (binding.weather != w) {
                    binding.weather = w
                    composeRealFeelText(w)
                    // The first weather makes the hidden panel visible and fades its alpha up to 1
                    // over 200 ms; later updates only re-bind.
                    if (binding.weatherContainer.visibility == View.GONE) {
                        binding.weatherContainer.apply {
                            visibility = View.VISIBLE
                            animate().alpha(1f).setDuration(200L).start()
                        }
                    }
                }
            }
        } else {
            // Without the weather module the panel stays hidden, and weather is never observed.
            binding.weatherContainer.visibility = View.GONE
        }

        when ("iikerulet") {
            "varju" -> {
                binding.weatherContainer.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * The "more" indicator fades in only above two items: 3 notifications show it, 2 hide it.
     */
    private fun toggleNotificationBar(itemCount: Int) {
        binding.notificationMore.also { iv ->
            if (itemCount > 2) iv.animateAlphaTo(1f) else iv.animateAlphaTo(0f, false)
        }
        // Zero notifications hide the menu container (margin -menuContainerHeight) and collapse
        // the offset view to 0. Any other count shows the container and gives the offset view its
        // full height.
        when (itemCount) {
            0 -> {
                binding.menuContainer.animateMargin(0 - menuContainerHeight)
                binding.offsetView.animateHeight(0)
            }
            else -> {
                binding.menuContainer.animateMargin(0)
                binding.offsetView.animateHeight(menuContainerHeight)
            }
        }
        // Modules are loaded here once, when the adapter is still empty. The 303 ms delay follows
        // the margin and height animations started above, and the list is ordered by position and
        // the pinned slots. The Handler is bound to the current thread's looper; this runs inside
        // a LiveData observer, so that is the main thread.
        if (modulesAdapter.itemCount < 1) Handler().postDelayed({
            // isAdded guards the delayed callback, because the fragment may be detached within the
            // delay and orderedModules calls requireContext.
            if (isAdded) modulesAdapter.refreshModules(orderedModules())
        }, 303L)
    }

    /**
     * The modules by position, each module pinned to a slot (DashboardPreferences) swapped into
     * that slot's list position, slot - 2 (see onSelectModuleClick).
     */
    private fun orderedModules(): List<Module> {
        // Sorted copy by ascending position; the lazy snapshot m stays in its original order.
        val modules = m.sortedWith { c1, c2 -> compareValues(c1.position, c2.position) }.toMutableList()
        // Each list index i is checked against pinned slot i + 2. Example: module 7 pinned to slot
        // 2 and sorted to index 4 is swapped into index 0, and the module at index 0 moves to
        // index 4. If one module is pinned to two slots, the later slot's swap moves it again, so
        // the later slot wins.
        modules.indices.forEach { position ->
            val pinned = DashboardPreferences.getPinnedModule(requireContext(), position + 2) ?: return@forEach
            val from = modules.indexOfFirst { it.id == pinned.id }
            // A pinned module that is not among the visible modules gives -1 and is ignored.
            if (from >= 0) Collections.swap(modules, from, position)
        }
        return modules
    }

    /**
     * A tile without a Module does nothing. Otherwise the click is recorded in
     * DashboardPreferences before the module opens.
     */
    override fun onModuleClick(view: ModuleView, module: MenuModule, modulev2: Module?) {
        modulev2?.let {
            DashboardPreferences.onModuleClicked(requireContext(), modulev2)
            openModule(modulev2)
        }
    }

    override fun onSelectModuleClick(view: ModuleView) {
        // The two fixed tiles map to slots 0 and 1. Taps on any other view are ignored.
        when (view.id) {
            R.id.top_left_module -> replaceFragment(SelectModuleFragment.newInstance(0), "SelectModuleFragment")
            R.id.top_right_module -> replaceFragment(SelectModuleFragment.newInstance(1), "SelectModuleFragment")
        }
    }

    override fun onSelectModuleClick(position: Int, view: ModuleView?) {
        // Adapter positions are shifted by 2 because slots 0 and 1 belong to the fixed tiles. This
        // is the same offset orderedModules uses when it reads pins, so position 0 edits slot 2.
        val pos = position + 2
        replaceFragment(SelectModuleFragment.newInstance(pos), "SelectModuleFragment")
    }

    override fun canGoBack(): Boolean {
        // In select mode a back press only clears the selection and returns false. Outside select
        // mode it returns true.
        return if (modulesAdapter.isInSelectMode()) {
            modulesAdapter.clearSelection()
            return false
        } else true
    }

    private fun composeRealFeelText(w: Weather) {
        // Each line has a medium-weight label, a space, then a bold value. The felt temperature is
        // also drawn at 1.5 times the text size.
        binding.realFeel = buildSpannedString {
            append(getString(R.string.dashboard_real_feel), RalewayMediumSpan(requireContext())).space()
            append(getString(R.string.dashboard_temperature, w.feelsLike), RalewayBoldSpan(requireContext()), RelativeSizeSpan(1.5f))
        }
        binding.humidity = buildSpannedString {
            append(getString(R.string.dashboard_humidity), RalewayMediumSpan(requireContext())).space()
            append(getString(R.string.dashboard_humidity_percent, w.humidity), RalewayBoldSpan(requireContext()))
        }
        binding.windSpeed =  buildSpannedString {
            append(getString(R.string.dashboard_wind_speed), RalewayMediumSpan(requireContext())).space()
            append(getString(R.string.dashboard_wind_speed_kph, w.windSpeed), RalewayBoldSpan(requireContext()))
        }
    }

    override fun onClick(item: Notification) {
        // The view model is told about the tap by id before the notification is routed.
        viewModel.updateNotification(item.id)
        handleNotification(item)
    }

    override fun onRemoveClick(item: Notification) {
        showDeleteNotificationWarning(item)
    }

    private fun handleNotification(notification: Notification) {
        // The host must be MainActivity; the cast throws with any other activity.
        val activity = activity as MainActivity
        val currentFragment = activity.currentFragment
        // For each known type, a screen of that type that is already current is asked to show the
        // item by detail id. Otherwise the back stack is cleared and a new screen opens with that
        // id. Radio takes no id and only opens when it is not already current.
        when (notification.detail.type) {
            "publicUtilityAnnouncement" -> {
                val uuid = notification.detail.id
                if (currentFragment is UtilityNotificationsFragment) {
                    currentFragment.getDetailById(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(UtilityNotificationsFragment.newInstance(uuid))
                }
            }
            "trafficInfo" -> {
                val uuid = notification.detail.id
                if (currentFragment is TrafficInfoFragment) {
                    currentFragment.getDetailById(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(TrafficInfoFragment.newInstance(uuid))
                }
            }
            "publication" -> {
                val uuid = notification.detail.id
                if (currentFragment is PublicationsFragment) {
                    currentFragment.getDetailById(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(PublicationsFragment.newInstance(uuid))
                }
            }
            "questionnaire" -> {
                val uuid = notification.detail.id
                if (currentFragment is QuestionnairesFragment) {
                    currentFragment.openDetail(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(QuestionnairesFragment.newInstance(uuid))
                }
            }
            "youtube" -> {
                val uuid = notification.detail.id
                if (currentFragment is YoutubeVideoDodorFragment) {
                    currentFragment.getDetailById(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(YoutubeVideoDodorFragment.newInstance(uuid))
                }
            }
            "article" -> {
                val uuid = notification.detail.id
                if (currentFragment is ArticlesFragment) {
                    currentFragment.getDetailById(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(ArticlesFragment.newInstance(uuid))
                }
            }
            "problem" -> {
                val uuid = notification.detail.id
                if (currentFragment is ProblemsFragment) {
                    currentFragment.openDetail(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(ProblemsFragment.newInstance(uuid))
                }
            }
            "event" -> {
                val uuid = notification.detail.id
                if (currentFragment is EventsFragment) {
                    currentFragment.getDetailById(uuid)
                } else {
                    activity.clearBackStack()
                    replaceFragment(EventsFragment.newInstance(uuid))
                }
            }
            "radio" -> {
                if (currentFragment !is RadioFragment) {
                    activity.clearBackStack()
                    replaceFragment(RadioFragment.newInstance())
                }
            }
            else -> {
                // An unlisted type other than "general" only reloads or opens the notification
                // list; "general" opens that notification itself.
                if (notification.detail.type != "general") {
                    if (currentFragment is NotificationsFragment) {
                        currentFragment.reload()
                    } else {
                        activity.clearBackStack()
                        replaceFragment(NotificationsFragment.newInstance())
                    }
                } else {
                    val uuid = notification.detail.id
                    if (currentFragment is NotificationsFragment) {
                        currentFragment.openDetail(uuid)
                    } else {
                        activity.clearBackStack()
                        replaceFragment(NotificationsFragment.newInstance(notification))
                    }
                }
            }
        }
    }

    fun openModule(module: Module) {
        // Dispatch compares module.type with the MenuModule constants' types, and unmatched types
        // do nothing. Several types only show an "under development" toast. Problems, utility
        // reports, and some city card and adventurer branches require UserDBHelper.hasUserData;
        // without it they show the login dialog.
        when (module.type) {
            MenuModule.ARTICLES.type -> replaceFragment(ArticlesFragment.newInstance(), "ArticlesFragment")
            MenuModule.PUBLICATIONS.type -> replaceFragment(PublicationsFragment.newInstance(), "PublicationsFragment")
            MenuModule.PUBLICATIONS2.type -> replaceFragment(Publications2Fragment.newInstance(), "PublicationsFragment2")
            MenuModule.QUESTIONNAIRES.type -> replaceFragment(QuestionnairesFragment.newInstance(), "QuestionnaireFragment")
            MenuModule.EVENTS.type -> replaceFragment(EventsFragment.newInstance(), "EventsFragment")
            MenuModule.PROBLEMS.type -> {
                if (UserDBHelper.hasUserData) replaceFragment(ProblemsFragment.newInstance(), "ProblemsFragment") else showShouldBeLoggedInDialog()
            }
            MenuModule.YOUTUBE.type -> when ("iikerulet") {
                "dodor" -> replaceFragment(YoutubeVideoDodorFragment.newInstance(), "YoutubeVideoDodorFragment")
                else -> replaceFragment(YoutubeVideoFragment.newInstance(), "YoutubeVideoFragment")
            }
            MenuModule.INFORMATIONS.type -> replaceFragment(InformationFragment.newInstance(), "InformationFragment")
            MenuModule.INFORMATIONS2.type -> replaceFragment(Information2Fragment.newInstance(), "Information2Fragment")
            MenuModule.NOTIFICATIONS.type -> replaceFragment(NotificationsFragment.newInstance(), "NotificationsFragment")
            MenuModule.INFOLINK.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.SETTINGS.type -> replaceFragment(SettingsFragment.newInstance(), "SettingsFragment")
            MenuModule.SMART_MAP.type -> replaceFragment(SmartMapFragment.newInstance(), "SmartMapFragment")
            MenuModule.MUNICIPALITY_TV.type -> {
                // The warning is shown while the preference asks for it, unless the literal equals
                // the excluded value; otherwise the screen opens directly.
                if (NotificationPreferences.shouldShowMunicipalityTvWarning(requireContext()) && "iikerulet" != "oroszlany") {
                    showMunicipalityTvWarning()
                } else {
                    replaceFragment(MunicipalityTvFragment.newInstance(), "MunicipalityTvFragment")
                }
            }
            MenuModule.SMART_BENCH.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.PARKING.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.AID.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.CITY_CARD.type -> when ("iikerulet") {
                "obuda" -> showMessageDialog(requireContext(), null, "Hamarosan indul!")
                "dodor" -> {
                    // Without a stored subscription, an existing purchase token means a token
                    // mismatch and only shows a warning. With no token, purchases are queried
                    // again through IabHelper.
                    if (!DashboardPreferences.getSubscription(requireContext())) {
                        val purchaseToken = DashboardPreferences.getPurchaseToken(requireContext())
                        if (!purchaseToken.isNullOrEmpty()) {
                            showMessageDialog(requireContext(), getString(R.string.warning), getString(R.string.warning_purchase_token_not_match))
                        } else IabHelper.queryPurchases(requireActivity())
                    } else replaceFragment(ClubCardFragment.newInstance(), "ClubCardFragment")
                }

                else -> if (UserDBHelper.hasUserData) replaceFragment(CityCardFragment.newInstance(), "ClubCardFragment") else showShouldBeLoggedInDialog()
            }
            MenuModule.SCHEDULES.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.CITY_ADVENTURER.type -> when ("iikerulet") {
                "obuda" -> showMessageDialog(requireContext(), null, "Hamarosan indul!")
                else -> if (UserDBHelper.hasUserData) replaceFragment(AdventuresFragment.newInstance(), "AdventuresFragment") else showShouldBeLoggedInDialog()
            }
            MenuModule.MUNICIPALITY_COMMUNITY.type -> launchCommunity()
            MenuModule.GAMIFICATION.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.LUNCH_DEPOSIT.type -> when ("iikerulet") {
                "pilisvorosvar" -> replaceFragment(LunchDepositFragment.newInstance(), "LunchDepositFragment")
                "kispest" -> replaceFragment(WebFragment.newInstance(getString(R.string.lunch_deposit_title), "https://lakoma.mexxa.hu/lakoma/indexmobil.html"), "WebFragment")
                else -> replaceFragment(LunchDepositFragment.newInstance(), "LunchDepositFragment")
            }
            MenuModule.RADIO.type -> replaceFragment(RadioFragment.newInstance(), "RadioFragment")
            MenuModule.GALLERIES.type -> replaceFragment(GalleriesFragment.newInstance(), "GalleriesFragment")
            MenuModule.PODCAST.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.ROADINFO.type -> replaceFragment(TrafficInfoFragment.newInstance(), "TrafficFragment")
            MenuModule.ECARD.type -> Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            MenuModule.PUBLIC_UTILITY_REPORTS.type -> {
                if (UserDBHelper.hasUserData) replaceFragment(UtilityNotificationsFragment.newInstance(), "UtilityNotificationsFragment") else showShouldBeLoggedInDialog()
            }
            MenuModule.PUBLIC_UTILITIES.type -> replaceFragment(UtilityMainFragment.newInstance(), "UtilityMainFragment")
            MenuModule.EDUCATION_TRIAL.type -> replaceFragment(ExplorerFragment.newInstance(), "ExplorerFragment")
            MenuModule.EXPLORER.type -> replaceFragment(ExplorerFragment.newInstance(), "ExplorerFragment")
            MenuModule.PELTAFEN.type -> openPeltafen()
            MenuModule.IMPRINT.type -> openImprint()
            MenuModule.PARTNERREG.type -> {
                // Without a configured partner-registration URL the tap does nothing.
                ConfigDBHelper.getConfigData().partnerreg?.url?.let {
                    replaceFragment(WebFragment.newInstance(getString(R.string.partner_registration_title), it))
                }
            }
            MenuModule.HELPYOU.type -> replaceFragment(HelpYouFragment.newInstance(), "HelpYouFragment")
            MenuModule.REPRESENTATIVES.type -> replaceFragment(RepresentativeMapFragment.newInstance(), "RepresentativeMapFragment")
            else -> {}
        }
    }

    private fun openPeltafen() {
        // A missing article shows the "under development" toast instead of opening the detail
        // activity.
        val article = ConfigDBHelper.getPeltafenAsArticle()
        if (article != null) {
            startActivity(Intent(requireContext(), ArticleDetailActivity::class.java).putExtra("article", article))
        } else Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
    }

    private fun openImprint() {
        // Same pattern as openPeltafen: the imprint goes to its detail activity as an extra, or a
        // toast is shown when there is none.
        val im = ConfigDBHelper.getImprint()
        if (im != null) {
            startActivity(Intent(requireContext(), ImprintDetailActivity::class.java).putExtra("imprint", im))
        } else Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
    }

    private fun launchCommunity() {

    }

    private fun showShouldBeLoggedInDialog() {
        hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog(requireContext()) { reaction ->
            if (reaction == DialogReaction.POSITIVE) {
                // Confirming restarts at StartActivity without the splash, and finishing this
                // activity keeps back from returning to the dashboard.
                startActivity(Intent(requireContext(), StartActivity::class.java).putExtra("skip_splash", true))
                activity?.finish()
            }
        }
    }

    private fun showMunicipalityTvWarning() {
        showActionDialog(
            requireContext(),
            R.string.warning,
            R.string.municipality_tv_network_usage_warning,
            R.string.municipality_tv_network_usage_warning_positive,
            R.string.municipality_tv_network_usage_warning_negative
        ) { reaction ->
            if (UserDBHelper.hasUserData) NotificationPreferences.setShouldShowMunicipalityTvWarning(requireContext(), false)
            // For logged-in users the warning is turned off whatever the answer; only a positive
            // answer opens the TV screen.
            if (reaction == DialogReaction.POSITIVE) replaceFragment(MunicipalityTvFragment.newInstance(), "MunicipalityTvFragment")
        }
    }

    private fun showDeleteNotificationWarning(item: Notification) {
        // The notification is deleted through the view model only after a positive answer;
        // cancelling leaves it untouched.
        showActionDialog(
            requireContext(),
            R.string.warning,
            R.string.delete_notification_dialog,
            R.string.ok,
            R.string.cancel
        ) { reaction ->
            if (reaction == DialogReaction.POSITIVE) viewModel.deleteNotification(item)
        }
    }

    override val extraIcon: Drawable? get() {
        // The settings icon is returned unless the literal equals either excluded value, in which
        // case the result is null.
        return if ("iikerulet" != "lajthahaz" && "iikerulet" != "ujbuda") ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_white) else null
    }

    /**
     * The toolbar's extra icon opens the settings screen.
     */
    override fun onExtraClick() {
        replaceFragment(SettingsFragment.newInstance(), "SettingsFragment")
    }
}

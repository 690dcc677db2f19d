/*
 * Shows and edits the user's notification choices, in one of two modes read from the fragment
 * arguments. In SETTINGS mode it reveals one checkbox per configured module. A change to a box
 * moves a push topic, saves the choice locally and sends the whole stored settings object to the
 * backend through the view model. REGISTER mode hides those boxes and shows a button that only
 * navigates back. In both modes, when the public-utility-reports module is configured, it builds
 * user type, organization and address lists from UserDBHelper; each edit is written locally at
 * once but reaches the backend through updateData only in SETTINGS mode.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationSettingsBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemNotiAddressBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemSettingsNotificationBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemUserTypeBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity

class NotificationSettingsFragment : BaseFragment<FragmentNotificationSettingsBinding>(),
    OnItemClickListener<NotificationAddress> {

    /**
     * Mode carried in the arguments as an Int; fromValue maps any unknown value to SETTINGS, so
     * for example 5 opens the settings screen.
     */
    enum class Type(val value: Int) {
        SETTINGS(0),
        REGISTER(1);

        companion object {
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> SETTINGS
                    1 -> REGISTER
                    else -> SETTINGS
                }
            }
        }
    }

    companion object {
        const val TAG = "NotificationSettingsFragment"
        private const val FRAGMENT_TYPE = "fragment_type"

        /**
         * No arguments are set here, so onViewCreated finds no FRAGMENT_TYPE and falls back to 0,
         * which is SETTINGS.
         */
        fun newInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }

        /**
         * The id should be a Type.value: 1 opens REGISTER, while 0 or anything else opens
         * SETTINGS.
         */
        fun newInstance(id: Int): NotificationSettingsFragment {
            return NotificationSettingsFragment().apply {
                arguments = bundleOf(FRAGMENT_TYPE to id)
            }
        }
    }

    private val viewModel: NotificationSettingsViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notification_settings
    }

    /**
     * The register button's margin and the root's bottom padding both become the system bottom
     * inset plus 16dp, keeping the content above the navigation bar.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        (binding.register.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = insets.getSystemBottom() + getDp16()
            // The params object is assigned back so the view takes the changed margin on its next
            // layout.
            binding.register.layoutParams = params
        }
        binding.root.updatePadding(bottom = insets.getSystemBottom() + getDp16())
    }

    /**
     * Stays null until onViewCreated; updateData compares it with SETTINGS, so before then nothing
     * is sent.
     */
    private var type: Type? = null

    /**
     * In-memory mirror of the places stored in UserDBHelper; it is the address list that
     * updateData sends.
     */
    var addedStreets: ArrayList<NotificationAddress> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is missing, so a missing or unknown value both end in
        // SETTINGS.
        type = Type.fromValue(arguments?.getInt(FRAGMENT_TYPE) ?: 0)
        // Cleared before refilling so that a repeated onViewCreated does not list the stored
        // places twice.
        addedStreets.clear()
        addedStreets.let {
            it.addAll(UserDBHelper.getNotificationPlaces() ?: emptyList())
        }
        setupViews()
    }

    private fun setupViews() {
        if (type == Type.SETTINGS) {
            // Only modules present in the config get their container made visible; others keep the
            // layout's own visibility.
            ConfigDBHelper.getModules().forEach {
                when (it.type) {
                    MenuModule.ARTICLES.type -> {
                        binding.articlesContainer.visibility = View.VISIBLE
                    }

                    MenuModule.PROBLEMS.type -> {
                        binding.problemsContainer.visibility = View.VISIBLE
                    }

                    MenuModule.EVENTS.type -> {
                        binding.eventsContainer.visibility = View.VISIBLE
                    }

                    MenuModule.PUBLICATIONS.type -> {
                        binding.publicationsContainer.visibility = View.VISIBLE
                    }

                    MenuModule.QUESTIONNAIRES.type -> {
                        binding.questionnairesContainer.visibility = View.VISIBLE
                    }
                }
            }

            // Initial states are applied before any listener is attached, so restoring them
            // neither moves topics nor writes settings.
            NotificationPreferences.getNotificationSettings(requireContext()).apply {
                binding.articlesCb.isChecked = this.articles
                // The problems box is shown as checked only for a logged-in user, whatever the
                // stored value.
                binding.problemsCb.isChecked = UserDBHelper.isLoggedIn() && this.problems
                binding.eventsCb.isChecked = this.events
                binding.questionnairesCb.isChecked = this.questionnaires
                binding.publicationsCb.isChecked = this.publications
                binding.trafficCb.isChecked = this.trafficInfo
            }

            // Every topic listener below follows the same order: change the topic (the "-dev" name
            // in debug builds), save the flag locally, then re-read the full settings and send
            // them with an ignored callback.
            binding.articlesCb.setOnCheckedChangeListener { _, isChecked ->
                if (BuildConfig.DEBUG) {
                    changeSubscription("articles-dev", isChecked)
                } else {
                    changeSubscription("articles", isChecked)
                }
                NotificationPreferences.changeNotificationSettings(requireContext()) {
                    articles = isChecked
                }
                NotificationPreferences.getNotificationSettings(requireContext()).apply {
                    viewModel.updateNotificationSettings(this) { }
                }
            }
            // Without login no topic or setting is touched: the click is undone by forcing the box
            // back off, and the login dialog is offered.
            if (!UserDBHelper.isLoggedIn()) {
                binding.problemsCb.setOnClickListener {
                    binding.problemsCb.isChecked = false
                    showShouldBeLoggedInDialog()
                }
            } else {
                binding.problemsCb.setOnCheckedChangeListener { _, isChecked ->
                    if (BuildConfig.DEBUG) {
                        changeSubscription("problems-dev", isChecked)
                    } else {
                        changeSubscription("problems", isChecked)
                    }
                    NotificationPreferences.changeNotificationSettings(requireContext()) {
                        problems = isChecked
                    }
                    NotificationPreferences.getNotificationSettings(requireContext()).apply {
                        viewModel.updateNotificationSettings(this) { }
                    }
                }
            }
            binding.eventsCb.setOnCheckedChangeListener { _, isChecked ->
                if (BuildConfig.DEBUG) {
                    changeSubscription("events-dev", isChecked)
                } else {
                    changeSubscription("events", isChecked)
                }
                NotificationPreferences.changeNotificationSettings(requireContext()) {
                    events = isChecked
                }
                NotificationPreferences.getNotificationSettings(requireContext()).apply {
                    viewModel.updateNotificationSettings(this) { }
                }
            }
            binding.questionnairesCb.setOnCheckedChangeListener { _, isChecked ->
                if (BuildConfig.DEBUG) {
                    changeSubscription(
                        "questionnaires-dev",
                        isChecked
                    )
                } else {
                    changeSubscription("questionnaires", isChecked)
                }
                NotificationPreferences.changeNotificationSettings(requireContext()) {
                    questionnaires = isChecked
                }
                NotificationPreferences.getNotificationSettings(requireContext()).apply {
                    viewModel.updateNotificationSettings(this) { }
                }
            }
            binding.publicationsCb.setOnCheckedChangeListener { _, isChecked ->
                if (BuildConfig.DEBUG) {
                    changeSubscription(
                        "publications-dev",
                        isChecked
                    )
                } else {
                    changeSubscription("publications", isChecked)
                }
                NotificationPreferences.changeNotificationSettings(requireContext()) {
                    publications = isChecked
                }
                NotificationPreferences.getNotificationSettings(requireContext()).apply {
                    viewModel.updateNotificationSettings(this) { }
                }
            }
            binding.trafficCb.setOnCheckedChangeListener { _, isChecked ->
                if (BuildConfig.DEBUG) {
                    changeSubscription(
                        "trafficInfo-dev",
                        isChecked
                    )
                } else {
                    changeSubscription("trafficInfo", isChecked)
                }
                NotificationPreferences.changeNotificationSettings(requireContext()) {
                    trafficInfo = isChecked
                }
                NotificationPreferences.getNotificationSettings(requireContext()).apply {
                    viewModel.updateNotificationSettings(this) { }
                }
            }
            // The states saved on the backend; a box they change runs its listener above, which
            // stores the choice and moves the topic.
            viewModel.getNotificationSettings { result ->
                result.getOrNull()?.apply {
                    binding.articlesCb.isChecked = articles
                    binding.problemsCb.isChecked = UserDBHelper.isLoggedIn() && problems
                    binding.eventsCb.isChecked = events
                    binding.questionnairesCb.isChecked = questionnaires
                    binding.publicationsCb.isChecked = publications
                    binding.trafficCb.isChecked = trafficInfo
                }
            }
            // Runs after the module loop, so for this flavor these containers stay hidden even
            // when their module is configured.
            when (BuildConfig.FLAVOR) {
                "dodor" -> {
                    binding.problemsContainer.visibility = View.GONE
                    binding.eventsContainer.visibility = View.GONE
                    binding.questionnairesContainer.visibility = View.GONE
                    binding.trafficContainer.visibility = View.GONE
                    binding.publicationsContainer.visibility = View.GONE
                }
            }
        } else {
            // In REGISTER mode no checkbox listeners are attached at all, and the register button
            // simply goes back.
            binding.notificationsContainer.visibility = View.GONE
            binding.registerLabel.visibility = View.VISIBLE
            binding.register.visibility = View.VISIBLE
            binding.register.setOnClickListener { onBackPressed() }
        }

        //Utility
        if (ConfigDBHelper.getModuleBy(MenuModule.PUBLIC_UTILITY_REPORTS.id) != null) {
            // This section runs in both modes; the local writes below always happen, while upload
            // depends on type in updateData.
            binding.utilityNotificationsContainer.visibility = View.VISIBLE
            inflateUserTypes()
            inflateOrganizations()
            // Cleared first so rebuilding the view re-adds each stored address exactly once.
            binding.addressContainer.removeAllViews()
            addedStreets.forEach {
                inflateAddress(it)
            }
            // The place picker gets this fragment as its listener and reports the chosen address
            // through onItemClick.
            binding.addPlace.setOnClickListener {
                replaceFragment(
                    NotificationPlaceFragment.newInstance(this),
                    "NotificationPlaceFragment"
                )
            }
        }
    }

    /**
     * Stores the address, adds it to the list and to the container, then sends it; nothing checks
     * for an address that is already listed.
     */
    override fun onItemClick(item: NotificationAddress) {
        UserDBHelper.addNotificationPlace(item)
        addedStreets.add(item)
        inflateAddress(item)
        updateData()
    }

    /**
     * Sends the stored user types and organizations with the current addresses, turning a null
     * list into an empty one; the result callback is ignored.
     */
    private fun updateData() {
        if (type == Type.SETTINGS) {
            viewModel.updateUserData(
                UserDBHelper.getUserTypes() ?: emptyList(),
                UserDBHelper.getUtilityOrganizations() ?: emptyList(),
                addedStreets
            ) { }
        }
    }

    /**
     * Each row's remove button passes that row's own root view, so only the tapped row is removed
     * from the container.
     */
    private fun inflateAddress(ad: NotificationAddress) {
        ListItemNotiAddressBinding.inflate(layoutInflater, binding.addressContainer, false)
            .apply {
                address = ad
                remove.setOnClickListener {
                    removeAddress(root, ad)
                }
            }.let {
                binding.addressContainer.addView(it.root)
            }
    }

    /**
     * After a positive answer, every list entry with the same street id and house number is
     * dropped, then the stored place is deleted and the new state is sent.
     */
    private fun removeAddress(view: View, address: NotificationAddress) {
        requireContext().showActionDialog(
            message = "Biztosan törölni szeretné?",
            completion = {
                if (it == DialogReaction.POSITIVE) {
                    addedStreets.removeAll { st ->
                        st.streetId == address.streetId && st.houseNumber == address.houseNumber
                    }
                    binding.addressContainer.removeView(view)
                    UserDBHelper.deleteNotificationPlace(address)
                    updateData()
                }
            }
        )
    }

    /**
     * Builds one checkbox per configured organization and pre-checks those whose ids are saved for
     * the user.
     */
    private fun inflateOrganizations() {
        binding.organizationsLayout.removeAllViews()
        val ids = UserDBHelper.getUtilityOrganizations() ?: arrayListOf()
        ConfigDBHelper.getUtilityOrganizations()?.forEach {
            ListItemSettingsNotificationBinding.inflate(
                layoutInflater,
                binding.organizationsLayout,
                false
            )
                .apply {
                    organization = it
                    // The organization id becomes the view id, so the listener recovers the
                    // organization from view.id alone.
                    checkbox.id = it.id
                }.let {
                    binding.organizationsLayout.addView(it.root)
                    // Checked before the listener is attached, so restoring saved choices does not
                    // write to the database again.
                    if (ids.contains(it.checkbox.id)) {
                        it.checkbox.isChecked = true
                    }
                    // Each toggle adds or deletes the organization id locally, then calls
                    // updateData.
                    it.checkbox.setOnCheckedChangeListener { view, b ->
                        if (b) {
                            UserDBHelper.addOrganization(view.id)
                        } else {
                            UserDBHelper.deleteOrganization(view.id)
                        }
                        updateData()
                    }
                }
        }
    }

    /**
     * Keeps at least one user type checked: the last checked default box is re-checked, and
     * removing the last non-default box checks the default one instead.
     */
    private fun inflateUserTypes() {
        var userTypes = UserDBHelper.getUserTypes() ?: emptyList()
        binding.userTypeRg.removeAllViews()
        val inflater = layoutInflater
        ConfigDBHelper.getUserTypes()?.forEach { userType ->
            ListItemUserTypeBinding.inflate(inflater, binding.userTypeRg, false).apply {
                this.userType = userType
                this.checkbox.id = userType.id
            }.let {
                binding.userTypeRg.addView(it.root)

                // Check the saved or default user type
                if (userTypes.isEmpty() && userType.default) {
                    it.checkbox.isChecked = true
                }
                if (userTypes.any { type ->
                        type == userType.id
                    }) {
                    it.checkbox.isChecked = true
                }

                // Listener for state changes
                it.checkbox.setOnCheckedChangeListener { view, b ->
                    var shouldCallUpdate = false
                    // Re-read on every change, since other boxes may have altered the stored list
                    // since the last read.
                    userTypes = UserDBHelper.getUserTypes() ?: emptyList()
                    if (b) {
                        // User selected
                        if (!userTypes.any { type ->
                                type == userType.id
                            }) {
                            shouldCallUpdate = true
                            UserDBHelper.addUserType(userType)
                        }
                    } else { // User deselected
                        // Example: with saved types [2, 5], unchecking 5 sees a size of 2, deletes
                        // 5 and schedules an update.
                        if (userTypes.size > 1) {
                            // Only unselect if there are other selected options
                            UserDBHelper.deleteUserType(userType)
                            shouldCallUpdate = true
                        } else {
                            // The last selected default type can't be unselected
                            if (userType.default) {
                                view.postDelayed({
                                    it.checkbox.isChecked = true
                                }, 200)
                            } else {
                                // If not the default, remove it and check the default instead
                                UserDBHelper.deleteUserType(userType)
                                val defaultUserTypeId =
                                    ConfigDBHelper.getUserTypes()?.find { type -> type.default }?.id
                                view.postDelayed({
                                    val defaultType = binding.userTypeRg.findViewById<CheckBox>(
                                        defaultUserTypeId ?: userType.id
                                    )
                                    defaultType?.isChecked = true
                                }, 200)
                            }
                        }
                    }
                    if (shouldCallUpdate) {
                        // The upload runs 100ms after the change rather than inside the listener.
                        view.postDelayed({
                            updateData()
                        }, 100)
                    }
                }
            }
        }
    }

    /**
     * The name must be one of the MessagingManager.TopicName values; subscribing or unsubscribing
     * is left to MessagingManager.
     */
    private fun changeSubscription(@MessagingManager.TopicName name: String, isOn: Boolean) {
        MessagingManager.changeSubscription(name, isOn)
    }

    private fun showShouldBeLoggedInDialog() {
        requireContext().showShouldBeLoggedInDialog {
            if (it == DialogReaction.POSITIVE) {
                // The login screen is opened with skip_splash set to true, and the current
                // activity is finished, so it does not stay behind the login screen.
                startActivity(
                    Intent(
                        requireContext(),
                        StartActivity::class.java
                    ).putExtra("skip_splash", true)
                )
                activity?.finish()
            }
        }
    }
}

/*
 * Shows the paged notification list from the activity-scoped DashboardViewModel and opens a detail
 * screen for a chosen notification. onViewCreated binds the adapter, wires swipe-to-refresh and
 * paging scroll, and starts observing. It then opens any detail named in the arguments: a
 * parcelled notification directly, or an id looked up in the loaded list or fetched through the
 * view model. onNextPage and reload set loading flags, and each list emission clears them.
 * addDetail marks the notification through updateNotification, sets isDetailOpened, and swaps in a
 * fragment chosen by the detail type.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.articles.TrafficInfoFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardViewModel
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.notification_detail.NotificationDetailFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.utility_notifications.UtilityNotificationsFragment
import hu.peltafen.onkormanyzatom.view.youtube_dodor.YoutubeVideoDodorFragment

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(), OnItemClickListener<Notification> {

    companion object {
        const val TAG = "NotificationsFragment"
        private const val ID = "id"
        private const val DETAIL_ID = "detail_id"

        fun newInstance() = NotificationsFragment()

        fun newInstance(id: Long) = NotificationsFragment()
            .apply {
                arguments = bundleOf(ID to id)
            }
            .apply {
                arguments = bundleOf(DETAIL_ID to id)
            }

        fun newInstance(notification: Notification) = NotificationsFragment()
            .apply {
                arguments = bundleOf("notification" to notification)
            }
    }

    /**
     * Set by addDetail and never cleared here; it stops onViewCreated from opening the argument
     * detail again when the view is created a second time on the same instance.
     */
    private var isDetailOpened: Boolean = false

    /**
     * Null when the fragment was created without a "notification" argument; it is read only on
     * first access.
     */
    private val notification by lazy { arguments?.getParcelable<Notification>("notification") }
    private val adapter by lazy { NotificationsAdapter(this) }
    private val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Calls onNextPage when scrolling asks for more items; this fragment toggles its isLoading
     * flag around each fetch.
     */
    private val pagingListener by lazy { PagingScrollListener(10, listener = ::onNextPage) }

    override fun getLayoutResId(): Int = R.layout.fragment_notifications
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        setupViews()
        observeData()

        // A parcelled notification needs no lookup and opens directly, unless a detail was already
        // opened.
        notification
            ?.takeUnless { isDetailOpened }
            ?.let { addDetail(it) }

        // Id arguments resolve through openDetail, which searches the loaded list before asking
        // the view model.
        if (arguments?.containsKey(DETAIL_ID) == true && !isDetailOpened) {
            openDetail(requireArguments().getLong(DETAIL_ID))
        }

        if (arguments?.containsKey(ID) == true && !isDetailOpened) {
            openDetail(requireArguments().getLong(ID))
        }
    }

    private fun setupViews() {
        binding.swipeRefresh.setOnRefreshListener {
            reload()
        }

        binding.recyclerView.addOnScrollListener(pagingListener)
    }

    private fun observeData() {
        // Runs on each emission while the view is alive. The emitted list replaces the adapter
        // contents, the empty text shows for a null or empty list, and the loading state set by
        // onNextPage or reload is cleared.
        viewModel.notifications.observe(viewLifecycleOwner) { items ->
            pagingListener.isLoading = false
            binding.swipeRefresh.isRefreshing = false
            binding.emptyText.isVisible = items.isNullOrEmpty()
            adapter.submitList(items)
        }
    }

    private fun onNextPage() {
        // Only false stops paging; any other value starts a fetch, and its result arrives through
        // the observer in observeData.
        when (viewModel.hasMoreItems) {
            false -> pagingListener.noMoreItems()
            else -> {
                pagingListener.isLoading = true
                binding.swipeRefresh.isRefreshing = true
                viewModel.fetchNotifications()
            }
        }
    }

    /**
     * Paging state is reset before the view model reset so the listener can request pages again;
     * the observer clears both flags once the new list arrives.
     */
    fun reload() {
        pagingListener.reset()

        pagingListener.isLoading = true
        binding.swipeRefresh.isRefreshing = true
        viewModel.reset()
    }

    /**
     * Prefers the loaded list: an id of 7 found there opens at once. If nothing is loaded or the
     * id is absent, the view model fetches the notification and getDetailResponse opens it.
     */
    fun openDetail(id: Long) {
        viewModel.notifications.value
            ?.firstOrNull { it.id == id }
            ?.let { addDetail(it) }
            ?: viewModel.getNotificationBy(id, ::getDetailResponse)
    }

    private fun getDetailResponse(result: Notification) {
        addDetail(result)
    }

    /**
     * updateNotification runs and isDetailOpened is set before the type switch, so an unknown
     * type, or a blocked questionnaire or problem, still marks the notification but opens nothing.
     */
    private fun addDetail(notification: Notification) {
        viewModel.updateNotification(notification.id)
        isDetailOpened = true

        when (notification.detail.type) {
            "publicUtilityAnnouncement" -> {
                replaceFragment(UtilityNotificationsFragment.newInstance(notification.detail.id))
            }
            "trafficInfo" -> {
                replaceFragment(TrafficInfoFragment.newInstance(notification.detail.id), "TrafficFragment")
            }
            "publication" -> {
                replaceFragment(PublicationsFragment.newInstance(notification.detail.id), "PublicationsFragment")
            }
            "questionnaire" -> {
                // Questionnaire and problem details open only when UserDBHelper has stored user
                // data.
                if (UserDBHelper.hasUserData)
                    replaceFragment(QuestionnairesFragment.newInstance(notification.detail.id), "QuestionnaireFragment")
            }
            "youtube" -> {
                // Video details only open in the "dodor" build; this build is "iikerulet"
                if ("iikerulet" == "dodor") {
                    replaceFragment(
                        YoutubeVideoDodorFragment.newInstance(notification.detail.id)
                    )
                }
            }
            "article" -> {
                replaceFragment(ArticlesFragment.newInstance(notification.detail.id), "ArticlesFragment")
            }
            "problem" -> {
                if (UserDBHelper.hasUserData) {
                    replaceFragment(ProblemsFragment.newInstance(notification.detail.id), "ProblemsFragment")
                }
            }
            "general" -> {
                // The Handler is created inside runOnUiThread, so the detail is replaced on the UI
                // thread after 500 ms; the whole notification is passed rather than its detail id.
                activity?.runOnUiThread { Handler().postDelayed({
                    replaceFragment(
                        NotificationDetailFragment.newInstance(notification)
                    )
                }, 500) }
            }
            "event" -> {
                replaceFragment(EventsFragment.newInstance(notification.detail.id), "EventsFragment")
            }
        }
    }

    /**
     * A tapped row takes the same path as an argument-driven detail, including updateNotification.
     */
    override fun onItemClick(item: Notification) {
        addDetail(item)
    }
}

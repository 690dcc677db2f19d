/*
 * Shows a pull-to-refresh list of events and lets the user switch between all events and their own
 * events. It opens an event's detail screen through an activity-result contract. On creation it
 * asks the activity-scoped view model for all events. The view then observes the view model's
 * event list, feeding it to the adapter, the empty-state text and an error toast. When the detail
 * screen returns a changed event, it is passed back to the view model. An optional id argument
 * opens one event's detail when the view is created.
 */
package hu.peltafen.onkormanyzatom.view.events

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.FragmentEventsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.viewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.event_detail.EventChangedContract
import hu.peltafen.onkormanyzatom.view.start.StartActivity

class EventsFragment : BaseFragment<FragmentEventsBinding>(), OnItemClickListener<Event> {

    /**
     * The fragment passes itself as the click listener, so taps on rows arrive in onItemClick.
     */
    private val adapter by lazy { EventsAdapter(this) }
    private val itemDecoration by lazy { SpaceItemDecoration() }

    /**
     * Scoped to the host activity, so the loaded list outlives this fragment's view and instance.
     */
    internal val viewModel: EventsViewModel by activityViewModels()

    /**
     * Registered during construction, before the fragment is created; a null result is ignored and
     * the list is left untouched.
     */
    private val eventDetailContract = registerForActivityResult(EventChangedContract()) { item: Event? ->
        if (item != null) {
            viewLifecycleScope.launchWhenCreated {
                viewModel.notifyEventChanged(item)
            }
        }
    }

    companion object {

        private const val EVENT_ID = "event_id"

        private const val DETAIL_REQUEST_CODE = 674

        const val TAG = "EventsFragment"

        fun newInstance(): EventsFragment {
            return EventsFragment()
        }

        /**
         * The stored id makes onViewCreated fetch and open that event's detail.
         */
        fun newInstance(id: Long): EventsFragment {
            return EventsFragment().apply {
                arguments = bundleOf(EVENT_ID to id)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_events
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested once per fragment instance rather than per view, so a recreated view reuses
        // the current list.
        viewModel.requireAllEvents()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Bottom padding equals the system bottom inset, so the last rows are not hidden behind
        // the navigation bar.
        binding.root.updatePadding(bottom = insets.getSystemBottom())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            adapter = this@EventsFragment.adapter
            itemDecoration = this@EventsFragment.itemDecoration
        }
        setupViews()
        observeData()
        // Open the event passed in the arguments only once
        if (arguments?.containsKey(EVENT_ID) == true) {
            getDetailById(requireArguments().getLong(EVENT_ID))
            // Arguments survive view recreation, so the key is removed to stop the detail from
            // reopening.
            requireArguments().remove(EVENT_ID)
        }
    }

    private fun observeData() {
        viewModel.events.observe(viewLifecycleOwner) {
            // Each emission ends the pull-to-refresh spinner, whether it came from a refresh or
            // from switching list type.
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(it)
            binding.emptyText.isVisible = it.isEmpty()
            // The flag is read on every emission, so the toast repeats for each update while the
            // failure persists.
            if (viewModel.hasFailure) {
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setupViews() {
        with(binding) {

            swipeRefresh.setOnRefreshListener { viewModel.refresh() }

            // Tapping a label only sets the switch; loading happens in the switch's listener.
            allEventsContainer.setOnClickListener { viewTypeSwitch.isChecked = false }
            myEventsContainer.setOnClickListener { viewTypeSwitch.isChecked = true }

            viewTypeSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Without stored user data, the switch stays checked until the dialog's
                    // negative answer unchecks it. That fires this listener again with false and
                    // reloads all events.
                    if (UserDBHelper.hasUserData.not()) {
                        showShouldBeLoggedInDialog()
                    } else {
                        viewModel.requireMyEvents()
                    }
                } else viewModel.requireAllEvents()
                refreshTextFonts(isChecked)
            }
            // This flavor hides the switch row, so only the all-events list is reachable there.
            if (BuildConfig.FLAVOR == "lajthahaz") {
                eventTypeContainer.isGone = true
            }
        }
    }

    private fun showShouldBeLoggedInDialog() {
        requireContext().showShouldBeLoggedInDialog {
            when (it) {
                DialogReaction.POSITIVE -> {
                    // Restarts the start screen without its splash and finishes this activity, so
                    // Back cannot return to it.
                    startActivity(Intent(requireContext(), StartActivity::class.java).putExtra(StartActivity.SKIP_SPLASH, true))
                    activity?.finish()
                }

                DialogReaction.NEGATIVE -> binding.viewTypeSwitch.isChecked = false

                else -> Unit
            }
        }
    }

    /**
     * Checked means "my events" is active: its label turns bold with a filled star, while "all
     * events" turns lighter with a plain list icon.
     */
    private fun refreshTextFonts(checked: Boolean) {
        val boldFont = ResourcesCompat.getFont(requireContext(), R.font.raleway_bold)
        val lightFont = ResourcesCompat.getFont(requireContext(), R.font.raleway_medium)
        if (checked) {
            with(binding) {
                allEvents.typeface = lightFont
                myEvents.typeface = boldFont
                allEventsIcon.setImageResource(R.drawable.ic_list)
                myEventsIcon.setImageResource(R.drawable.ic_star_filled)
            }
        } else {
            with(binding) {
                allEvents.typeface = boldFont
                myEvents.typeface = lightFont
                allEventsIcon.setImageResource(R.drawable.ic_list_bold)
                myEventsIcon.setImageResource(R.drawable.ic_star_outline)
            }
        }
    }

    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        // The spinner covers the fetch. A failed Result goes to resolveNetworkError, and only a
        // success opens the detail.
        viewModel.getEventById(id) { result ->
            binding.swipeRefresh.isRefreshing = false
            result.exceptionOrNull()?.resolveNetworkError()
            if (result.isSuccess) {
                openDetail(result.getOrThrow())
            }
        }
    }

    override fun onItemClick(item: Event) {
        openDetail(item)
    }

    private fun openDetail(event: Event) {
        // Whatever event the detail screen returns comes back to the callback registered on
        // eventDetailContract.
        eventDetailContract.launch(event)
    }
}

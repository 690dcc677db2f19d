/*
 * Shows the utility notification list held by a view model shared with the hosting activity, with
 * swipe-to-refresh and a switch between the all and affected views. onViewCreated sets up
 * listeners first, then the LiveData observer, and then an optional one-time lookup of a
 * notification by id from the arguments. List taps and that lookup both end in onItemClick, which
 * starts the detail activity with the notification as an extra.
 */
package hu.peltafen.onkormanyzatom.view.utility_notifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification
import hu.peltafen.onkormanyzatom.databinding.FragmentUtilityNotificationsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.utility_notification_detail.UtilityNotificationDetailActivity

class UtilityNotificationsFragment : BaseFragment<FragmentUtilityNotificationsBinding>(), OnItemClickListener<UtilityNotification> {

    companion object {

        const val TAG = "UtilityNotificationsFragment"
        /**
         * Argument key for the id of a notification to open as soon as the view is created.
         */
        const val DETAIL_ID = "detail"

        fun newInstance() = UtilityNotificationsFragment()

        fun newInstance(id: Long): UtilityNotificationsFragment {
            return UtilityNotificationsFragment().apply {
                arguments = bundleOf(DETAIL_ID to id)
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_utility_notifications
    val adapter by lazy { UtilityNotificationsAdapter(this) }
    val itemDecoration by lazy { SpaceItemDecoration() }

    /**
     * Scoped to the activity, so this fragment shares the instance and its list with the activity
     * and its other fragments.
     */
    private val viewModel: UtilityNotificationsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchUtilityNotifications() }

        setUpViews()

        observeData()

        if (arguments?.containsKey(DETAIL_ID) == true) {
            getDetailById(requireArguments().getLong(DETAIL_ID))

            // The arguments bundle outlives the view, so without removing the key a recreated view
            // would fetch and open the same detail again.
            requireArguments().remove(DETAIL_ID)
        }
    }

    private fun setUpViews() {
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchUtilityNotifications() }

        binding.all.setOnClickListener { binding.viewTypeSwitch.isChecked = false }
        binding.affected.setOnClickListener { binding.viewTypeSwitch.isChecked = true }

        binding.viewTypeSwitch.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) viewModel.requireAffected()
            else viewModel.requireAll()

            refreshTextFonts(isChecked)
        }
    }

    private fun observeData() {
        viewModel.utilities.observe(viewLifecycleOwner) {
            // A failed Result is reported and empties the list; either way the refresh spinner
            // stops.
            it.exceptionOrNull()?.let(::resolveNetworkError)

            adapter.submitList(it.getOrNull() ?: emptyList())

            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Bold marks the active choice: checked means affected, so affected gets raleway_bold and all
     * gets raleway_medium, and the reverse when unchecked.
     */
    private fun refreshTextFonts(isChecked: Boolean) {
        val typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.raleway_bold)
        val typefaceLight = ResourcesCompat.getFont(requireContext(), R.font.raleway_medium)

        when (isChecked) {
            true -> {
                binding.all.typeface = typefaceLight
                binding.affected.typeface = typefaceBold
            }
            false -> {
                binding.all.typeface = typefaceBold
                binding.affected.typeface = typefaceLight
            }
        }
    }

    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.getPublicUtilityById(id) {
            // The callback can arrive after the fragment is detached or its view is destroyed;
            // returning early avoids touching the binding or context then.
            if (!isAdded || view == null) return@getPublicUtilityById

            binding.swipeRefresh.isRefreshing = false
            it.exceptionOrNull()?.let(::resolveNetworkError)
            // Success goes through onItemClick, so a lookup by id opens the detail exactly as a
            // tap would.
            it.onSuccess(::onItemClick)
        }
    }

    private fun openDetail(item: UtilityNotification) {
        val intent = Intent(requireContext(), UtilityNotificationDetailActivity::class.java)
            .putExtra("utility_notification_detail", item)

        startActivity(intent)
    }

    override fun onItemClick(item: UtilityNotification) {
        openDetail(item)
    }
}

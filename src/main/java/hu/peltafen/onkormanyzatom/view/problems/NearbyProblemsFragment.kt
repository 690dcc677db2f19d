/*
 * Shows the problems near the user's location in a list fed from the activity-scoped
 * ProblemsViewModel, and lets the user report a new problem or join an existing one. onViewCreated
 * binds the adapter and spacing, submits viewModel.nearbyProblems, then observes
 * viewModel.problems so each update either resubmits that list or leaves the screen. The
 * new-problem button, the dialog's onNewProblemClicked and item taps all launch activity contracts
 * registered when the fragment is constructed. A true result from either contract refetches
 * problems for the current location, and that data returns through the same observer.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentNearProblemsBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getViewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.NearbyProblemsDialog
import hu.peltafen.onkormanyzatom.view.dialog.showReportOnlyLocalDialog

class NearbyProblemsFragment :
    BaseFragment<FragmentNearProblemsBinding>(),
    NearbyProblemsDialog.NearbyProblemsListener,
    ActivityResultCallback<Boolean>
{

    val adapter: ProblemsAdapter by lazy {
        ProblemsAdapter(this)
    }

    val itemDecoration: SpaceItemDecoration by lazy { nearbyProblemsItemDecoration() }

    private fun nearbyProblemsItemDecoration() = SpaceItemDecoration()

    /**
     * Registered in property initializers because the Activity Result API needs registration
     * before the fragment reaches CREATED; both contracts share this fragment as callback, so
     * onActivityResult cannot tell which one returned.
     */
    private val addProblemContract = registerForActivityResult(AddProblemContract(), this)
    private val connectProblemContract = registerForActivityResult(ConnectProblemContract(), this)

    private val viewModel: ProblemsViewModel by activityViewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_near_problems

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        // Only views with margin layout params get the bottom inset applied
        (binding.newProblem.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The bottom system inset plus 16dp keeps the button clear of the system bar on every
            // inset change.
            it.bottomMargin = insets.getSystemBottom() + getDp16()
            binding.newProblem.layoutParams = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemSpace = itemDecoration

        // The list is submitted right away so it shows before the observer delivers its first
        // value.
        adapter.submitList(viewModel.nearbyProblems)

        setupViews()
        observeData()
    }

    private fun setupViews() {
        binding.newProblem.setOnClickListener { onNewProblemClick() }
    }

    private fun observeData() {
        viewModel.problems.observe(viewLifecycleOwner) {
            // The observer ignores the emitted value and reads nearbyProblems; a null or empty
            // list closes this screen instead of showing nothing.
            if (viewModel.nearbyProblems.isNullOrEmpty()) {
                onBackPressed()
            } else adapter.submitList(viewModel.nearbyProblems)
        }
    }

    private fun onNewProblemClick() {
        val shouldShowTutorial = NotificationPreferences.shouldShowProblemsTutorial(requireContext())
        // Short-circuit order matters: problemReport is only read, and must be non-null for !!,
        // when the tutorial flag is still set; if either test fails the problem is added at once.
        if (!shouldShowTutorial || !ConfigDBHelper.problemReport!!.localReportOnly) {
            return addProblem()
        }

        // With no current location the tap does nothing, and the dialog is not shown.
        viewModel.currentLocation?.let {
            showReportOnlyLocalDialog(requireContext(), it.latitude, it.longitude) {
                // The tutorial flag is cleared only when this callback runs, so it controls
                // whether the dialog appears on later taps.
                NotificationPreferences.setShouldShowProblemsTutorial(requireContext(), false)
                addProblem()
            }
        }
    }

    override fun onItemClick(item: Problem) {
        // bundleOf throws IllegalArgumentException unless the Problem is Parcelable or
        // Serializable.
        connectProblemContract.launch(bundleOf(
            "problem" to item
        ))
    }

    override fun onActivityResult(result: Boolean?) {
        // False and null results are both ignored.
        if (result == true) {
            viewModel.currentLocation?.let {
                // launchWhenCreated waits until the view lifecycle is at least CREATED before
                // fetching.
                getViewLifecycleScope().launchWhenCreated {
                    viewModel.fetchProblems(it.getLatLng())
                }
            }
        }
    }

    override fun onNewProblemClicked() = addProblem()

    private fun addProblem() {
        // Requires loaded categories and a current location, or !! throws; the categories are
        // copied into an ArrayList so the bundle can hold them.
        addProblemContract.launch(bundleOf(
            "problem_categories" to ArrayList(viewModel.problemCategories.value!!),
            "problem_location" to viewModel.currentLocation!!
        ))
    }

    fun openDetail(id: Long) {

    }

    companion object {
        const val TAG = "NearbyProblemsFragment"

        private const val LOCATION = "location"

        fun newInstance() = NearbyProblemsFragment()

        fun newInstance(id: Long) = NearbyProblemsFragment().apply {
            arguments = bundleOf(
                LOCATION to id
            )
        }
    }
}

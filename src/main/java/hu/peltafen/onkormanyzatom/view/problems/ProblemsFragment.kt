/*
 * Shows problem reports near the device's location, switching between the user's own and solved
 * problems, and lets the user open one or report a new one. Control starts in onResume:
 * checkPermission leads to startLocationService, which checks location settings and then starts
 * updates whose callback assigns currentLocation. The currentLocation setter does the first fetch,
 * fades in the add button and opens any detail id passed in the arguments. State is shared through
 * the activity-scoped view model, whose problems LiveData drives the adapter. Both add and connect
 * launchers report back through the Boolean onActivityResult, which refetches when the result is
 * true.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentProblemsBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getViewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.NearbyProblemsDialog
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showNearbyProblemsDialog
import hu.peltafen.onkormanyzatom.view.dialog.showReportOnlyLocalDialog

class ProblemsFragment : BaseFragment<FragmentProblemsBinding>(), NearbyProblemsDialog.NearbyProblemsListener,
        ActivityResultCallback<Boolean> {

    /**
     * Created only once, on the first inset pass where the add button has a size, so later inset
     * changes keep that first bottom space.
     */
    private lateinit var itemDecoration: SpaceItemDecoration

    /**
     * Set when the permission launcher returns, granted or not; after that, checkPermission and
     * the rationale dialog send the user to the app settings screen instead of asking again.
     */
    var permissionRequested = false

    /**
     * When true, the next non-null location fetches problems even if a location is already known;
     * it is cleared after every non-null assignment.
     */
    var shouldRefresh = false
    /**
     * Null assignments, such as the one in the settings failure listener, are ignored, so the last
     * known location stays. A first fix fetches problems, shows the add button if categories have
     * loaded, and opens a pending detail id. Later fixes, which arrive every 5 to 10 seconds, only
     * store the value and pass it to the view model, without refetching.
     */
    var currentLocation: Location? = null
        set(value) {
            if (value == null) return
            when {
                shouldRefresh -> {
                    binding.swipeRefresh.isRefreshing = true
                    viewModel.fetchProblems(value.getLatLng())
                }
                field == null -> {
                    binding.swipeRefresh.isRefreshing = true
                    viewModel.fetchProblems(value.getLatLng())
                    if (!viewModel.problemCategories.value.isNullOrEmpty()) {
                        binding.add.animate()
                                .alpha(1f)
                                .setDuration(200)
                                .start()
                    }
                    arguments?.apply {
                        if (containsKey(DETAIL_ID)) {
                            openDetail(requireArguments().getLong(DETAIL_ID))
                            // Removing the id makes the detail open only once, even if the
                            // location becomes null-backed again and a first fix repeats.
                            remove(DETAIL_ID)
                        }
                    }
                }
            }
            shouldRefresh = false
            field = value
            viewModel.setCurrentLocation(value)
        }

    /**
     * Scoped to the activity, so the list choice and data outlive this fragment; onDestroy relies
     * on this.
     */
    private val viewModel: ProblemsViewModel by activityViewModels()

    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * One lazily held instance, so removeLocationUpdates in onPause removes the same callback that
     * startLocationUpdates registered.
     */
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                currentLocation = locationResult.lastLocation
            }
        }
    }

    /**
     * Registered at construction, as AndroidX requires. Starting the location service waits for
     * the resumed state, so it runs while the fragment can show settings dialogs.
     */
    private val locationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                permissionRequested = true
                if (isGranted) getViewLifecycleScope().launchWhenResumed {
                    startLocationService()
                }
            }

    /**
     * Both launchers use this fragment as their callback, so a true result from either one
     * refetches the list in onActivityResult(Boolean).
     */
    private val addProblemContract =
            registerForActivityResult(AddProblemContract(), this)

    private val connectProblemContract =
            registerForActivityResult(ConnectProblemContract(), this)

    private var shouldOpenLocationSettings = false
    /**
     * Requests high-accuracy fixes every 10 seconds, and accepts them as often as every 5 seconds.
     */
    private val locationRequest: LocationRequest? by lazy {
        LocationRequest.create()?.apply {
            interval = 10 * 1000
            fastestInterval = 5 * 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_problems

    /**
     * The fragment is passed in, and its onItemClick override is what opens a problem.
     */
    val adapter: ProblemsAdapter by lazy {
        ProblemsAdapter(this)
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        val add = binding.add
        // The button's height is only known after layout. Otherwise a one-shot layout listener,
        // which removes itself on its first call, computes the same value later. For example, a
        // height of 168, a bottom margin of 90 and getDp16() returning 48 give 168 + 90 + 96 = 354
        // as the space below the last item. The margin read here is the one from before this
        // call's update further down.
        if (add.isLaidOut && !add.isLayoutRequested) {
            val layoutParams = add.layoutParams as ViewGroup.MarginLayoutParams
            val itemDecorationHeight = add.height + layoutParams.bottomMargin + 2 * getDp16()
            if (!this::itemDecoration.isInitialized) {
                itemDecoration = SpaceItemDecoration(lastSpace = itemDecorationHeight)
            }
            binding.itemDecoration = itemDecoration
        } else {
            add.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                    val itemDecorationHeight = v.height + layoutParams.bottomMargin + 2 * getDp16()
                    if (!this@ProblemsFragment::itemDecoration.isInitialized) {
                        itemDecoration = SpaceItemDecoration(lastSpace = itemDecorationHeight)
                    }
                    binding.itemDecoration = itemDecoration
                }
            })
        }
        // The button sits getDp16() above the system bottom inset, while the refresh layout only
        // clears the inset.
        val layoutParams: ViewGroup.MarginLayoutParams = add.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = insets.getSystemBottom() + getDp16()
        add.layoutParams = layoutParams

        val swipe = binding.swipeRefresh
        val swipeLayoutParams: ViewGroup.MarginLayoutParams = swipe.layoutParams as ViewGroup.MarginLayoutParams
        swipeLayoutParams.bottomMargin = insets.getSystemBottom()
        swipe.layoutParams = swipeLayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        setupViews()
        observeData()
    }

    private fun setupViews() {
        binding.recyclerView.setHasFixedSize(true)
        // Without a location, pulling to refresh has nothing to query, so the spinner is stopped
        // at once.
        binding.swipeRefresh.setOnRefreshListener {
            val location = currentLocation
            if (location != null) viewModel.fetchProblems(location.getLatLng())
            else binding.swipeRefresh.isRefreshing = false
        }

        // The labels only flip the switch. Its change listener does the actual list switch and
        // updates the fonts.
        binding.myProblemsContainer.setOnClickListener {
            binding.typeSwitch.isChecked = false
        }

        binding.solvedProblemsContainer.setOnClickListener {
            binding.typeSwitch.isChecked = true
        }

        binding.typeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.requireSolvedProblems()
            } else {
                viewModel.requireMyProblems()
            }
            refreshTextFonts(isChecked)
        }

        // Both the categories and a location are needed, because addProblem passes both with
        // non-null assertions.
        binding.add.setOnClickListener {
            if (!viewModel.problemCategories.value.isNullOrEmpty() && currentLocation != null) {
                startAddProblem()
            } else {
                Toast.makeText(requireContext(), R.string.problems_wait_to_load, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observeData() {
        // The add button fades in once, here or in the location setter, whichever of categories
        // and location comes second. The observer removes itself after the first non-empty list.
        viewModel.problemCategories.observe(viewLifecycleOwner, { categories ->
            if (categories.isNullOrEmpty()) return@observe
            viewModel.problemCategories.removeObservers(viewLifecycleOwner)

            if (currentLocation != null) {
                binding.add.animate()
                        .alpha(1f)
                        .setDuration(200)
                        .start()
            }
        })

        viewModel.problems.observe(viewLifecycleOwner, { problems ->
            binding.swipeRefresh.isRefreshing = false
            // The empty-state text depends on which list is shown: a checked switch means solved
            // problems.
            binding.emptyText.text = if (binding.typeSwitch.isChecked)
                getString(R.string.problems_empty)
            else getString(R.string.problems_own_empty)
            binding.emptyText.isVisible = problems.isNullOrEmpty()
            binding.emptyContainer.isVisible = problems.isNullOrEmpty()

            // Sizes are compared before submitList, which replaces currentList. When the item
            // count changes, decorations are invalidated so the extra bottom space moves to the
            // new last item.
            val shouldInvalidateItemDecorator = adapter.currentList.size != problems.size
            adapter.submitList(problems) {
                binding.recyclerView.smoothScrollToPosition(0)
                if (shouldInvalidateItemDecorator) binding.recyclerView.invalidateItemDecorations()
            }
            if (viewModel.hasFailure)
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
        })
    }

    override fun onResume() {
        super.onResume()
        // A settings resolution that did not return RESULT_OK sets this flag, and the user is then
        // asked to open location settings. Otherwise permission is checked again, which restarts
        // the updates removed in onPause.
        if (shouldOpenLocationSettings) {
            openLocationSettings()
            shouldOpenLocationSettings = false
        } else checkPermission()
    }

    override fun onPause() {
        locationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    /**
     * Shows the spinner while the view model loads one problem by id. A failure goes to
     * resolveNetworkError, and a success opens the problem as if its list item had been clicked.
     */
    fun openDetail(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.fetchProblem(id) { result ->
            binding.swipeRefresh.isRefreshing = false
            result.exceptionOrNull()?.let { resolveNetworkError(it) }
            if (result.isSuccess) onItemClick(result.getOrThrow())
        }
    }

    /**
     * With true, which the switch passes when solved problems are shown, the solved label is bold
     * and the my-problems label is medium. With false, the fonts are swapped.
     */
    private fun refreshTextFonts(isMine: Boolean) {
        val ralewayMedium = ResourcesCompat.getFont(requireContext(), R.font.raleway_medium)
        val ralewayBold = ResourcesCompat.getFont(requireContext(), R.font.raleway_bold)
        val myProblemsFont: Typeface?
        val solvedProblemsFont: Typeface?
        myProblemsFont = if (isMine) ralewayMedium else ralewayBold
        solvedProblemsFont = if (isMine) ralewayBold else ralewayMedium

        binding.myProblems.typeface = myProblemsFont
        binding.solvedProblems.typeface = solvedProblemsFont
    }

    override fun onItemClick(item: Problem) {
        connectProblemContract.launch(bundleOf("problem" to item))
    }

    /**
     * Order of checks: a missing location shows a message, and a local-only configuration with the
     * device outside the area shows the local-only dialog and stops. If nearby unsolved problems
     * may be shown and any exist, NearbyProblemsFragment replaces this one. Otherwise the tutorial
     * dialog is shown once when reporting is local-only, and its confirm clears the flag and adds.
     * In every other case the problem is added directly. If problemReport is null, the local check
     * is skipped and apply does nothing, so no add starts.
     */
    private fun startAddProblem() {
        if (currentLocation == null) {
            showMessageDialog(requireContext(), null, R.string.problems_location_not_found)
            return
        }

        val shouldShowReportOnlyLocal = ConfigDBHelper.problemReport?.run {
            localReportOnly && !viewModel.isInside(currentLocation!!)
        } ?: false
        if (shouldShowReportOnlyLocal) {
            showReportOnlyLocalDialog(requireContext(), currentLocation!!.latitude, currentLocation!!.longitude) {}
            return
        }
        ConfigDBHelper.problemReport?.apply {
            when {
                unsolvedProblemsVisible -> {
                    viewModel.getNearbyProblems(currentLocation!!).let { problems ->
                        when {
                            problems.isNullOrEmpty().not() -> {
                                replaceFragment(NearbyProblemsFragment.newInstance(), "NearbyProblemsFragment")
                            }
                            NotificationPreferences.shouldShowProblemsTutorial(requireContext()) &&
                                    ConfigDBHelper.problemReport!!.localReportOnly -> {
                                currentLocation?.apply {
                                    showReportOnlyLocalDialog(requireContext(),
                                            latitude, longitude) {
                                        NotificationPreferences.setShouldShowProblemsTutorial(requireContext(), false)
                                        addProblem()
                                    }
                                }
                                return
                            }
                            else -> addProblem()
                        }
                    }
                }
                NotificationPreferences.shouldShowProblemsTutorial(requireContext()) &&
                        ConfigDBHelper.problemReport!!.localReportOnly -> {
                    currentLocation?.apply {
                        showReportOnlyLocalDialog(requireContext(),
                                latitude, longitude) {
                            NotificationPreferences.setShouldShowProblemsTutorial(requireContext(), false)
                            addProblem()
                        }
                    }
                    return
                }
                else -> addProblem()
            }
        }
    }

    private fun showNearbyProblems(problems: List<Problem>) {
        showNearbyProblemsDialog(requireContext(), problems, this)
    }

    override fun onNewProblemClicked() {
        addProblem()
    }

    /**
     * The non-null assertions rely on the caller's checks; the categories are copied into an
     * ArrayList for the bundle.
     */
    private fun addProblem() {
        addProblemContract.launch(bundleOf(
                "problem_categories" to ArrayList(viewModel.problemCategories.value!!),
                "problem_location" to currentLocation!!
        ))
    }

    /**
     * Only a true result refreshes the list; false, null, or a missing location leaves it as it
     * is. The fetch waits until the view lifecycle is at least created, so the binding exists.
     */
    override fun onActivityResult(result: Boolean?) {
        if (result == true) {
            currentLocation?.let { location ->
                getViewLifecycleScope().launchWhenCreated {
                    binding.swipeRefresh.isRefreshing = true
                    viewModel.fetchProblems(location.getLatLng())
                }
            }
        }
    }

    /**
     * Permission granted starts the location service. If the system suggests a rationale, or a
     * request was already made, the rationale dialog is shown. Otherwise the system permission
     * prompt is launched.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        ) startLocationService() else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionRationaleDialog()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            && permissionRequested) {
            showLocationPermissionRationaleDialog()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * The location request is checked against the device's location settings first. On failure the
     * location is set to null, which the setter ignores. A resolvable failure opens the system
     * resolution dialog under LOCATION_REQUEST_CHECK_SETTINGS, which the request-code override
     * handles. If that dialog cannot start, or the failure is not resolvable, the settings dialog
     * is shown instead.
     */
    private fun startLocationService() {
        locationRequest?.also { request ->
            val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
            LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
                    .addOnSuccessListener(requireActivity()) { startLocationUpdates() }
                    .addOnFailureListener(requireActivity()) { exception ->
                        currentLocation = null
                        if (exception is ResolvableApiException) {
                            runCatching {
                                exception.startResolutionForResult(requireActivity(),
                                        LOCATION_REQUEST_CHECK_SETTINGS)
                            }.onFailure { openLocationSettings() }
                        } else openLocationSettings()
                    }
        }
    }

    /**
     * Updates are delivered on the main looper, so the setter can touch the binding directly.
     */
    private fun startLocationUpdates() {
        locationRequest?.also { request ->
            locationClient.requestLocationUpdates(request, locationCallback,
                    Looper.getMainLooper())
        }
    }

    /**
     * The positive action opens the system location settings. Declining, or a failure to start
     * that screen, calls onBackPressed.
     */
    private fun openLocationSettings() {
        showActionDialog(requireContext(), null, R.string.problems_location_permission_rationale,
                R.string.problems_location_permission_rationale_positive,
                R.string.problems_location_permission_rationale_negative) { reaction ->
            when (reaction) {
                DialogReaction.POSITIVE -> {
                    runCatching { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                            .onFailure { onBackPressed() }
                }
                DialogReaction.NEGATIVE -> onBackPressed()
                else -> {}
            }
        }
    }

    private fun showLocationPermissionRationaleDialog() {
        showActionDialog(requireContext(), null, R.string.problems_location_permission_rationale,
                R.string.problems_location_permission_rationale_positive,
                R.string.problems_location_permission_rationale_negative) { reaction ->
            when (reaction) {
                // After an earlier request, the app details screen is opened, because a repeated
                // request may be refused without showing a prompt. Before any request, the system
                // prompt is launched. Both the negative action and a failure to open settings call
                // onBackPressed.
                DialogReaction.POSITIVE -> {
                    if (permissionRequested) {
                        runCatching {
                            startActivity(Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:${requireContext().packageName}"),
                            ))
                        }.onFailure { onBackPressed() }
                    } else locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                DialogReaction.NEGATIVE -> onBackPressed()
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_REQUEST_CHECK_SETTINGS) {
            // A RESULT_OK result leaves the flag false, so the next onResume rechecks permission
            // and starts updates.
            shouldOpenLocationSettings = (resultCode != Activity.RESULT_OK)
        }
    }

    override fun onDestroy() {
        // Puts the shared view model back on the user's own problems, so a later instance sharing
        // it does not start on the solved list.
        viewModel.requireMyProblems()
        super.onDestroy()
    }

    companion object {
        const val TAG = "ProblemsFragment"
        private const val DETAIL_ID = "detail_id"
        private const val LOCATION_REQUEST_CHECK_SETTINGS = 8759
        fun newInstance(): ProblemsFragment {
            return ProblemsFragment()
        }

        /**
         * The id is kept in the arguments until the first location arrives; the currentLocation
         * setter then opens that problem and removes the id.
         */
        fun newInstance(id: Long): ProblemsFragment =
                ProblemsFragment().apply {
                    arguments = bundleOf(DETAIL_ID to id)
                }
    }

}

/*
 * Runs a four-step wizard for reporting a problem: choose a category, write a description, add an
 * image, then confirm the location. Each step is a fragment in one container, with a shared bar
 * holding the previous and next buttons. All wizard state lives in AddProblemViewModel, which is
 * built from the categories and start location in the launching intent. The next button checks the
 * current step against the view model before it replaces the fragment, and onNewFragmentOnTop sets
 * up the counter, labels and padding for whichever step comes to the top. A camera fragment lives
 * in a separate container whose height openCamera and closeCamera animate. While resumed, the
 * activity checks location settings and requests high-accuracy updates that drive the GPS signal
 * icon, and it stops them on pause.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.databinding.ActivityAddProblemBinding
import hu.peltafen.onkormanyzatom.util.EncodingException
import hu.peltafen.onkormanyzatom.util.IntPairEvaluator
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.util.hideKeyboard
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.problemImageDirectory
import hu.peltafen.onkormanyzatom.util.updateCompoundDrawables
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.view.add_problem_description.AddProblemDescriptionFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ChooseProblemCategoryFragment
import hu.peltafen.onkormanyzatom.view.choose_problem_image.ChooseProblemImageFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.getProgressDialog
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showPhoneNumberDialog
import hu.peltafen.onkormanyzatom.view.dialog.showThankYouDialog
import hu.peltafen.onkormanyzatom.view.mark_problem.IdentifyProblemLocationFragment
import hu.peltafen.onkormanyzatom.view.mark_problem.MarkProblemLocationFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.PolicyDetailFragment
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

/**
 * Activity where the user can add a new problem.
 */
class AddProblemActivity : BaseActivity<ActivityAddProblemBinding>() {

    /**
     * The request code is compared in onActivityResult to pick out the result of the
     * location-settings resolution.
     */
    companion object {
        private const val LOCATION_REQUEST_CHECK_SETTINGS = 8759
        /**
         * Intent extra keys. The launching intent must carry both, because the lazy readers below
         * use !! and throw a NullPointerException when an extra is missing.
         */
        const val CATEGORIES = "problem_categories"
        const val LOCATION = "problem_location"
    }

    /**
     * Used as the default target height of closeCamera.
     */
    private var cameraHeight = -1
    /**
     * Set to true only when the open animation ends and to false only when the close animation
     * ends. onBackPressed uses it to close the camera instead of leaving the step.
     */
    private var isCameraOpen = false
    /**
     * Only setNextBtn writes this flag. The next button stays clickable either way; only its alpha
     * reflects the flag.
     */
    var isNextEnable = true

    /**
     * Read once, when the view model factory first runs.
     */
    private val categories: List<ProblemCategory> by lazy {
        intent.getParcelableArrayListExtra<ProblemCategory>(CATEGORIES)!!
    }

    private val startLocation: Location by lazy {
        intent.getParcelableExtra<Location>(LOCATION)!!
    }

    /**
     * The factory runs on first access, which happens in onWindowInsetChanged or onCreate. So both
     * intent extras must be present before either of them runs.
     */
    val viewModel: AddProblemViewModel by viewModels {
        AddProblemViewModel.Factory(categories, startLocation.getLatLng())
    }

    /**
     * Assigned only after the camera container's first layout. closeCamera and onResume check
     * isInitialized, but openCamera and onImageTaken assume it is already set.
     */
    internal lateinit var cameraFragment: AddProblemCameraFragment

    private val hasImage
        get() = viewModel.hasImage

    /**
     * The lambda's height is the layout-params height, not the measured one. With a bottom inset
     * of 48 px, 16dp equal to 40 px and a params height of 120, bottomMargin becomes 88 and
     * viewModel.bottomMargin becomes 88 + 120 + 40 = 248.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16()
        }
        binding.navigationContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = getDp16()
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + getDp16()
            viewModel.bottomMargin = bottomMargin + height + getDp16()
        }
    }

    override fun getLayoutResId() = R.layout.activity_add_problem
    override val fragmentContainerId get() = R.id.fragment_container

    /**
     * setupViews schedules the first step for after the navigation bar's layout, and
     * addCameraFragment likewise waits for layout. The city starts out holding the app name
     * string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeData()
        addCameraFragment()
        viewModel.city.set(getString(R.string.app_name))
    }

    /**
     * Fades the next button to 60% alpha when disabled and back to full when enabled.
     */
    fun setNextBtn(isEnable: Boolean) {
        isNextEnable = isEnable
        if (isEnable) binding.next.alpha = 1.0f
        else binding.next.alpha = .6f
    }

    /**
     * Opens the map step starting from the location passed in the intent. The last step uses it
     * when part of the address is missing.
     */
    fun addMarkLocationFragment() =
        replaceFragment(MarkProblemLocationFragment.newInstance(startLocation), "MarkProblemLocationFragment")

    /**
     * Waits for the container to be laid out, then collapses it to zero height so the camera stays
     * hidden until openCamera grows it.
     */
    private fun addCameraFragment() {
        binding.cameraContainer.doOnLayout {
            binding.cameraContainer.updateLayoutParams {
                height = 0
            }
            val transaction = supportFragmentManager.beginTransaction()
            cameraFragment = AddProblemCameraFragment.newInstance()
            transaction.replace(R.id.camera_container, cameraFragment)
            transaction.commit()
        }
    }

    private fun setupViews() {
        // The exit confirmation finishes the activity only on the NEGATIVE reaction, the button
        // labelled with the exit action.
        binding.back.setOnClickListener {
            hideKeyboard()
            showActionDialog(
                R.string.add_problem_exit_title,
                R.string.add_problem_exit_warning,
                R.string.add_problem_exit_continue_action,
                R.string.add_problem_exit_exit_action
            ) {
                if (it == DialogReaction.NEGATIVE) finish()
            }
        }
        binding.previous.updateCompoundDrawables(R.drawable.ic_arrow_left, 0, 0, 0)
        // From any step after the first, this goes back through onBackPressed. On the category
        // step nothing happens, and that step fades the button out.
        binding.previous.setOnClickListener {
            hideKeyboard()
            when (currentFragment) {
                is AddProblemDescriptionFragment,
                is ChooseProblemImageFragment,
                is MarkProblemLocationFragment,
                is IdentifyProblemLocationFragment
                -> onBackPressed()
            }
        }
        // Each step checks its own input. On failure it shows a toast or dialog, and the toast
        // cases also shake the fragment. On success it replaces the fragment with the next step.
        binding.next.setOnClickListener {
            hideKeyboard()
            when (currentFragment) {
                is ChooseProblemCategoryFragment -> {
                    if (viewModel.selectedCategory.value == null) {
                        Toast.makeText(this, R.string.add_problem_choose_category, Toast.LENGTH_SHORT).show()
                        shakeFragment()
                    } else {
                        replaceFragment(AddProblemDescriptionFragment.newInstance(), "AddProblemDescriptionFragment")
                    }
                }
                is AddProblemDescriptionFragment -> {
                    when {
                        viewModel.description().isNullOrEmpty() -> {
                            Toast.makeText(this, R.string.add_problem_description_empty, Toast.LENGTH_SHORT).show()
                            shakeFragment()
                        }
                        else -> {
                            replaceFragment(ChooseProblemImageFragment.newInstance(), "ChooseProblemImageFragment")
                        }
                    }
                }
                is ChooseProblemImageFragment -> {
                    // A missing image blocks the step with a dialog, without a shake.
                    if (!viewModel.hasImage) {
                        showMessageDialog(R.string.problem_report_image_needed)
                        return@setOnClickListener
                    }
                    replaceFragment(IdentifyProblemLocationFragment.newInstance(), "IdentifyProblemLocationFragment")
                }
                is IdentifyProblemLocationFragment -> {
                    // The policy check comes before the address checks. City, postcode and street
                    // are checked in that order, and the first empty one shows its toast and opens
                    // the map. For example, a city with no postcode gives the postcode toast and
                    // the map.
                    if (!viewModel.isEulaAccepted) {
                        showMessageDialog(R.string.problem_report_policy_not_accepted)
                        return@setOnClickListener
                    }
                    when {
                        viewModel.city().isNullOrEmpty() -> {
                            Toast.makeText(this, R.string.add_problem_city_empty, Toast.LENGTH_SHORT).show()
                            shakeFragment()
                            addMarkLocationFragment()
                        }
                        viewModel.zipCode().isNullOrEmpty() -> {
                            Toast.makeText(this, R.string.add_problem_postcode_empty, Toast.LENGTH_SHORT).show()
                            shakeFragment()
                            addMarkLocationFragment()
                        }
                        viewModel.street().isNullOrEmpty() -> {
                            Toast.makeText(this, R.string.add_problem_street_empty, Toast.LENGTH_SHORT).show()
                            shakeFragment()
                            addMarkLocationFragment()
                        }
                        else -> {
                            reportProblem()
                        }
                    }
                }
                is MarkProblemLocationFragment -> onBackPressed()
            }
        }
        // The false argument limits the callback to fragments directly in this manager, not their
        // child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback, false)
        // Pads the fragment container by the bar's full height plus its margins so content stays
        // visible above it. The first step is added only after that measurement exists.
        binding.navigationContainer.doOnLayout {
            binding.fragmentContainer.setPadding(
                binding.fragmentContainer.paddingLeft,
                binding.fragmentContainer.paddingTop,
                binding.fragmentContainer.paddingRight,
                it.height + (it.marginTop + it.marginBottom)
            )
            replaceFragment(ChooseProblemCategoryFragment.newInstance(), "ChooseProblemCategoryFragment", false)
        }
    }

    /**
     * Grows the camera container from its current height to the full root height over 300 ms. The
     * navigation buttons hide and isCameraOpen becomes true only when the animation ends.
     */
    fun openCamera() {
        hideSystemUI()
        ValueAnimator.ofInt(binding.cameraContainer.height, binding.root.height).apply {
            duration = 300L
            doOnStart {
                cameraFragment.onFragmentOpenStarted()
            }
            doOnEnd {
                binding.next.visibility = View.GONE
                binding.previous.visibility = View.GONE
                isCameraOpen = true
                cameraFragment.onFragmentOpenEnded()
            }
            addUpdateListener {
                binding.cameraContainer.updateLayoutParams {
                    height = it.animatedValue as Int
                }
            }
        }.start()
    }

    /**
     * Returns before the camera fragment exists. The buttons reappear at the start of the
     * animation. After the animation reaches h, the container collapses to zero no matter what h
     * was.
     */
    fun closeCamera(h: Int = cameraHeight) {
        if (!this::cameraFragment.isInitialized) return
        showSystemUI()
        window?.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        ValueAnimator.ofInt(binding.cameraContainer.height, h).apply {
            duration = 300L
            doOnStart {
                binding.next.visibility = View.VISIBLE
                binding.previous.visibility = View.VISIBLE
                cameraFragment.onFragmentCloseStarted()
            }
            doOnEnd {
                isCameraOpen = false
                cameraFragment.onFragmentCloseEnded()
                binding.cameraContainer.updateLayoutParams {
                    height = 0
                }
            }
            addUpdateListener {
                binding.cameraContainer.updateLayoutParams {
                    height = it.animatedValue as Int
                }
            }
        }.start()
    }

    /**
     * The first selected category shows the navigation bar, with a fade only when the premium flag
     * is true. removeObservers then drops every observer this owner has on selectedCategory, so
     * the block runs once.
     */
    private fun observeData() {
        viewModel.selectedCategory.observe(this, {
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
                binding.navigationContainer.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            } else {
                binding.navigationContainer.alpha = 1f
            }
            viewModel.selectedCategory.removeObservers(this)
        })
        // Locale.ENGLISH forces a dot as the decimal separator and %.6f pads to six places, so
        // 47.4979 shows as "47.497900".
        viewModel.markedCoordinates.observe(this, {
            binding.latitude.text = String.format(Locale.ENGLISH, "%.6f", it.latitude)
            binding.longitude.text = String.format(Locale.ENGLISH, "%.6f", it.longitude)
        })
    }

    /**
     * Updates the GPS signal strength indicator.
     * @param accuracy the accuracy of the received location in meters.
     */
    internal fun setSignalData(accuracy: Float) {
        // The ranges share 25.0, and when takes the first branch that matches, so exactly 25 shows
        // high and exactly 50 shows medium. A value of 37.2 shows medium, and anything above 50 or
        // below 0 shows low.
        when (accuracy) {
            in 0.0f..25.0f -> binding.signalStrength.setImageResource(R.drawable.ic_gps_high)
            in 25.0f..50.0f -> binding.signalStrength.setImageResource(R.drawable.ic_gps_medium)
            else -> binding.signalStrength.setImageResource(R.drawable.ic_gps_low)
        }
    }

    /**
     * A failed settings resolution sets the flag before this runs. The camera is then stopped, the
     * settings dialog is shown and the flag is cleared, so the next resume checks the settings
     * again. Otherwise the settings check and the location updates start.
     */
    override fun onResume() {
        super.onResume()
        if (shouldOpenLocationSettings) {
            if (this::cameraFragment.isInitialized) cameraFragment.stopCamera()
            openLocationSettings()
            shouldOpenLocationSettings = false
        } else {
            startLocationService()
        }
    }

    /**
     * Pairs with onResume so the signal callback never fires while paused.
     */
    override fun onPause() {
        locationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    /**
     * Sets the step counter, the button labels and icons, and the fragment padding for each step
     * as it comes to the top.
     */
    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        when (fragment) {
            is ChooseProblemCategoryFragment -> {
                binding.counter.text = "1/4"
                animateAlphaTo(binding.previous, 0f, false)
                binding.next.setText(R.string.add_problem_next)
                binding.next.updateCompoundDrawables(0, 0, R.drawable.ic_arrow_right, 0)
            }
            is AddProblemDescriptionFragment -> {
                binding.counter.text = "2/4"
                setFragmentToFull(false)
                setNextBtn(true)
                animateAlphaTo(binding.previous, 1f, false)
                binding.next.setText(R.string.add_problem_next)
                binding.next.updateCompoundDrawables(0, 0, R.drawable.ic_arrow_right, 0)
            }
            is ChooseProblemImageFragment -> {
                // The image step enables next only once an image exists, and leaves the previous
                // button's alpha as the description step set it.
                binding.counter.text = "3/4"
                setFragmentToFull(false)
                setNextBtn(viewModel.hasImage)
                binding.next.setText(R.string.add_problem_next)
                binding.next.updateCompoundDrawables(0, 0, R.drawable.ic_arrow_right, 0)
            }
            is IdentifyProblemLocationFragment -> {
                binding.counter.text = "4/4"
                setFragmentToFull(false)
                setNextBtn(viewModel.isEulaAccepted)
                binding.next.setText(R.string.add_problem_report_problem)
                binding.next.updateCompoundDrawables(0, 0, R.drawable.ic_check, 0)
                binding.back.visibility = View.VISIBLE
                binding.previous.visibility = View.VISIBLE
                binding.next.visibility = View.VISIBLE
            }
            is MarkProblemLocationFragment -> {
                binding.counter.text = "4/4"
                setFragmentToFull(true)
                setNextBtn(true)
                binding.next.setText(R.string.add_problem_next)
                binding.next.updateCompoundDrawables(0, 0, R.drawable.ic_arrow_right, 0)
                binding.previous.visibility = View.GONE
            }
            is PolicyDetailFragment -> {
                binding.back.visibility = View.GONE
                binding.next.visibility = View.GONE
            }
        }
    }

    /**
     * Using navigation container as padding for the fragment.
     */
    fun setFragmentToFull(toFull: Boolean) {
        ValueAnimator.ofObject(
            IntPairEvaluator(),
            binding.fragmentContainer.paddingTop to 0,
            binding.fragmentContainer.paddingBottom to (if (toFull) 0 else binding.navigationContainer.height + (binding.navigationContainer.marginTop + binding.navigationContainer.marginBottom))
        ).apply {
            duration = 300
            addUpdateListener {
                // ofObject yields Any, and the cast matches the Pair<Int, Int> start and end
                // values given above.
                @Suppress("UNCHECKED_CAST")
                it.animatedValue.let { it as Pair<Int, Int> }.let {
                    binding.fragmentContainer.setPadding(
                        binding.fragmentContainer.paddingLeft,
                        it.first,
                        binding.fragmentContainer.paddingRight,
                        it.second
                    )
                }
            }
        }.start()
    }

    /**
     * When full, the top padding goes to the system top inset, or 0 when there are no insets.
     * Otherwise it goes to the location container's height. The change animates over 300 ms only
     * when the premium flag is true, and is set at once otherwise.
     */
    private fun setFragmentDimensionsToFull(toFull: Boolean) {
        binding.navigationContainer.clearAnimation()
        // The elvis applies only inside the toFull branch. It reads as if toFull then (top inset
        // or 0) else the location container's height.
        val topMargin = if (toFull) insets?.getSystemTop() ?: 0 else binding.locationContainer.height
        val bottomMargin =
            if (toFull) 0 else binding.navigationContainer.height + (binding.navigationContainer.marginTop + binding.navigationContainer.marginBottom)
        if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
            ValueAnimator.ofObject(
                IntPairEvaluator(),
                binding.fragmentContainer.paddingTop to topMargin,
                binding.fragmentContainer.paddingBottom to bottomMargin
            ).apply {
                duration = 300L
                addUpdateListener {
                    @Suppress("UNCHECKED_CAST")
                    it.animatedValue.let { it as Pair<Int, Int> }.let {
                        binding.fragmentContainer.setPadding(
                            binding.fragmentContainer.paddingLeft,
                            it.first,
                            binding.fragmentContainer.paddingRight,
                            it.second
                        )
                    }
                }
            }.start()
        } else {
            binding.fragmentContainer.setPadding(
                binding.fragmentContainer.paddingLeft,
                topMargin,
                binding.fragmentContainer.paddingRight,
                bottomMargin
            )
        }
    }

    /**
     * An open camera is only closed. On the first step a confirmation replaces the pop, and
     * RESULT_CANCELED is set before finishing. Every other step is popped through super.
     */
    override fun onBackPressed() {
        if (isCameraOpen) {
            closeCamera()
        } else {
            when (currentFragment) {
                is ChooseProblemCategoryFragment -> {
                    showActionDialog(
                        R.string.add_problem_exit_title,
                        R.string.add_problem_exit_warning,
                        R.string.add_problem_exit_continue_action,
                        R.string.add_problem_exit_exit_action
                    ) {
                        if (it == DialogReaction.NEGATIVE) {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                    return
                }
                is IdentifyProblemLocationFragment -> Handler().postDelayed({
                    onNewFragmentOnTop(
                        currentFragment as BaseFragment<*>
                    )
                }, 100)
            }
            super.onBackPressed()
        }
    }

    /**
     * With no image, the dialog offers to start one by clicking the camera container, and nothing
     * is sent. Otherwise the UI is locked and the report is sent.
     */
    private fun reportProblem() {
        if (!hasImage) {
            showActionDialog(
                null,
                R.string.add_problem_image_empty,
                R.string.ok,
                R.string.cancel
            ) { reaction ->
                if (reaction == DialogReaction.POSITIVE) {
                    binding.cameraContainer.performClick()
                }
            }
            return
        }
        // The progress UI and disabled buttons stay in place until onProblemReportResponse restores
        // them.
        progressDialog = getProgressDialog(getString(R.string.add_problem_send_progress))
        progressDialog?.show()
        binding.progress.visibility = View.VISIBLE
        binding.navigationContainer.alpha = 0.4f
        binding.next.isEnabled = false
        binding.previous.isEnabled = false
        // If no phone number is stored and the preference still allows it, the number is asked for
        // first. The report is sent from the dialog callback whether or not a number came back.
        val phoneNumber = UserDBHelper.phoneNumber
        if (phoneNumber.isNullOrEmpty() && NotificationPreferences.shouldShowPhoneNumberDialog(this)) {
            showPhoneNumberDialog {
                if (it != null) viewModel.addPhoneNumber(it)
                viewModel.reportProblemAtAddress(Geocoder(this), ::onProblemReportResponse)
            }
        } else {
            viewModel.reportProblemAtAddress(Geocoder(this), ::onProblemReportResponse)
        }
    }

    /**
     * launchWhenResumed holds the UI work until the activity is resumed, so a reply that arrives
     * while paused is applied on return. Non-IO errors go to Crashlytics. IOException and
     * HttpException both show the connection message, and RpcException shows its own message.
     */
    internal fun onProblemReportResponse(result: Result<Any?>) {
        lifecycleScope.launchWhenResumed {
            progressDialog?.dismiss()
            binding.progress.visibility = View.GONE
            binding.navigationContainer.alpha = 1.0f
            binding.next.isEnabled = true
            binding.previous.isEnabled = true
            with(this@AddProblemActivity) {
                result.exceptionOrNull()?.let {
                    if (it !is IOException) FirebaseCrashlytics.getInstance().recordException(it)
                    when (it) {
                        is EncodingException -> showMessageDialog(R.string.add_problem_report_error)
                        is IOException, is HttpException -> showMessageDialog(R.string.error_no_connection)
                        is RpcException -> showMessageDialog(it.message)
                        else -> showMessageDialog(R.string.add_problem_report_error)
                    }
                }
                // On success the result is RESULT_OK, and the activity finishes once the thank-you
                // dialog calls back.
                if (result.isSuccess) {
                    setResult(Activity.RESULT_OK)
                    showThankYouDialog { finish() }
                }
            }
        }
    }

    /**
     * Matches onProblemReportResponse but takes Result<Boolean>. A success holding false still
     * sets RESULT_OK and finishes.
     */
    private fun onReportResponse(result: Result<Boolean>) {
        lifecycleScope.launchWhenResumed {
            progressDialog?.dismiss()
            binding.progress.visibility = View.GONE
            binding.navigationContainer.alpha = 1.0f
            binding.next.isEnabled = true
            binding.previous.isEnabled = true
            with(this@AddProblemActivity) {
                result.exceptionOrNull()?.let {
                    if (it !is IOException) FirebaseCrashlytics.getInstance().recordException(it)
                    when (it) {
                        is EncodingException -> showMessageDialog(R.string.add_problem_report_error)
                        is IOException, is HttpException -> showMessageDialog(R.string.error_no_connection)
                        is RpcException -> showMessageDialog(it.message)
                        else -> showMessageDialog(R.string.add_problem_report_error)
                    }
                }
                result.onSuccess {
                    setResult(Activity.RESULT_OK)
                    showThankYouDialog { finish() }
                }
            }
        }
    }

    /**
     * Sets the container's absolute x through ±10 px and back to 0 over 300 ms, so it expects the
     * container's resting x to be 0.
     */
    private fun shakeFragment() {
        ValueAnimator.ofFloat(0f, -10f, 0f, 10f, 0f, -10f, 0f).apply {
            duration = 300L
            addUpdateListener {
                binding.fragmentContainer.x = it.animatedValue as Float
            }
        }.start()
    }

    // region Camera
    fun onImageTaken() {
        // Adds the file only when the camera fragment has one. The UI work is posted with
        // runOnUiThread so this can be called from another thread.
        cameraFragment.imageFile?.let { viewModel.addImage(it) }
        runOnUiThread {
            setNextBtn(viewModel.hasImage)
            closeCamera()
        }
    }
    // endregion

    // region Location
    private val locationRequest: LocationRequest? by lazy {
        LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
    /**
     * Set in onActivityResult and read and cleared in onResume.
     */
    var shouldOpenLocationSettings: Boolean = false
    /**
     * Kept so the response handlers can dismiss the progress dialog that reportProblem showed.
     */
    private var progressDialog: Dialog? = null

    private val locationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Only the accuracy of the latest location is used, to update the signal icon. The location
     * itself is not stored.
     */
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { setSignalData(it.accuracy) }
            }
        }
    }

    /**
     * If the settings fit, updates start. A resolvable failure opens the system resolution dialog
     * with the request code. If that dialog cannot start, or the failure cannot be resolved, the
     * app's own settings dialog is shown instead.
     */
    private fun startLocationService() {
        locationRequest?.let { request ->
            val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
            val client = LocationServices.getSettingsClient(this)
            client.checkLocationSettings(builder.build())
                .addOnSuccessListener(this) {
                    startLocationUpdates()
                }
                .addOnFailureListener(this) { exception: Exception ->
                    if (exception is ResolvableApiException) {
                        kotlin.runCatching {
                            exception.startResolutionForResult(this, LOCATION_REQUEST_CHECK_SETTINGS)
                        }.onFailure {
                            openLocationSettings()
                        }
                    } else {
                        openLocationSettings()
                    }
                }
        }
    }

    /**
     * Updates arrive on the main looper, so the callback can touch views directly.
     */
    private fun startLocationUpdates() {
        locationRequest?.let {
            locationClient.requestLocationUpdates(
                it,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Positive opens the system location settings, and runCatching swallows a failure to start
     * that screen. Negative finishes the activity, and any other reaction does nothing.
     */
    private fun openLocationSettings() {
        showActionDialog(
            null,
            R.string.app_problem_location_permission_rationale,
            R.string.app_problem_location_permission_rationale_positive,
            R.string.app_problem_location_permission_rationale_negative
        ) {
            when (it) {
                DialogReaction.POSITIVE -> kotlin.runCatching {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                DialogReaction.NEGATIVE -> finish()
                else -> Unit
            }
        }
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK for the settings request sets the flag. The onResume
        // that follows the return then shows the settings dialog.
        if (requestCode == LOCATION_REQUEST_CHECK_SETTINGS) {
            shouldOpenLocationSettings = resultCode != Activity.RESULT_OK
        }
    }

    override fun onDestroy() {
        // Deletes the images from this screen when it is not being recreated, whatever happened to the report.
        if (!isChangingConfigurations) problemImageDirectory(this).deleteRecursively()
        super.onDestroy()
    }
}

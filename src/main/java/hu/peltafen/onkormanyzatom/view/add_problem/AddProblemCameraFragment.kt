/*
 * Shows a CameraX preview inside a card, captures a photo into a new problem image file, and then
 * shows the decoded photo in place of the preview. CameraXHandler runs the capture with this
 * fragment as its save callback. onImageSaved decodes the file and tells the activity, while
 * onError rolls back to the earlier file. The public open and close callbacks and the offset
 * method start and stop the camera and cross-fade the capture button, the photo and the
 * open-camera view. startCamera only acts once the view is resumed and camera permission is
 * granted; otherwise it runs a rationale, request or settings flow.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle

import com.google.firebase.crashlytics.FirebaseCrashlytics

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemCameraBinding
import hu.peltafen.onkormanyzatom.util.CameraXHandler
import hu.peltafen.onkormanyzatom.util.createNewProblemImage
import hu.peltafen.onkormanyzatom.util.decodeBitmapFile
import hu.peltafen.onkormanyzatom.util.findViewById
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.viewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

import java.io.File
import java.io.FileOutputStream

class AddProblemCameraFragment : BaseFragment<FragmentAddProblemCameraBinding>(), ImageCapture.OnImageSavedCallback {

    companion object {

        const val TAG = "AddProblemCameraFragment"

        fun newInstance() = AddProblemCameraFragment()

    }

    private val cameraHandler by lazy {
        CameraXHandler(this)
    }

    /**
     * Set before the capture finishes, so it can name a file that is not written yet; hasImage
     * checks that the file exists rather than that it is non-null.
     */
    var imageFile: File? = null
    private var imageCapture: ImageCapture? = null
    var cameraRunning = false
    /**
     * Becomes true once the permission prompt has returned at least once; without it, "never
     * asked" and "permanently denied" look the same when no rationale is due.
     */
    private var cameraPermissionRequested = false
    /**
     * Kept only so onError can restore the last good photo.
     */
    private var previousImageFile: File? = null

    val hasImage: Boolean
        get() = imageFile?.exists() == true

    private val openCamera: View?
        get() = view?.findViewById(R.id.open_camera)

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        val takePhoto = binding.takePhoto
        val params = takePhoto.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            // Keeps the button above the navigation bar, for example 168 px from dp_64 plus a 126
            // px inset gives a 294 px margin.
            it.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_64) + insets.getSystemBottom()
            takePhoto.layoutParams = it
        }
    }

    override fun getLayoutResId() = R.layout.fragment_add_problem_camera

    /**
     * Zero for the pilisvorosvar flavor, so the radius computed in onFragmentOpenedOffset stays
     * zero there; lazy because requireContext needs an attached fragment.
     */
    private val dp32 by lazy {
        if (BuildConfig.FLAVOR == "pilisvorosvar") {
            0
        } else {
            requireContext().resources.getDimensionPixelSize(R.dimen.dp32)
        }
    }

    /**
     * The permission result itself is ignored, because startCamera checks the permission again;
     * launchWhenResumed is needed since startCamera does nothing before RESUMED.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            cameraPermissionRequested = true
            viewLifecycleScope.launchWhenResumed {
                startCamera()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        (binding.findViewById(R.id.root) as CardView?)?.apply {
            // Uses the dp32 dimension directly, so the pilisvorosvar zero from the dp32 property
            // does not apply to this first radius.
            radius = this@AddProblemCameraFragment.resources.getDimensionPixelSize(R.dimen.dp32).toFloat()
        }

        binding.takePhoto.setOnClickListener {
            takePhoto()
        }

        // The unchecked cast means the host activity must be an AddProblemActivity.
        binding.close.setOnClickListener {
            (activity as AddProblemActivity).closeCamera()
        }

        // Runs the activity's closeCamera once while the views are being set up.
        binding.close.performClick() // emulate click on start
    }

    private fun takePhoto() {
        // Returns silently if the camera has not started yet or if no image file could be created.
        val imageCapture = imageCapture ?: return
        val selectedImageFile = createNewProblemImage(requireContext()) ?: return
        // The file fields are swapped before the capture so both callbacks see the new file, and
        // onError can swap it back.
        previousImageFile = this.imageFile
        this.imageFile = selectedImageFile
        cameraHandler.takePhoto(
            imageCapture,
            FileOutputStream(selectedImageFile),
            this
        )
    }

    fun startCamera() {
        // Prevents the preview from being bound twice while it is already running.
        if (cameraRunning) return
        // When not resumed nothing happens; the permission callback and onFragmentOpenStarted call
        // this again later.
        val hasResumed = viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (hasResumed) {
            val hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                // The handler calls this lambda to get the capture use case, and cameraRunning is
                // only set once it does so; images target 750 by 1000.
                cameraHandler.startCamera(binding.cameraPreview) {
                    cameraRunning = true
                    val resolution = Size(750, 1000)
                    imageCapture = ImageCapture.Builder().setTargetResolution(resolution).build()
                    imageCapture!!
                }
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showMessageDialog(
                    context = requireContext(),
                    message = R.string.problem_detail_camera_rationale,
                    action = {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                )
            } else if (cameraPermissionRequested) {
                // user denied permission for a second time
                showActionDialog(
                    context = requireContext(),
                    message = R.string.problem_detail_camera_rationale,
                    positiveButtonText = R.string.problem_detail_camera_positive,
                    negativeButtonText = R.string.add_problem_exit_exit_action
                ) { reaction ->
                    when (reaction) {
                        DialogReaction.POSITIVE -> {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                            startActivity(intent)
                        }
                        DialogReaction.NEGATIVE -> {
                            activity?.finish()
                        }
                        else -> {
                        }
                    }
                }
            } else {
                // This is the first request, or the prompt has not returned yet.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

        }
    }

    fun stopCamera() {
        // Cleared first so the next startCamera call binds the preview again.
        cameraRunning = false
        cameraHandler.stopCameraPreview()
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // Nothing to show if no target file was set; the activity is also not notified in that
        // case.
        if (imageFile == null) return

        binding.photo.apply {
            when {
                // Decoding needs the ImageView's real size; if layout is pending, the work waits
                // for the next layout change, and the listener removes itself so it runs only
                // once. Either way, the activity's onImageTaken is called right away.
                ViewCompat.isLaidOut(this) && !isLayoutRequested -> {
                    val bitmap = decodeBitmapFile(imageFile!!, width, height)
                    setImageBitmap(bitmap)
                    stopCamera()
                    visibility = View.VISIBLE
                    openCamera?.remove()
                }
                else -> {
                    val listener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            view.removeOnLayoutChangeListener(this)
                            val bitmap = decodeBitmapFile(imageFile!!, view.width, view.height)
                            (view as ImageView).setImageBitmap(bitmap)
                            stopCamera()
                            view.visibility = View.VISIBLE
                            openCamera?.remove()
                        }
                    }

                    addOnLayoutChangeListener(listener)
                }
            }
        }

        (activity as? AddProblemActivity)?.onImageTaken()
    }

    override fun onError(exception: ImageCaptureException) {
        // hasImage then reflects the previous photo again; the failure is logged in debug builds
        // and sent to Crashlytics otherwise.
        imageFile = previousImageFile
        if (BuildConfig.DEBUG) Log.e("Add problem image", "Error taking image", exception)
        else FirebaseCrashlytics.getInstance().recordException(exception)
    }

    fun onFragmentOpenStarted() {
        binding.takePhoto.visibility = View.VISIBLE
        startCamera()
    }

    fun onFragmentOpenEnded() {
        // Hides both views that could cover the live preview.
        openCamera?.visibility = View.GONE
        binding.photo.visibility = View.GONE
    }

    fun onFragmentCloseStarted() {
        // The photo is shown only if a file was really written, so it can fade in as the preview
        // closes.
        if (hasImage) {
            binding.photo.visibility = View.VISIBLE
        }
    }

    fun onFragmentCloseEnded() {
        binding.takePhoto.visibility = View.GONE
        stopCamera()
    }

    /**
     * For example, offset 0.25 with dp32 at 64 px gives a radius of 48 px, a button alpha of 0.25
     * and a photo alpha of 0.75; the kornye flavor leaves the radius unchanged.
     */
    fun onFragmentOpenedOffset(offset: Float) {
        if (BuildConfig.FLAVOR != "kornye") {
            binding.root.radius = (1 - offset) * dp32
        }

        binding.takePhoto.alpha = offset
        if (hasImage) {
            binding.photo.alpha = (1 - offset)
        }
        openCamera?.alpha = (1 - offset)
    }

    override fun onDestroyView() {
        // The preview is stopped before the binding's views go away.
        stopCamera()
        super.onDestroyView()
    }

}

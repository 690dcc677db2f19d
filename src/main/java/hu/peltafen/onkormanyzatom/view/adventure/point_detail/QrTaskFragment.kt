/*
 * Shows a QR task and scans the camera preview for a code that matches the task's resource.
 * onResume calls requestCamera, which either starts scanning or walks the camera-permission flow:
 * a rationale dialog, a dialog offering the app settings screen, or a fresh system request. A
 * permission result is handled once, either by the next onResume or by a block deferred until the
 * fragment is resumed, and the shared permissionResultPending flag chooses which one. A matching
 * code marks the task completed and reports to the host, which must be an AdventureDetailActivity
 * because of the casts.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.google.mlkit.vision.barcode.Barcode

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureQrTaskBinding
import hu.peltafen.onkormanyzatom.util.ScannerHandler
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class QrTaskFragment : BaseFragment<FragmentAdventureQrTaskBinding>(), ScannerHandler.ScanningListener {

    companion object {
        const val TAG = "QrTaskFragment"
        const val ADVENTURE_POINT_ID = "adventure_point_id"
        const val ADVENTURE_ID = "adventure_id"
        /**
         * Key for the Parcelable task, which is set only by newInstance(task).
         */
        const val TASK = "task"

        fun newInstance(): QrTaskFragment = QrTaskFragment()

        fun newInstance(adventureId: Long, pointId: Long): QrTaskFragment =
            QrTaskFragment().apply {
                arguments = bundleOf(ADVENTURE_ID to adventureId, ADVENTURE_POINT_ID to pointId)
            }

        fun newInstance(task: Task): QrTaskFragment = QrTaskFragment().apply {
            arguments = bundleOf(TASK to task)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_adventure_qr_task

    /**
     * Requires the TASK argument; with no arguments, or without this key, the first read throws.
     */
    val task: Task by lazy { requireArguments().getParcelable(TASK)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.task = task
        binding.completed = task.completed
        // An already completed task is reported to the host as a success straight away, before any
        // scan starts.
        if (task.completed) {
            (activity as AdventureDetailActivity).onQRResult(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This resume handles any pending permission result, so the deferred handler skips it.
        permissionResultPending = false
        // Runs on every resume, so a permission granted on the settings screen starts scanning
        // once the user returns.
        requestCamera()
    }

    private val scannerHandler by lazy {
        ScannerHandler(this, this)
    }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            cameraPermissionRequested = true
            permissionResultPending = true

            // The result can arrive before the fragment is resumed; waiting keeps dialogs and the
            // camera for a visible screen, unless onResume has already handled it.
            lifecycleScope.launchWhenResumed {
                if (!permissionResultPending) return@launchWhenResumed
                permissionResultPending = false
                // After a denial, requestCamera decides again whether to show the rationale, the
                // settings dialog or a new request.
                if (granted) startScanning()
                else requestCamera()
            }

        }

    private var cameraPermissionRequested = false

    private var permissionResultPending = false

    var scanRunning = false

    internal fun requestCamera() {

        // Prevents a second scan from starting while one is running; scanRunning returns to false
        // only through onScanningStopped.
        if (scanRunning) return

        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                startScanning()
            }
            // True when the user has denied the permission before but can still be asked, so the
            // dialog callback launches the request again.
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) -> {
                showMessageDialog(requireContext(), null, R.string.explorer_camera_rationale) {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            cameraPermissionRequested -> {
                // Permission was denied permanently: offer the app settings screen or leave
                showActionDialog(
                    requireContext(),
                    null,
                    R.string.explorer_camera_rationale,
                    R.string.problem_detail_camera_positive,
                    R.string.add_problem_exit_exit_action
                ) {
                    when (it) {
                        DialogReaction.POSITIVE -> {
                            // Opens this app's details page in system settings, using a package:
                            // URI built from the activity's package name.
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireActivity().packageName, null)
                            ).also { startActivity(it) }
                        }
                        DialogReaction.NEGATIVE -> onBackPressed()
                        else -> Unit
                    }
                }

            }
            else -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

    }
    internal fun startScanning() {
    scannerHandler.startScanning(
        binding.cameraPreview,
        Barcode.FORMAT_QR_CODE
    )
    // This is set before the completed check, so even a completed task passes through a short
    // start-and-stop.
    scanRunning = true
        if(task.completed) {
            stopScanning()
        }
}

    private fun stopScanning() {
        scannerHandler.stopScanning()
    }

    override fun onDestroy() {
        stopScanning()
        super .onDestroy()
    }

    override fun onBarcodeFound(barcodes: List<Barcode>): Boolean {
        // Null raw values become empty strings, and the method returns true for every batch,
        // whether or not a code matched.
        return barcodes.map { it.rawValue ?: "" }.toTypedArray().onQRResult().let { true }
    }

    override fun onScanningStopped() {
        scanRunning = false
    }

    private fun Array<String>.onQRResult() {
        // Case-insensitive substring match: a raw value of "ABC-Point7-XYZ" matches the resource
        // "point7"; a null resource throws. A match does not stop scanning here.
        if(any { it.contains(task.resource!!, true) }) {
            task.notifyCompleted()
            binding.task = task
            // The completed flag is set to true directly instead of being read back from task
            // after notifyCompleted.
            binding.completed = true
            (activity as AdventureDetailActivity).onQRResult(true)
        } else {
            (activity as AdventureDetailActivity).onQRResult(false)
        }

    }
}

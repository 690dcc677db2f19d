/*
 * Asks for the camera permission, runs a QR-code scanner over the camera preview and returns the
 * raw values of the found codes to the caller as the activity result. onResume and the permission
 * launcher both lead into requestCamera, which starts scanning when the permission is held, shows
 * a rationale, or offers the app settings after a denial with no rationale. The flags scanRunning,
 * cameraPermissionRequested and permissionResultPending are shared by these paths so that a resume
 * and a late permission callback do not both act. ScannerHandler reports back through
 * onBarcodeFound and onScanningStopped, and scanning is stopped in onDestroy.
 */
package hu.peltafen.onkormanyzatom.view.qr_scanning

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.Barcode
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityClubCardQrScanningBinding
import hu.peltafen.onkormanyzatom.util.ScannerHandler
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class ClubCardQRScanningActivity :
    BaseActivity<ActivityClubCardQrScanningBinding>(),
    ScannerHandler.ScanningListener {
    companion object {
        const val SCANNING_RESULT = "scanning_result"
        const val TITLE = "extra_title"
        const val MESSAGE = "extra_message"
    }

    private val scannerHandler: ScannerHandler by lazy { ScannerHandler(this, this) }

    override fun getLayoutResId() = R.layout.activity_club_card_qr_scanning

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Pushes the title below the status bar by the system top inset.
        findViewById<TextView>(R.id.title)?.updatePadding(top = insets.getSystemTop())
        // Only adjust the margin when the back button's layout params support margins
        (binding.back.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = insets.getSystemTop() + getDp16()
            binding.back.layoutParams = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // This resume handles any pending permission result, so the deferred handler skips it.
        permissionResultPending = false
        // Runs on every resume, including a return from the app settings, so a permission granted
        // there starts scanning; scanRunning stops a second start while a scan is active.
        requestCamera()
    }


    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        cameraPermissionRequested = true
        permissionResultPending = true
        // The permission result can arrive before the activity is resumed, so scanning or the next
        // prompt is deferred until it is, unless onResume has already handled it.
        lifecycleScope.launchWhenResumed {
            if (!permissionResultPending) return@launchWhenResumed
            permissionResultPending = false
            if (isGranted) {
                startScanning()
            } else {
                // After a denial this shows the rationale dialog if the system asks for one, or
                // else the settings dialog, since cameraPermissionRequested is now true.
                requestCamera()
            }
        }
    }

    /**
     * Set only by startScanning and cleared only by onScanningStopped.
     */
    var scanRunning = false

    private var cameraPermissionRequested = false

    /**
     * Set by the launcher callback and cleared by onResume or by the deferred block, whichever
     * runs first.
     */
    private var permissionResultPending = false

    fun requestCamera() {
        if (scanRunning) return
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startScanning()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            showMessageDialog(this, message = R.string.explorer_camera_rationale) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else if (cameraPermissionRequested) {
            showActionDialog(
                this,
                null, R.string.explorer_camera_rationale,
                R.string.problem_detail_camera_positive,
                R.string.add_problem_exit_exit_action
            ) { reaction ->
                when (reaction) {
                    DialogReaction.POSITIVE -> {
                        // Permission was denied permanently, send the user to the app settings
                        val intent = Intent(
                            ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                        startActivity(intent)
                    }
                    // Declining leaves the screen without a result.
                    DialogReaction.NEGATIVE -> onBackPressed()
                    else -> {
                    }
                }
            }
        } else {
            // First visit with no rationale pending: show the system permission prompt.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun startScanning() {
        scannerHandler.startScanning(binding.cameraPreview, Barcode.FORMAT_QR_CODE)
        scanRunning = true
    }

    private fun stopScanning() {
        scannerHandler.stopScanning()
    }

    override fun onBarcodeFound(barcodes: List<Barcode>): Boolean {
        val intent = Intent()
        // The extra holds one raw value per barcode, in list order; rawValue may be null for some
        // codes.
        setResult(Activity.RESULT_OK, intent.putExtra(SCANNING_RESULT, barcodes.map { it.rawValue }.toTypedArray()))
        finish()
        return true
    }

    override fun onScanningStopped() {
        // Clearing the flag lets the next requestCamera call start a new scan.
        scanRunning = false
    }

    override fun onDestroy() {
        // Stops the scanner before the base class tears the activity down.
        stopScanning()
        super.onDestroy()
    }
}

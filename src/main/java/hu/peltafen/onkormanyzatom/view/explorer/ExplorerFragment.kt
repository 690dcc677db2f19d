/*
 * Runs a QR scanner on the camera preview and opens a detail screen for whatever code it reads.
 * Each resume hides the progress indicator and calls requestCamera, which either starts the
 * scanner or walks the user through the camera permission. Only the first decoded value is used: a
 * value that parses as a Long fetches a city card, and any other text fetches a trail. Both
 * fetches fade the progress indicator in and out around the call. scanRunning is shared by the
 * start, stop and scanner-stopped paths so that repeated resumes do not start the scanner twice.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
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
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.barcode.Barcode
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.ScannerHandler
import hu.peltafen.onkormanyzatom.util.viewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.explorer_detail.ExplorerDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.smart_map_detail.SmartMapDetailActivity
import hu.peltafen.onkormanyzatom.databinding.FragmentExplorerBinding

class ExplorerFragment : BaseFragment<FragmentExplorerBinding>(), ScannerHandler.ScanningListener {

    companion object {
        const val TAG = "ExplorerFragment"

        fun newInstance(): ExplorerFragment {
            return ExplorerFragment()
        }
    }

    private val viewModel: ExplorerViewModel by viewModels()

    private var cameraPermissionRequested = false
    /**
     * After the user answers the permission prompt, this marks the permission as asked. It then
     * waits until the fragment is resumed before touching the camera, and retries requestCamera
     * only if the permission was granted.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            cameraPermissionRequested = true
            viewLifecycleScope.launchWhenResumed {
                if (it) {
                    requestCamera()
                }
            }
        }

    private val scannerHandler: ScannerHandler by lazy { ScannerHandler(this, this) }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_explorer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true result starts the pulsing of readImage when the view is created.
        if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) {
            startImageAnimation()
        }
    }

    /**
     * Pulses readImage's alpha from 1 down to 0.5 and back, one second each way, with no end.
     * showProgress(false) also calls this once its fade-out ends.
     */
    private fun startImageAnimation() {
        ValueAnimator.ofFloat(1f, 0.5f)
            .apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener { binding.readImage.alpha = it.animatedValue as Float }
            }
            .start()
    }

    override fun onResume() {
        super.onResume()

        // Fades the progress indicator out, which also restarts the image pulse when the fade
        // ends.
        showProgress(false)

        requestCamera()
    }

    override fun onPause() {
        binding.readImage.clearAnimation()

        super.onPause()
    }

    /**
     * The order of checks matters. A granted permission starts scanning. Otherwise the rationale
     * dialog appears if the system asks for one. If the permission was already requested without
     * that flag, a dialog offers the app's settings page. Only on the first try is the system
     * prompt launched directly. Declining either dialog leaves the screen through onBackPressed.
     */
    private fun requestCamera() {
        if (scanRunning)
            return

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // A szükséges engedélyek megvannak
            startScanning()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                requireContext().showActionDialog(
                    null,
                    R.string.explorer_camera_rationale,
                    R.string.explorer_camera_positive,
                    R.string.ar_camera_permission_negative
                ) {
                    when (it) {
                        DialogReaction.POSITIVE -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        DialogReaction.NEGATIVE -> onBackPressed()
                        else -> {}
                    }
                }
            } else if (cameraPermissionRequested) {
                // Az engedélyt már kértük, ezért az alkalmazás rendszerbeállításaihoz küldjük a felhasználót
                requireContext().showActionDialog(
                    null,
                    R.string.explorer_camera_rationale,
                    R.string.explorer_camera_positive,
                    R.string.ar_camera_permission_negative) {
                    when (it) {
                        DialogReaction.POSITIVE -> startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                        DialogReaction.NEGATIVE -> onBackPressed()
                        else -> {}
                    }
                }
            } else {
                // Kérjük meg az engedélyeket
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Becomes true only after the scanner is started. stopScanning and onScanningStopped clear it,
     * so requestCamera can start the scanner again.
     */
    var scanRunning = false
    private fun startScanning() {
        scannerHandler.startScanning(binding.cameraPreview, Barcode.FORMAT_QR_CODE)
        scanRunning = true
    }

    private fun stopScanning() {
        scanRunning = false
        scannerHandler.stopScanning()
    }

    /**
     * Takes the first barcode that has a raw value. For example, "42" goes to onCityCardRead(42),
     * while "A7" or "4.2" goes to onTrailRead. The method returns true when a value was
     * dispatched, and false when no barcode carried a raw value.
     */
    override fun onBarcodeFound(barcodes: List<Barcode>): Boolean {
        val barcode = barcodes.firstOrNull { it.rawValue?.toString() != null }?.rawValue?.toString()

        return barcode?.let {
            // A number is a place's id (its city card), anything else a station of the trail.
            it.toLongOrNull()?.let(::onCityCardRead) ?: onTrailRead(it)
            return@let true
        } ?: false
    }

    /**
     * This is the scanner's own stop notice, so the next requestCamera is not blocked by the
     * guard.
     */
    override fun onScanningStopped() {
        scanRunning = false
    }

    /**
     * The fetch result arrives as a Result. A failure is passed to resolveNetworkError, and a
     * success opens SmartMapDetailActivity with the card under "city_card". After that the back
     * stack is cleared when the host is a MainActivity.
     */
    private fun onCityCardRead(id: Long) {
        showProgress(true)
        viewModel.fetchCityCard(id) { cityCard ->
            showProgress(false)

            cityCard.exceptionOrNull()?.let { throwable ->
                resolveNetworkError(throwable)
            }

            cityCard.onSuccess {
                startActivity(
                    Intent(requireContext(), SmartMapDetailActivity::class.java)
                        .putExtra("city_card", it)
                )
                (parentActivity as? MainActivity)?.clearBackStack()
            }
        }
    }

    /**
     * Works like onCityCardRead, but the scanned text is sent to fetchTrails. The result opens
     * ExplorerDetailActivity under "education_trail".
     */
    private fun onTrailRead(qr: String) {
        showProgress(true)
        viewModel.fetchTrails(qr) { trail ->
            showProgress(false)

            trail.exceptionOrNull()?.let { throwable ->
                resolveNetworkError(throwable)
            }

            trail.onSuccess {
                startActivity(
                    Intent(requireContext(), ExplorerDetailActivity::class.java)
                        .putExtra("education_trail", it)
                )
                (parentActivity as? MainActivity)?.clearBackStack()
            }
        }
    }

    /**
     * Cross-fades readImage and the progress indicator, with readImage alpha equal to 1 minus the
     * progress alpha. When showing, the value runs 0 to 1 and progress becomes visible as the
     * animation starts. When hiding, the value runs 1 to 0, then the end listener restarts the
     * image pulse and sets progress to GONE.
     */
    private fun showProgress(show: Boolean = true) {
        binding.progress.clearAnimation()
        binding.readImage.clearAnimation()

        ValueAnimator.ofFloat(if (show) 0f else 1f, if (show) 1f else 0f).apply {
            duration = 150

            if (show) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        binding.progress.visibility = View.VISIBLE
                    }
                })
            }

            addUpdateListener {
                val value = it.animatedValue as Float
                binding.readImage.alpha = 1 - value
                binding.progress.alpha = value
            }

            if (!show) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        if (!show)
                            startImageAnimation()

                        binding.progress.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }

            start()
        }
    }

    /**
     * Stops the scanner and resets scanRunning before the view goes away, so a recreated view
     * starts scanning again on its next resume.
     */
    override fun onDestroyView() {
        stopScanning()
        super.onDestroyView()
    }
}

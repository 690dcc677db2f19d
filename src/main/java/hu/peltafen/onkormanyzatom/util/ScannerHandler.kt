package hu.peltafen.onkormanyzatom.util

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Scans barcodes from the camera preview and reports them to the listener until it accepts them.
 * The camera is opened only when scanning starts, so the fragment's view must exist by then.
 */
class ScannerHandler private constructor(
    private val createCamera: () -> CameraXHandler,
    private val listener: ScanningListener
) {

    constructor(fragment: Fragment, listener: ScanningListener) : this({ CameraXHandler(fragment) }, listener)

    constructor(activity: AppCompatActivity, listener: ScanningListener) : this({ CameraXHandler(activity) }, listener)

    private var camera: CameraXHandler? = null
    private var scanner: BarcodeScanner? = null

    fun startScanning(previewView: PreviewView, format: Int, vararg moreFormats: Int) {
        scanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(format, *moreFormats).build()
        )
        camera = createCamera().also { handler ->
            handler.startCamera(previewView) { executor ->
                ImageAnalysis.Builder().build().also { it.setAnalyzer(executor, ::analyze) }
            }
        }
    }

    @ExperimentalGetImage
    private fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        val scanner = scanner
        if (image == null || scanner == null) {
            imageProxy.close()
            return
        }
        scanner.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes ->
                // Results of frames still in flight after stopping are dropped.
                if (camera != null && barcodes.isNotEmpty() && listener.onBarcodeFound(barcodes)) stopScanning()
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    fun stopScanning() {
        camera?.stopCameraPreview()
        camera = null
        scanner?.close()
        scanner = null
        listener.onScanningStopped()
    }

    interface ScanningListener {
        /**
         * Returns true when the barcodes are accepted, which stops scanning.
         */
        fun onBarcodeFound(barcodes: List<Barcode>): Boolean

        fun onScanningStopped()
    }
}

// Replacement for ML Kit barcode scanning (BarcodeScanning, BarcodeScannerOptions, BarcodeScanner;
// ML Kit is not served here): it hands the image on to the served ZXing core.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.io.Closeable

object BarcodeScanning {
    @JvmStatic
    fun getClient() = BarcodeScanner(BarcodeScannerOptions.Builder().build())

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}

class BarcodeScannerOptions private constructor(internal val formats: Set<Int>) {
    class Builder {
        private var formats = setOf(Barcode.FORMAT_ALL_FORMATS)

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = setOf(format) + moreFormats.toSet() }

        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(options: BarcodeScannerOptions) : Closeable {

    private val hints: Map<DecodeHintType, Any> = HashMap<DecodeHintType, Any>().apply {
        put(DecodeHintType.TRY_HARDER, true)
        if (Barcode.FORMAT_ALL_FORMATS !in options.formats) {
            put(DecodeHintType.POSSIBLE_FORMATS, options.formats.mapNotNull { FORMATS[it] })
        }
    }

    /** Finding no barcode is a success with an empty list. */
    fun process(image: InputImage): Task<List<Barcode>> {
        // This stub ignores the image's rotationDegrees, while ML Kit turns the image upright
        // before scanning.
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // The returned task is already complete, while ML Kit's scanner runs the scan off the
        // calling thread.
        return try {
            val results = GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(binaryBitmap, hints)
            Tasks.forResult(results.map { result ->
                Barcode(result.text, FORMATS.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: Barcode.FORMAT_UNKNOWN)
            })
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /**
     * This is empty here, while ML Kit's close releases the scanner's detector.
     */
    override fun close() {}

    private companion object {
        val FORMATS = mapOf(
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
            Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
            Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
            Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E,
            Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC
        )
    }
}

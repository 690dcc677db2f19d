// Stand-in for CameraX's ImageCapture and ImageCaptureException (CameraX is not served here): a
// capture writes the bytes of the image file that "camera.image" names to the output stream.
package androidx.camera.core

import android.net.Uri
import android.util.Size
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.Executor

class ImageCapture private constructor(val targetResolution: Size?) : UseCase() {

    /** The stream is written and flushed, not closed. */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        executor.execute {
            val file = CameraImageSource.file()
            when {
                !isBound -> imageSavedCallback.onError(ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null))
                file == null -> imageSavedCallback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "No camera image", null))
                else -> try {
                    // Copies the file's bytes unchanged, so the saved image keeps the file's own
                    // format and size and targetResolution has no effect, unlike CameraX, which
                    // encodes a JPEG from the camera frame.
                    file.inputStream().use { it.copyTo(outputFileOptions.outputStream) }
                    outputFileOptions.outputStream.flush()
                    imageSavedCallback.onImageSaved(OutputFileResults(null))
                } catch (e: IOException) {
                    imageSavedCallback.onError(ImageCaptureException(ERROR_FILE_IO, "Failed to write the image", e))
                }
            }
        }
    }

    class Builder {
        private var targetResolution: Size? = null

        fun setTargetResolution(resolution: Size) = apply { targetResolution = resolution }

        fun build() = ImageCapture(targetResolution)
    }

    class OutputFileOptions private constructor(internal val outputStream: OutputStream) {
        class Builder(private val outputStream: OutputStream) {
            fun build() = OutputFileOptions(outputStream)
        }
    }

    class OutputFileResults internal constructor(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_CAPTURE_FAILED = 2
        const val ERROR_INVALID_CAMERA = 4
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

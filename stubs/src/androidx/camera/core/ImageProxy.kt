// Stand-in for CameraX's ImageProxy, ImageInfo and ExperimentalGetImage (CameraX is not served
// here): a frame of the stand-in camera wraps a bitmap; its media Image carries the same bitmap.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image

@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGetImage

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val imageInfo: ImageInfo

    @get:ExperimentalGetImage
    val image: Image?

    fun toBitmap(): Bitmap

    override fun close()
}

internal class BitmapImageProxy(private val bitmap: Bitmap, private val onClose: () -> Unit) : ImageProxy {
    private var closed = false

    override val width: Int
        get() = bitmap.width
    override val height: Int
        get() = bitmap.height
    override val imageInfo: ImageInfo = object : ImageInfo {
        override val rotationDegrees = 0
    }
    override val image: Image = BitmapImage(bitmap)

    override fun toBitmap() = bitmap

    override fun close() {
        if (closed) return
        closed = true
        onClose()
    }
}

/** A media Image whose content is a bitmap; the stand-in ML Kit reads the bitmap back. */
internal class BitmapImage(val bitmap: Bitmap) : Image() {
    override fun getFormat() = ImageFormat.FLEX_RGBA_8888
    override fun getWidth() = bitmap.width
    override fun getHeight() = bitmap.height
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = emptyArray()
    override fun close() {}
}

// Part of the CameraX stand-in (CameraX is not served here): the stand-in camera sees the image file
// that the system property "camera.image" names; without it the camera sees nothing.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

internal object CameraImageSource {
    const val PROPERTY = "camera.image"

    fun file(): File? = System.getProperty(PROPERTY)?.let(::File)?.takeIf { it.isFile }

    fun bitmap(): Bitmap? = file()?.let { BitmapFactory.decodeFile(it.path) }
}

// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is not served here): an
// image to scan, held as a bitmap; media images come from the stand-in camera and carry one.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.media.Image
import androidx.camera.core.BitmapImage

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {

    val width: Int
        get() = bitmap.width
    val height: Int
        get() = bitmap.height

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            require(image is BitmapImage) { "Only the stand-in camera's images can be read" }
            return InputImage(image.bitmap, rotationDegrees)
        }
    }
}

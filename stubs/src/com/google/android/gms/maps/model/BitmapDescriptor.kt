// Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory (Maps SDK is not served
// here): a descriptor simply holds the bitmap it was made from.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}

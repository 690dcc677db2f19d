// Stand-in for Google VR's com.google.vr.sdk.widgets.pano.VrPanoramaView (not served here): a
// view that shows the panorama bitmap it is given, flat and cropped to fill.
package com.google.vr.sdk.widgets.pano

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class VrPanoramaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    // The stand-in has none of these buttons.
    fun setInfoButtonEnabled(enabled: Boolean) {}

    fun setFullscreenButtonEnabled(enabled: Boolean) {}

    fun setStereoModeButtonEnabled(enabled: Boolean) {}

    fun loadImageFromBitmap(bitmap: Bitmap, options: Options?) {
        imageView.setImageBitmap(bitmap)
    }

    class Options {
        @JvmField
        var inputType = TYPE_MONO

        companion object {
            const val TYPE_MONO = 1
        }
    }
}

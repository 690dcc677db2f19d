// Replacement for PhotoView's com.github.chrisbanes.photoview.PhotoView (not served here): the
// framework ImageView, without zoom gestures (the code only shows images in it).
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)

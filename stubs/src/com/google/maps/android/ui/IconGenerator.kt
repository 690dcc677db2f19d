// Stand-in for android-maps-utils' com.google.maps.android.ui.IconGenerator (not served here):
// draws a text on the given background into a bitmap.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

class IconGenerator(context: Context) {

    /**
     * The library's IconGenerator starts with a bubble background, but this stub draws on none
     * until setBackground is called.
     */
    private val textView = TextView(context).apply {
        val padding = (resources.displayMetrics.density * 8).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setBackground(background: Drawable?) {
        textView.background = background
    }

    fun setTextAppearance(resId: Int) {
        textView.setTextAppearance(resId)
    }

    fun makeIcon(text: CharSequence?): Bitmap {
        textView.text = text
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(unspecified, unspecified)
        val width = textView.measuredWidth.coerceAtLeast(1)
        val height = textView.measuredHeight.coerceAtLeast(1)
        textView.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { textView.draw(Canvas(it)) }
    }
}

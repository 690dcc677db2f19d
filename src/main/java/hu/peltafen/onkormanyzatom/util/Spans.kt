/*
 * Text styling helpers: FontSpan sets its typeface on the paint both when text is measured and
 * when it is drawn, so line widths match the drawn glyphs, and the Raleway subclasses load that
 * typeface from font resources. The builder extensions append text, attach any number of spans to
 * exactly the new range and return the builder for chaining.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import hu.peltafen.onkormanyzatom.R

/**
 * Draws and measures the covered text in the given typeface; a null typeface keeps the paint's.
 */
open class FontSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }

    override fun updateMeasureState(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }
}

class RalewayBoldSpan(context: Context) : FontSpan(ResourcesCompat.getFont(context, R.font.raleway_bold))

class RalewayMediumSpan(context: Context) : FontSpan(ResourcesCompat.getFont(context, R.font.raleway_medium))

fun ClickableSpan(listener: (View) -> Unit): android.text.style.ClickableSpan =
    object : android.text.style.ClickableSpan() {
        override fun onClick(widget: View) = listener(widget)
    }

/**
 * Appends text with every span covering just that text.
 */
fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    // Taken before appending, so with length 5 and text "ab" each span covers 5 to 7.
    val start = length
    append(text)
    spans.forEach { setSpan(it, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

fun SpannableStringBuilder.space(): SpannableStringBuilder = append(" ")

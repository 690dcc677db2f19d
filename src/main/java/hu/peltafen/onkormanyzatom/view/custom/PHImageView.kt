/*
 * Image view that draws a tinted, faded placeholder drawable whenever it has no real image
 * drawable. Each placeholder setter checks its range, ignores equal values and invalidates, so the
 * next onDraw repaints. The three-argument constructor fills these properties from styled
 * attributes through the same setters. onDraw lets the base class draw first, then sizes the
 * placeholder as a centered fraction of the view or at its intrinsic size, and applies alpha and
 * tint just before drawing.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import hu.peltafen.onkormanyzatom.R

class PHImageView : AppCompatImageView {

    var placeholder: Drawable? = null
        set(otherDrawable) {
            if (field == otherDrawable) return
            field = otherDrawable
            invalidate()
        }

    var placeholderTint: Int? = null
        set(otherTint) {
            if (field == otherTint) return
            field = otherTint
            invalidate()
        }

    /**
     * Only CENTER_INSIDE and CENTER_CROP are accepted; any other type throws
     * IllegalArgumentException, including a value read from XML.
     */
    var placeholderScaleType: ScaleType = ScaleType.CENTER_INSIDE
        set(other) {
            require(other == ScaleType.CENTER_INSIDE || other == ScaleType.CENTER_CROP) {
                "Placeholder scale type must be CENTER_INSIDE or CENTER_CROP"
            }

            if (field == other) return
            field = other
            invalidate()
        }

    /**
     * Fraction of the view's width and height used for the placeholder box under CENTER_INSIDE;
     * values outside 0..1 throw.
     */
    var placeholderScale: Float = 1f
        set(otherScale) {
            require(0f <= otherScale && otherScale <= 1f) {
                "Placeholder scale must be between 0.0 and 1.0"
            }

            if (field == otherScale) return
            field = otherScale
            invalidate()
        }

    /**
     * Converted to 0..255 at draw time, so 0.5 becomes 127.
     */
    var placeholderAlpha: Float = 1f
        set(otherAlpha) {
            require(0f <= otherAlpha && otherAlpha <= 1f) {
                "Placeholder alpha must be between 0.0 and 1.0"
            }

            if (field == otherAlpha) return
            field = otherAlpha
            invalidate()
        }

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Unset attributes fall back to scale and alpha 1 and CENTER_INSIDE; tint stays null
        // unless attribute 4 is present.
        context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.PlaceholderImageView,
            defStyleAttr,
            0
        )?.apply {
            placeholder = getDrawable(0)
            placeholderScale = getFloat(
                3,
                1f
            )
            placeholderAlpha = getFloat(
                1,
                1f
            )
            // 7 is the ordinal of CENTER_INSIDE
            val placeholderScaleIndex = getInt(
                2,
                7
            )
            // The integer is used as a ScaleType ordinal; an index past the enum's end throws
            // ArrayIndexOutOfBoundsException.
            placeholderScaleType = ScaleType.values()[placeholderScaleIndex]

            if (hasValue(4))
                // Only the list's default colour is kept, so state-specific tint colours are
                // dropped.
                placeholderTint = getColorStateList(
                    4
                )?.defaultColor

            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable != null || canvas == null || placeholder == null) return

        when (placeholderScaleType) {
            ScaleType.CENTER_INSIDE -> {
                // Example: a 200x100 view at scale 0.5 gives a 100x50 box at (50,25).
                val boundHeight = (height * placeholderScale).toInt()
                val boundWidth = (width * placeholderScale).toInt()
                val boundPosX = (width - boundWidth) / 2
                val boundPosY = (height - boundHeight) / 2
                placeholder!!.setBounds(
                    boundPosX,
                    boundPosY,
                    boundPosX + boundWidth,
                    boundPosY + boundHeight
                )
            }
            ScaleType.CENTER_CROP -> {
                // Intrinsic size is used unscaled and centered. Example: a 300x300 drawable in a
                // 200x100 view gets bounds (-50,-100,250,200), extending past the view's edges.
                val boundWidth = placeholder!!.intrinsicWidth
                val boundHeight = placeholder!!.intrinsicHeight
                val boundLeftPadding = width / 2 - boundWidth / 2
                val boundTopPadding = height / 2 - boundHeight / 2
                val boundRightPadding = boundLeftPadding + boundWidth
                val boundBottomPadding = boundTopPadding + boundHeight
                placeholder!!.setBounds(
                    boundLeftPadding,
                    boundTopPadding,
                    boundRightPadding,
                    boundBottomPadding
                )
            }
            else -> {
                val boundHeight = (height * placeholderScale).toInt()
                val boundWidth = (width * placeholderScale).toInt()
                val boundPosX = (width - boundWidth) / 2
                val boundPosY = (height - boundHeight) / 2
                placeholder!!.setBounds(
                    boundPosX,
                    boundPosY,
                    boundPosX + boundWidth,
                    boundPosY + boundHeight
                )
            }
        }

        // Alpha and tint are reapplied on every draw, so property changes show on the next
        // invalidate.
        placeholder!!.alpha = (placeholderAlpha * 255f).toInt()
        placeholder!!.setTintList(placeholderTint?.let(ColorStateList::valueOf))
        placeholder!!.draw(canvas)
    }

}

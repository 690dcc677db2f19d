/*
 * Clips its children's drawing to the opaque parts of the mask drawable. The mask is rasterised at
 * the view's size on each size change, and dispatchDraw draws the children and then the mask into
 * an offscreen layer.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import hu.peltafen.onkormanyzatom.R

/**
 * Draws its children only where its mask drawable is opaque; without a mask it is a plain
 * FrameLayout.
 */
class MaskableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mask: Drawable?

    private var maskBitmap: Bitmap? = null

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_IN keeps drawn pixels only where the mask has alpha, scaled by that alpha.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaskableLayout, defStyleAttr, 0).also { a ->
            mask = a.getDrawable(R.styleable.MaskableLayout_mask)
        }.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maskBitmap?.recycle()
        // A zero width or height leaves no bitmap, so drawing takes the unmasked path.
        maskBitmap = if (w > 0 && h > 0) mask?.toBitmap(w, h) else null
    }

    override fun dispatchDraw(canvas: Canvas) {
        val bitmap = maskBitmap ?: return super.dispatchDraw(canvas)
        // The layer confines the blend to the children, so what lies behind the view is untouched.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        canvas.drawBitmap(bitmap, 0f, 0f, maskPaint)
        canvas.restoreToCount(layer)
    }
}

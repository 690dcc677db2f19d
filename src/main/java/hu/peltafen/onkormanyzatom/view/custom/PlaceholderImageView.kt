/*
 * A FrameLayout that shows a centred placeholder icon until Picasso delivers a bitmap through the
 * Target callbacks, then cross-fades the loaded image in over it. Each constructor calls
 * initViews, which adds the two lazily built ImageViews, image first so the placeholder draws on
 * top. onBitmapLoaded starts a 300 ms fade only while loaded is false. The fade's end listener
 * hides the placeholder and sets loaded. reset cancels any running fade and restores the
 * placeholder-only state, and a failed load does the same.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import hu.peltafen.onkormanyzatom.R

open class PlaceholderImageView : FrameLayout, Target {

    /**
     * True only after a fade has run to its end, so later bitmaps are swapped in without another
     * fade; reset clears it.
     */
    private var loaded = false
    /**
     * Kept so reset can cancel a fade that is still running.
     */
    private var fadeAnimator: ValueAnimator? = null
    /**
     * Starts GONE and opaque; onMeasure makes it visible and sizes it to half the content area,
     * and CENTER_INSIDE keeps the whole icon inside that box.
     */
    val placeholder by lazy {
        ImageView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .apply {
                    gravity = Gravity.CENTER
                }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.GONE
            alpha = 1f
            setImageResource(R.drawable.ic_placeholder)
        }
    }
    /**
     * Starts GONE and fully transparent so the fade can bring it from alpha 0 to 1.
     */
    val imageView by lazy {
        ImageView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.GONE
            alpha = 0f
        }
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Must run once per instance, since after the first call both lazy views already have this
     * layout as parent.
     */
    fun initViews() {
        addView(imageView)
        addView(placeholder)
    }

    /**
     * After the frame measures itself, the children are measured exactly: with 400x300 and 20 px
     * padding on every side the content is 360x260, so the image gets 360x260 and the placeholder
     * 180x130.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        placeholder.measure(
            MeasureSpec.makeMeasureSpec((measuredWidth - paddingStart - paddingEnd) / 2, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((measuredHeight - paddingTop - paddingBottom) / 2, MeasureSpec.EXACTLY)
        )
        placeholder.visibility = View.VISIBLE
        imageView.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth - paddingStart - paddingEnd, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Cancels the animator before touching alpha, so its update listener cannot overwrite the
     * restored values; loaded is cleared so the next bitmap fades in again.
     */
    fun reset() {
        fadeAnimator?.cancel()
        fadeAnimator = null
        placeholder.clearAnimation()
        imageView.clearAnimation()
        placeholder.visibility = View.VISIBLE
        placeholder.alpha = 1f
        imageView.visibility = View.GONE
        imageView.alpha = 0f
        loaded = false
    }

    // ****************
    // Target callbacks
    // ****************

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        reset()
    }

    /**
     * A null bitmap is ignored; otherwise the bitmap is always set, and the fade runs only if none
     * has finished yet.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        bitmap?.apply {
            imageView.setImageBitmap(this)
            if (!loaded) {
                // Each frame sets image alpha to v and placeholder alpha to 1 - v, so at v = 0.25
                // they are 0.25 and 0.75.
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {}
                        override fun onAnimationCancel(animator: Animator) {}

                        // The image stays GONE until the fade actually starts.
                        override fun onAnimationStart(animator: Animator) {
                            imageView.visibility = View.VISIBLE
                        }
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {}

                        // loaded is set only on a normal end, so a cancelled fade leaves it false.
                        override fun onAnimationEnd(animator: Animator) {
                            placeholder.visibility = View.GONE
                            loaded = true
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationStart(animator: Animator) {}
                    })
                    addUpdateListener { animation ->
                        imageView.alpha = animation.animatedValue as Float
                        placeholder.alpha = 1f - animation.animatedValue as Float
                    }
                }
                animator.start()
                fadeAnimator = animator
            }
        }
    }
}

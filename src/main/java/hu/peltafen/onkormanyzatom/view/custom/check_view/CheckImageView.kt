/*
 * A selectable image tile. A card holds a ConstraintLayout that stacks the image, a translucent
 * white overlay, a check icon and a RelativeLayout for a result label. The image comes from a
 * styleable attribute at inflation or from the image property, both loaded with Picasso, and a
 * primary-colour gradient shows until then. The CheckView selection overrides fade the check icon
 * and the overlay in opposite directions. addResult shows an optional result text, sets the
 * checked state, tints unmarked tiles and disables the view.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.squareup.picasso.Picasso

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.addRipple
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.getScreenWidth

open class CheckImageView : CheckView {

    /**
     * The width is fixed at nine times dp8, so a long result is shortened with an ellipsis at its
     * start, which keeps its end visible. The label is pinned to the bottom of container.
     */
    val resultText: TextView by lazy {
        TextView(context).apply {
            val params = RelativeLayout.LayoutParams(
                9 * dp8,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dp8
                bottomMargin = dp8
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            layoutParams = params
            setPadding(dp8, dp8, dp8, dp8)
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.START
            typeface = ResourcesCompat.getFont(context, R.font.raleway_medium)
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                18F
            )
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

    /**
     * Without an AttributeSet there is nothing to read, so construct is skipped and only the child
     * views are built.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // construct runs before initViews. It creates imageView through its lazy getter and starts
        // the load, and initViews then adds that same instance.
        construct(context, attrs)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        construct(context, attrs, defStyleAttr)
        initViews()
    }

    /**
     * This value is read from resources on every access and is never cached.
     */
    val dp8: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_8)

    val card: CardView by lazy {
        CardView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    val group: ConstraintLayout by lazy {
        ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    val container: RelativeLayout by lazy {
        RelativeLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * The view shows the gradient from getEmptyGradient until Picasso replaces it with a loaded
     * image.
     */
    protected open val imageView: ImageView by lazy {
        ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1F
            )
            setImageDrawable(getEmptyGradient())
            scaleType = ImageView.ScaleType.CENTER_CROP
            addRipple()
        }
    }

    /**
     * The overlay starts GONE, and addResult and the selection overrides change only its alpha.
     */
    protected open val whiteOverlay: View by lazy {
        View(context).apply {
            visibility = View.GONE
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1F
            )
            background = ColorDrawable(ContextCompat.getColor(context, R.color.white_30))
        }
    }

    /**
     * The 60 by 44 size and the margins of 12 are raw pixels, not dp. Alpha 0 keeps the icon
     * hidden until animateToSelected fades it in.
     */
    protected open val checkImageView: ImageView by lazy {
        ImageView(context).apply {
            // Anchored to the top end of its parent group
            layoutParams = ConstraintLayout.LayoutParams(60, 44).apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                rightMargin = 12
                topMargin = 12
            }

            id = 0
            setBackgroundResource(R.drawable.ic_check_selected)
            alpha = 0F
        }
    }

    var image: String = ""
        get() = field
        set(value) {
            field = value
            // Picasso decodes the image to a square half the screen width minus three dp8. For
            // example, with a 1080 px screen and a dp8 of 24 px, size is 540 - 72 = 468.
            val size = context.getScreenWidth() / 2 - 3 * dp8

            Picasso.get()
                .load(value)
                .resize(size, size)
                .centerCrop()
                .into(imageView)
        }

    protected open fun getPrimaryColor() = ContextCompat.getColor(context, R.color.colorPrimary)

    protected open fun getPrimaryDarkColor() = ContextCompat.getColor(context, R.color.colorPrimaryDark)

    /**
     * The gradient runs diagonally from top right to bottom left between the two colours, and
     * subclasses can change it by overriding the colour getters.
     */
    protected open fun getEmptyGradient(): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                getPrimaryColor(),
                getPrimaryDarkColor()
            )
        ).apply {
            cornerRadius = 0f
        }

    // Loads the image given by the first styleable attribute, if any
    private fun construct(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        (attrs ?: return).let { attributeSet ->
            context.theme?.obtainStyledAttributes(
                attributeSet,
                R.styleable.CheckImageView,
                defStyleAttr,
                0
            ).apply {
                // Index 0 is the first attribute of the CheckImageView styleable. The URL is
                // loaded without resizing and is not stored in image.
                val url = this?.getString(0)
                url?.let { Picasso.get().load(it).into(imageView) }
                // The TypedArray is released only after the URL has been read from it.
                this?.recycle()
            }
        }
    }

    private fun initViews() {
        // The order of adding sets the drawing order within group: the image is at the bottom,
        // then the overlay and the check icon, with container and its result text on top.
        addView(card)
        card.addView(group)
        group.addView(imageView)
        group.addView(whiteOverlay)
        group.addView(checkImageView)
        group.addView(container)
    }

    open fun addResult(marked: Boolean, result: String?) {
        removeListeners()

        // A null result leaves container without text, so only the state and colours below change.
        result?.let {
            resultText.text = it
            container.addView(resultText)
        }

        checked = marked

        // A marked tile ends with the overlay faded out and a transparent container. An unmarked
        // tile is dimmed by both the overlay and a white_30 container.
        if (marked) {
            whiteOverlay.animateAlphaTo(0F)
        } else {
            whiteOverlay.animateAlphaTo(1F)
        }

        if (marked) {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.white_30))
        }

        isEnabled = false
    }

    override fun animateToSelected() {
        super.animateToSelected()

        // The icon fades in while the overlay is cleared at once, without animation.
        // animateToDeselected reverses this: it hides the icon at once and fades the overlay in.
        checkImageView.animateAlphaTo(1F)
        whiteOverlay.alpha = 0F
    }

    override fun animateToDeselected() {
        super.animateToDeselected()

        checkImageView.alpha = 0F
        whiteOverlay.animateAlphaTo(1F)
    }
}

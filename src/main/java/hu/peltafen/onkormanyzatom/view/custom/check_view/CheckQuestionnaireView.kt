/*
 * Builds a bordered answer tile on top of CheckView: a RelativeLayout container holding the
 * question text, and after addResult an optional result label and a small dot. The child views are
 * created lazily and attached in initViews, which every constructor calls once the superclass is
 * built. When CheckView changes selection, the tile animates its text colours over 300 ms and
 * swaps the container between the filled and the outlined drawable. addResult sets checked,
 * disables the tile and removes its listeners, so it belongs after the answer is given.
 * animateWrong and animateGood post timed callbacks that flash colours on the tile itself.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.setElevationDepending

open class CheckQuestionnaireView : CheckView {

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Touching container and textView here creates the lazy views; container goes in first because
     * textView is laid out inside it with RelativeLayout params.
     */
    open fun initViews() {
        addView(container)
        container.addView(textView)

        setElevationDepending(resources.getDimension(R.dimen.default_elevation))
    }

    open fun addResult(marked: Boolean, result: String?) {
        // A null result adds no label. Each call adds resultText and markImage again, and Android
        // rejects adding a view that already has a parent, so this runs at most once per tile.
        result?.let {
            resultText.setText(it)
            container.addView(resultText)
        }

        if (marked) {
            container.addView(markImage)
        }

        (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Pushes the question text six dp_16 steps from the start, leaving room for the result
            // label; if dp_16 resolves to 32 px, the margin becomes 192 px.
            marginStart = dp16 * 6
            // Assigning the params back makes the view lay out again with the new margin.
            textView.layoutParams = this
        }

        // Records the marked state, then locks the tile so it can no longer be toggled.
        checked = marked
        isEnabled = false
        removeListeners()
    }

    val container by lazy {
        RelativeLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            background = ContextCompat.getDrawable(context, R.drawable.rounded_primary_outline)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // These are raw pixels, one on each side, not dimension resources.
                marginStart = 1
                marginEnd = 1
                layoutParams = this
            }
        }
    }

    val textView by lazy {
        TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                marginEnd = dp16
                marginStart = dp16
            }
            // Right-aligned and vertically centred; text past five lines is cut with an ellipsis
            // at the end.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            maxLines = 5
            ellipsize = TextUtils.TruncateAt.END
            typeface = ResourcesCompat.getFont(context, R.font.raleway_medium)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

    val resultText by lazy {
        TextView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                matchConstraintPercentHeight = 0.7f
                matchConstraintPercentWidth = 0.3f
                marginEnd = dp16
                marginStart = dp16
            }
            // Ellipsizing at the start keeps the end of a long result visible. No colour is set
            // here; the label takes its colour from the selection animations.
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            ellipsize = TextUtils.TruncateAt.START
            typeface = ResourcesCompat.getFont(context, R.font.raleway_medium)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }

    /**
     * A dot dp8 pixels square, inset dp8 from the start and the top of the container.
     */
    val markImage by lazy {
        ImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                dp8,
                dp8
            ).apply {
                marginStart = dp8
                topMargin = dp8
            }
            setBackgroundResource(R.drawable.circle)
        }
    }

    /**
     * Read from resources on every access and never cached; dp8 reads R.dimen.dp_8 and dp16 reads
     * R.dimen.dp_16.
     */
    private val dp8: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_8)

    private val dp16: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_16)

    /**
     * Reading the text converts the TextView's CharSequence to a String.
     */
    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    /**
     * Only the question text is recoloured; resultText keeps its colour.
     */
    open fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    override fun animateToSelected() {
        super.animateToSelected()

        // Starting from the current colour lets an interrupted or repeated animation go on from
        // what is on screen.
        val from = textView.currentTextColor
        val to = ContextCompat.getColor(context, R.color.unselected_text_color)
        // ArgbEvaluator blends each colour channel, so at 150 ms the text shows roughly the
        // midpoint of the two colours.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
        colorAnimation.duration = 300L
        colorAnimation.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
            // resultText follows the same colour even before addResult has attached it.
            resultText.setTextColor(animator.animatedValue as Int)
        }
        colorAnimation.start()

        // The background changes at once, while the text colour is still fading.
        container.background = ContextCompat.getDrawable(context, R.drawable.rounded_primary)
    }

    public override fun animateToDeselected() {
        super.animateToDeselected()

        val from = textView.currentTextColor
        val to = ContextCompat.getColor(context, R.color.selected_text_color)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
        colorAnimation.duration = 300L
        colorAnimation.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
            resultText.setTextColor(animator.animatedValue as Int)
        }
        colorAnimation.start()

        container.background = ContextCompat.getDrawable(context, R.drawable.rounded_primary_outline)
    }

    /**
     * Runs after 100 ms, so a pending callback from animateWrong or animateGood that is due later
     * still overrides it.
     */
    open fun setToDefault() {
        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }, 100)
    }

    // Blinks the wrong-answer colours and ends on them
    open fun animateWrong() {
        // The first state shows at once; callbacks at 100, 200, 300 and 400 ms alternate the plain
        // and wrong colours, giving two flashes.
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorWrong))

        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }, 100)
        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorWrong))
        }, 200)
        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }, 300)
        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorWrong))
        }, 400)
    }

    // Blinks the right-answer colours and ends on them
    open fun animateGood() {
        // Same timing as animateWrong: the colours change at 0, 100, 200, 300 and 400 ms, ending
        // at 400 ms on white text over colorGood.
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorGood))

        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }, 100)
        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorGood))
        }, 200)
        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }, 300)
        this.postDelayed({
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorGood))
        }, 400)
    }
}

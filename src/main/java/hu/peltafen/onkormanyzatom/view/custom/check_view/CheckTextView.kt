/*
 * A CheckView that shows one line of centred text and, on top of the inherited background
 * crossfade, fades the text colour between the selected and unselected colours. The label TextView
 * is built lazily and filled from the CheckTextView styled attribute at index 0 when the view is
 * inflated from XML. It is then added as a child in initViews, and the text property reads and
 * writes it directly. Every constructor runs the parent setup first, so toggling and background
 * behaviour come from CheckView.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import hu.peltafen.onkormanyzatom.R

open class CheckTextView : CheckView {
    protected open val textView by lazy {
        TextView(context).apply {
            // Zero width and height with percent constraints make the label 90% of the parent's
            // width and 70% of its height, centred by the four parent constraints.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                matchConstraintPercentHeight = 0.7f
                matchConstraintPercentWidth = 0.9f
            }
            gravity = Gravity.CENTER
            setLines(1)

            // Auto-sizing picks a size from 12sp to 16sp in 1sp steps so the single line fits its
            // percent-sized box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
            typeface = ResourcesCompat.getFont(context, R.font.raleway_medium)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        construct(context, attrs)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        construct(context, attrs, defStyleAttr)
        initViews()
    }

    private fun construct(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        if (attrs == null) return
        // Setting text here creates the lazy TextView before initViews adds it; a missing
        // attribute leaves the text unchanged.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.CheckTextView, defStyleAttr, 0)?.let {
            it.getString(0)?.let {
                text = it
            }
            it.recycle()
        }
    }

    private fun initViews() {
        addView(textView)
    }

    override fun animateToSelected() {
        super.animateToSelected()
        val color = ContextCompat.getColor(context, R.color.selected_text_color)
        // Starts from whatever colour is showing rather than a fixed one, and the 300 ms fade runs
        // longer than the parent's 200 ms background transition.
        ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, color).apply {
            duration = 300L
            addUpdateListener {
                textView.setTextColor(it.animatedValue as Int)
            }
        }.start()
    }

    override fun animateToDeselected() {
        super.animateToDeselected()
        val color = ContextCompat.getColor(context, R.color.unselected_text_color)
        ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, color).apply {
            duration = 300L
            addUpdateListener {
                textView.setTextColor(it.animatedValue as Int)
            }
        }.start()
    }
}

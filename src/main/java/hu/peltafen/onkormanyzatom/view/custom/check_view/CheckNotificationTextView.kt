/*
 * Extends CheckView with a centered, single-line white label whose color and trailing check icon
 * follow the selected state. Each constructor puts a FrameLayout that fills this view inside it,
 * then puts the TextView inside that FrameLayout; the text property reads and writes the label. On
 * each state change the superclass method is called first. Then a 300 ms ARGB animation fades the
 * label to the state's color and, when it ends, shows or removes the check icon.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import hu.peltafen.onkormanyzatom.R

class CheckNotificationTextView : CheckView {
	/**
	 * All four edges are constrained to this view's own id, read when initViews first touches the
	 * property during construction, so an id assigned afterwards is not reflected in these params.
	 */
	private val textContainer: FrameLayout by lazy {
		val container = FrameLayout(context)
		val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		params.startToStart = id
		params.endToEnd = id
		params.topToTop = id
		params.bottomToBottom = id
		container.layoutParams = params
		return@lazy container
	}

	/**
	 * Fixed styling: 18sp bold Raleway on one line, with 12dp padding between the text and the
	 * compound drawable.
	 */
	val textView: TextView by lazy {
		val textView = TextView(context)
		val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		params.gravity = Gravity.CENTER
		textView.layoutParams = params
		textView.gravity = Gravity.CENTER
		textView.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.dp_12)
		textView.setLines(1)
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
		textView.typeface = ResourcesCompat.getFont(context, R.font.raleway_bold)
		textView.setTextColor(ContextCompat.getColor(context, R.color.white))
		return@lazy textView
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
	 * The container must be attached before the label is added to it, which keeps the label
	 * centered inside a box matching this view's bounds.
	 */
	private fun initViews() {
		addView(textContainer)
		textContainer.addView(textView)
	}

	/**
	 * The getter converts the label's CharSequence to String, so any text spans are lost on read.
	 */
	var text:String
	get() = textView.text.toString()
	set(value) {
		textView.text = value
	}

	override fun animateToSelected() {
		super.animateToSelected()
		val toColor = ContextCompat.getColor(context, R.color.selected_text_color)
		// Starting from currentTextColor makes the fade begin at whatever shade is currently shown
		// rather than a fixed color.
		val animator = ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, toColor)
		animator.duration = 300
		animator.addUpdateListener { animation ->
			textView.setTextColor(animation.animatedValue as Int)
		}
		// Show the check mark once the color transition has finished
		animator.addListener(object : Animator.AnimatorListener{
			override fun onAnimationRepeat(animator: Animator) {
			}

			override fun onAnimationEnd(animator: Animator) {
				// Resource ids are given as left, top, right, bottom, so the check icon goes on
				// the right of the text.
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_selected, 0)
			}

			override fun onAnimationCancel(animator: Animator) {
			}

			override fun onAnimationStart(animator: Animator) {
			}
		})
		animator.start()
	}

	override fun animateToDeselected() {
		super.animateToDeselected()
		val toColor = ContextCompat.getColor(context, R.color.unselected_text_color)
		val animator = ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, toColor)
		animator.duration = 300
		animator.addUpdateListener { animation ->
			textView.setTextColor(animation.animatedValue as Int)
		}
		// Remove the check mark once the color transition has finished
		animator.addListener(object : Animator.AnimatorListener{
			override fun onAnimationRepeat(animator: Animator) {
			}

			override fun onAnimationEnd(animator: Animator) {
				// Passing 0 for every side clears all compound drawables, not only the check icon.
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
			}

			override fun onAnimationCancel(animator: Animator) {
			}

			override fun onAnimationStart(animator: Animator) {
			}
		})
		animator.start()
	}
}

/*
 * A ConstraintLayout that flips a checked flag on each click, notifies registered listeners and
 * crossfades between an unchecked and a checked background. Backgrounds and the initial state can
 * come from the CheckView styled attributes or from setBackgrounds, and both paths end in
 * refreshBackground, which wraps the pair in a TransitionDrawable. The checked setter is the
 * single point where state changes, so clicks, toggle and data binding all trigger the same
 * listener calls and animations.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.setElevationDepending

open class CheckView : ConstraintLayout {

    protected open var defaultBg: Drawable? = ContextCompat.getDrawable(context, R.drawable.rounded_white_stroke)

    protected open var checkedBg: Drawable? = ContextCompat.getDrawable(context, R.drawable.rounded_white)

    /**
     * A set, so adding the same lambda instance twice registers it once, and the order in which
     * listeners are called is not fixed.
     */
    private val listeners = hashSetOf<(View, Boolean) -> Unit>()

    open var checked: Boolean = false
        set(value) {
            // Assigning the current value does nothing, so no listener fires and no animation
            // restarts.
            if (field != value) {
                field = value
                listeners.forEach { it.invoke(this, value) }
                if (value) animateToSelected() else animateToDeselected()
            }
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        construct(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        construct(context, attrs, defStyleAttr)
        initView()
    }

    private fun construct(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        if (attrs == null) return

        context.theme?.obtainStyledAttributes(attrs, R.styleable.CheckView, defStyleAttr, 0)?.let {
            it.getDrawable(2)?.let {
                defaultBg = it
            }
            it.getDrawable(1)?.let {
                checkedBg = it
            }
            // This runs before initView, so the animation it triggers finds no TransitionDrawable
            // yet and does nothing; refreshBackground then shows the checked layer at once.
            checked = it.getBoolean(0, false)

            it.recycle()
        }
    }

    private fun initView() {
        // Registered through super because the override below discards outside click listeners,
        // keeping this toggle as the only click behaviour.
        super.setOnClickListener {
            checked = !checked
        }
        clipToPadding = false
        clipChildren = false

        refreshBackground()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
    }

    open fun setBackgrounds(
        defaultBg: Drawable? = null,
        checkedBg: Drawable? = null
    ) {
        defaultBg?.let {
            this.defaultBg = it
        }
        checkedBg?.let {
            this.checkedBg = it
        }

        refreshBackground()

        background.setTint(ContextCompat.getColor(context, R.color.colorCheckViewUnselected))
    }

    private fun refreshBackground() {
        val td = TransitionDrawable(arrayOf(defaultBg, checkedBg))
        // A zero-length transition jumps straight to the checked layer, so a view that is already
        // checked does not fade in.
        if (checked) td.startTransition(0)
        background = td
        setElevationDepending(resources.getDimension(R.dimen.default_elevation))
    }

    fun addListener(l: (View, Boolean) -> Unit) {
        listeners.add(l)
    }

    fun removeListener(l: (View, Boolean) -> Unit) {
        listeners.remove(l)
    }

    fun removeListeners() {
        listeners.clear()
    }

    fun toggle() {
        checked = !checked
    }

    protected open fun animateToSelected() {
        (background as? TransitionDrawable)?.startTransition(200)
        super.animate()
    }

    open fun animateToDeselected() {
        (background as? TransitionDrawable)?.reverseTransition(200)
        super.animate()
    }

}

package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import hu.peltafen.onkormanyzatom.R

/**
 * Nested scrolling follows the flag whenever it is assigned, including from XML
 * attributes.
 */
class LockableScrollView : NestedScrollView {

    // Nested scrolling is switched on or off to match the flag whenever it is assigned
    var scrollingEnabled = true
        set(value) {
            field = value
            isNestedScrollingEnabled = value
        }

    /**
     * This constructor reads no attributes, so the flag keeps its initializer value of true and
     * its setter never runs.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        initAttributes(attrs, defStyleAttr)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        // Without attributes the flag keeps its default of true.
        if (attrs == null) return

        context.obtainStyledAttributes(
            attrs,
            R.styleable.LockableScrollView,
            defStyleAttr ?: 0,
            0
        ).also { a ->
            scrollingEnabled = a.getBoolean(0, true)

        }.recycle()
    }
}

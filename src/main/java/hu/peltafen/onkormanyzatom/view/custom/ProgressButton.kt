/*
 * A button-like FrameLayout that stacks a centered TextView and an indeterminate ProgressBar and
 * swaps their visibility as isLoading changes. Text and text color come from android:text and
 * android:textColor, and the color also tints the spinner.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import hu.peltafen.onkormanyzatom.R

/**
 * A button showing its text, or a progress indicator in place of the text while loading.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        gravity = Gravity.CENTER
    }

    private val progressBar = ProgressBar(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        isIndeterminate = true
        visibility = View.GONE
    }

    /**
     * Named setIsLoading on the JVM, since Kotlin would otherwise name this setter setLoading and
     * clash with the method below.
     */
    @set:JvmName("setIsLoading")
    var isLoading = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the text measured, so the button keeps its size
            // while loading.
            textView.visibility = if (value) View.INVISIBLE else View.VISIBLE
            progressBar.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, defStyleAttr, 0).also { a ->
            textView.text = a.getText(R.styleable.ProgressButton_android_text)
            a.getColorStateList(R.styleable.ProgressButton_android_textColor)?.let {
                textView.setTextColor(it)
                progressBar.indeterminateTintList = it
            }
        }.recycle()
        addView(textView)
        // Added last, so the progress bar draws above the text.
        addView(progressBar)
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}

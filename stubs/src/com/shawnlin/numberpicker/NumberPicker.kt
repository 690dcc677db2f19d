// Replacement for shawnlin's com.shawnlin.numberpicker.NumberPicker (not served here): the
// framework NumberPicker (the code uses it only as a view).
package com.shawnlin.numberpicker

import android.content.Context
import android.util.AttributeSet

class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.NumberPicker(context, attrs, defStyleAttr)

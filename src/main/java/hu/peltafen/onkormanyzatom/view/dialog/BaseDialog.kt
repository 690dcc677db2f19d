/*
 * Base for full-screen dialogs that take a plain layout resource from the subclass as their
 * content. After the layout is set, onPostCreate is called for view setup, so findViewById can
 * reach the layout's views from there.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R

abstract class BaseDialog(context: Context) : Dialog(context) {
    @LayoutRes
    abstract fun getLayoutResId() : Int

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // window can be null, so the MATCH_PARENT size and the white_70 background are applied
        // only when it exists.
        window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white_70)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        onPostCreate()
    }

    open fun onPostCreate() {

    }
}

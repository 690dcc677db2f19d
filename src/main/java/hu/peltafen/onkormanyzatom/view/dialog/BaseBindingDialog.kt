/*
 * Base for full-screen dialogs whose content comes from a data-binding layout chosen by the
 * subclass. onCreate inflates that layout into binding, sets its root as the content and then
 * calls onPostCreate, so subclasses can use binding from onPostCreate on. The window is sized and
 * given its background when it is attached.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hu.peltafen.onkormanyzatom.R

abstract class BaseBindingDialog<Binding : ViewDataBinding>(context: Context) : Dialog(context) {
    @LayoutRes
    abstract fun getLayoutResId() : Int

    /**
     * Set only in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var binding: Binding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white_70)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, getLayoutResId(), null, false)
        setContentView(binding.root)
        onPostCreate()
    }

    open fun onPostCreate() {

    }
}

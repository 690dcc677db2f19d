/*
 * Shows a thank-you dialog that the user cannot cancel. It closes itself after timeShowing
 * milliseconds (3000 by default) and then runs the optional listener.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.content.Context
import android.os.Handler
import hu.peltafen.onkormanyzatom.R

class ThankYouDialog(context: Context, val timeShowing: Long = 3000L, val listener: (() -> Unit)?) : BaseDialog(context) {

    override fun getLayoutResId() = R.layout.dialog_thank_you

    override fun onPostCreate() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        val handler = Handler()
        handler.postDelayed({ dismiss() }, timeShowing)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss on each call, including the timed one.
        listener?.invoke()
    }
}

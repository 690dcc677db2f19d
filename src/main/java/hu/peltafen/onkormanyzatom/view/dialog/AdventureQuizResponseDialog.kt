/*
 * Shows a non-cancellable quiz-answer result that closes itself after timeShowing milliseconds and
 * then calls listener. BaseDialog sets the layout and calls onPostCreate, which fills the points
 * text and adjusts the views for a wrong answer. show starts the timer, and dismiss runs the
 * callback.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.content.Context
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import hu.peltafen.onkormanyzatom.R

class AdventureQuizResponseDialog(
    context: Context,
    val correct: Boolean,
    val remaining: Int,
    val timeShowing: Long = 3000L,
    val listener: (() -> Unit)?
) : BaseDialog(context) {
    override fun getLayoutResId(): Int = R.layout.dialog_adventure_quiz_response

    override fun onPostCreate() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.remaining_points)!!
            .setText(context.getString(R.string.quiz_response_remaining_point, remaining))

        // Only a wrong answer changes the views; a correct one keeps the layout's own title,
        // message and icon.
        if (!correct) {
            findViewById<TextView>(R.id.title)!!.setText(R.string.quiz_response_incorrect)
            findViewById<TextView>(R.id.message)!!.setText(R.string.quiz_response_try_again)
            findViewById<ImageView>(R.id.icon)!!.apply {
                setImageResource(R.drawable.ic_add)
                rotation = 45f
            }
        }
    }

    override fun show() {
        super.show()
        // A delayed dismiss is posted on every show call, so the default 3000L closes the dialog
        // three seconds after it appears.
        Handler().postDelayed({
            dismiss()
        }, timeShowing)
    }

    override fun dismiss() {
        super.dismiss()
        listener?.invoke()
    }
}

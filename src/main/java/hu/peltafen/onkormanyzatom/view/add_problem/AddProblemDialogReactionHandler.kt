/*
 * Turns a dialog answer into activity control: a NEGATIVE reaction cancels and closes the
 * add-problem activity, while any other reaction is ignored.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.app.Activity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction

class AddProblemDialogReactionHandler(private val activity: AddProblemActivity) : (DialogReaction) -> Unit {
    override fun invoke(it: DialogReaction) {
        if (it == DialogReaction.NEGATIVE) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

}

/*
 * Launches QuestionnaireActivity with the questionnaire as an extra under its QUESTIONNAIRE key.
 * Only RESULT_OK, which the activity sets after a successful send, gives true, so backing out or
 * closing in result mode gives false.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.Questionnaire

/**
 * Opens the questionnaire. The output is true when its answers were sent.
 */
class QuestionnaireCompletedContract : ActivityResultContract<Questionnaire, Boolean>() {
    override fun createIntent(context: Context, input: Questionnaire): Intent =
        Intent(context, QuestionnaireActivity::class.java).putExtra(QuestionnaireActivity.QUESTIONNAIRE, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

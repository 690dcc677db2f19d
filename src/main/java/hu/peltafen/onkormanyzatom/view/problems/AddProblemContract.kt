package hu.peltafen.onkormanyzatom.view.problems

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity

/**
 * The input carries the categories and the start location under AddProblemActivity's keys. True
 * when a problem was reported.
 */
class AddProblemContract : ActivityResultContract<Bundle, Boolean>() {
    override fun createIntent(context: Context, input: Bundle): Intent =
        Intent(context, AddProblemActivity::class.java).putExtras(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

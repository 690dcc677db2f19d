package hu.peltafen.onkormanyzatom.view.problems

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity

/**
 * The input carries the problem under ProblemDetailActivity.PROBLEM. True when the user connected
 * to it.
 */
class ConnectProblemContract : ActivityResultContract<Bundle, Boolean>() {
    override fun createIntent(context: Context, input: Bundle): Intent =
        Intent(context, ProblemDetailActivity::class.java).putExtras(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

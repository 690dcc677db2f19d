/*
 * Forwards every report result, success or failure, unchanged to the activity's
 * onProblemReportResponse.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import kotlin.Result

class AddProblemReportResponse3(private val receiver: AddProblemActivity) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        receiver.onProblemReportResponse(result)
    }
}

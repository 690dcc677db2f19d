package hu.peltafen.onkormanyzatom.view.add_problem

import kotlin.Result

/**
 * Same forwarding as AddProblemReportResponse3: every result goes to onProblemReportResponse.
 */
class AddProblemReportResponse4(private val receiver: AddProblemActivity): (Result<Any>) -> Unit {

    override fun invoke(result: Result<Any>) {
        receiver.onProblemReportResponse(result)

    }
}

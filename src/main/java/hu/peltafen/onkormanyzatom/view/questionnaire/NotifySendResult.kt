/*
 * Passes the callback a successful Result holding whether sending succeeded.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

fun QuestionnaireViewModel.notifySendResult(notify: (Result<Boolean>) -> Unit, result: Result<Unit>) {

    notify.invoke(Result.success(result.isSuccess))
}

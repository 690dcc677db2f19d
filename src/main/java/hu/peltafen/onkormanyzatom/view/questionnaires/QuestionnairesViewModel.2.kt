package hu.peltafen.onkormanyzatom.view.questionnaires

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.refreshToken
import retrofit2.HttpException

class QuestionnairesViewModel : ViewModel() {

    /**
     * Loads one questionnaire by its id, retries after a token refresh when the server
     * rejects the session, and reports the result to a listener on the UI thread.
     */
    fun getQuestionnaireById(id: Long, listener: (Result<Questionnaire?>) -> Unit) {
        onDefault {
            suspend fun onCallback(result: Result<Questionnaire?>) {
                onUI { listener(result) }
            }

            // A Retrofit Call can be executed only once, so the retry after a token refresh runs a
            // clone of this call.
            val call = Executor.questionnaireService.getQuestionnaireBy(id)
            val responseResult = call.runCatching { execute() }
            // Unsuccessful HTTP responses are treated as failures
            val originalCallResult: Result<Questionnaire?> = responseResult.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) Result.success(response.body())
                    else Result.failure(HttpException(response))
                },
                onFailure = { Result.failure(it) }
            )

            // Not authorised
            (originalCallResult.exceptionOrNull() as? HttpException)?.getError()?.let { error ->
                if (error.code != 20006 && error.code != 401) {
                    onCallback(Result.failure(error))
                    return@onDefault
                }

                // Refresh the Access token if unauthorized
                val tokenResult = refreshToken()
                if (tokenResult.isFailure) {
                    // The original server error is reported, not the refresh failure.
                    onCallback(Result.failure(error))
                    return@onDefault
                }

                // Question again after successful refresh
                call.clone().runCatching { execute() }
                    .onFailure { onCallback(Result.failure(it)) }
                    .onSuccess { response ->
                        when {
                            // The retry happens once: a second rejection is reported as a failure
                            // with no further refresh.
                            !response.isSuccessful -> onCallback(Result.failure(HttpException(response)))
                            else -> onCallback(Result.success(response.body()))
                        }
                    }
                // Returning here keeps the original failure from also being reported, so the
                // listener runs exactly once.
                return@onDefault
            }

            // Reached on success, on failures that are not HTTP errors, and when getError yields
            // null.
            onCallback(originalCallResult)
        }
    }
}

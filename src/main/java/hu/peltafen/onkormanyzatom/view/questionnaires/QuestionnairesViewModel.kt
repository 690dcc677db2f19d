/*
 * Loads questionnaires from the server for the screens: the list goes into a LiveData, and a
 * single questionnaire goes to a callback. Both paths run blocking Retrofit calls inside onDefault
 * and wrap each outcome in a Result. Non-2xx responses are turned into HttpException. When the
 * parsed app error code is 20006 or 401, the token is refreshed and a clone of the same call is
 * executed once more. The list path chains fetchQuestionnaires, requestQuestionnaires and
 * onRequestFailure, and every outcome is posted with postValue. The single-item path reports
 * through a listener wrapped in onUI.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.refreshToken
import retrofit2.Call
import retrofit2.HttpException

class QuestionnairesViewModel : ViewModel() {

    // Questionnaires
    fun getQuestionnaires(): LiveData<Result<List<Questionnaire>?>> = questionnaires

    // Loads the list the first time it is accessed
    private val questionnaires: MutableLiveData<Result<List<Questionnaire>?>> by lazy {
        // The first fetch starts before the LiveData is handed out, so the result arrives later
        // through postValue rather than in the returned value.
        MutableLiveData<Result<List<Questionnaire>?>>().also {
            fetchQuestionnaires()
        }
    }

    /**
     * Login state is read on each call, so a reload after logging in or out switches between the
     * authenticated and guest endpoints. Each call posts exactly one new Result.
     */
    fun fetchQuestionnaires() {
        when {
            // Logged-in
            UserDBHelper.isLoggedIn() -> {
                onDefault {
                    Executor.questionnaireListService.getQuestionnaires().requestQuestionnaires()
                }
            }
            // Guest
            else -> {
                onDefault {
                    Executor.questionnaireListService.getQuestionnairesGuest().requestQuestionnaires()
                }
            }
        }
    }

    /**
     * execute blocks until the response arrives. Transport exceptions reach onFailure, and non-2xx
     * responses are wrapped in HttpException, so onRequestFailure receives both kinds the same
     * way. A successful empty body is posted as success(null).
     */
    private suspend fun Call<List<Questionnaire>?>.requestQuestionnaires() {
        runCatching {
            execute()
        }.onSuccess {
            when(it.isSuccessful) {
                true -> questionnaires.postValue(Result.success(it.body()))
                else -> onRequestFailure(throwable = HttpException(it))
            }
        }.onFailure {
            onRequestFailure(throwable = it)
        }
    }

    /**
     * This is an extension on the Call itself so that the retry can clone the original request.
     */
    private suspend fun Call<List<Questionnaire>?>.onRequestFailure(throwable: Throwable) {
        when(throwable) {
            is HttpException -> {
                // If no app error can be read from the response, the raw HttpException is posted
                // instead.
                val appError = getError(throwable)

                when {
                    appError == null -> {
                        questionnaires.postValue(Result.failure(throwable))
                    }
                    // Token is invalid
                    appError.code == 20006 || appError.code == 401 -> {
                        // A missing stored refresh token is replaced with an empty string rather
                        // than skipping the refresh.
                        val refreshTokenParams = RefreshTokenParams(deviceId, UserDBHelper.refreshToken ?: "")

                        val tokenResult: Result<BearerAuthData?> = runCatching {
                            Executor.authService.refreshToken(refreshTokenParams).execute()
                        }.fold(
                            onSuccess = {
                                when(it.isSuccessful) {
                                    true -> Result.success(it.body())
                                    else -> Result.failure(HttpException(it))
                                }
                            },
                            onFailure = {
                                Result.failure(it)
                            }
                        )

                        if (tokenResult.isSuccess) {
                            // A successful refresh with a null body stores nothing, but the retry
                            // below still runs.
                            onUI { tokenResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed) }
                        }

                        if (tokenResult.isFailure) {
                            // The original app error is posted, not the refresh failure, so
                            // observers see why the first request failed.
                            questionnaires.postValue(Result.failure(appError))
                        } else {
                            // The call is retried only once; a second auth failure is posted as is
                            // and never refreshes again.
                            runCatching {
                                // Try again the same request (a Call runs once, so a clone of it)
                                this.clone().execute()
                            }.onSuccess {
                                // The retried response gets no further error parsing: any failure
                                // is posted as a plain HttpException.
                                when(it.isSuccessful) {
                                    // Success
                                    true -> questionnaires.postValue(Result.success(it.body()))
                                    // Failure
                                    else -> questionnaires.postValue(Result.failure(
                                        HttpException(it)))
                                }
                            }.onFailure {
                                questionnaires.postValue(Result.failure(it))
                            }
                        }
                    }
                    // Another error
                    else -> {
                        // App error codes other than 20006 and 401 are posted without a retry.
                        questionnaires.postValue(Result.failure(appError))
                    }
                }
            }
            // Another error
            else -> {
                // Network and conversion exceptions are posted unchanged.
                questionnaires.postValue(Result.failure(throwable))
            }
        }
    }

    /**
     * Loads one questionnaire by its id, retries after a token refresh when the server
     * rejects the session, and reports the result to a listener on the UI thread.
     */
    fun getQuestionnaireById(id: Long, listener: (Result<Questionnaire?>) -> Unit) {
        onDefault {
            // Routing every exit through this helper keeps the listener invocation inside onUI.
            suspend fun onCallback(result: Result<Questionnaire?>) {
                onUI { listener(result) }
            }

            val call = Executor.questionnaireService.getQuestionnaireBy(id)
            // call is kept in a variable because the retry needs to clone this exact request.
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
                    // Non-auth app errors go to the listener as the parsed error instead of the
                    // HttpException.
                    onCallback(Result.failure(error))
                    return@onDefault
                }

                // Refresh the Access token if unauthorized
                val tokenResult = refreshToken()
                // This uses the shared refreshToken helper instead of the inline refresh used by
                // the list path. A failure reports the original app error.
                if (tokenResult.isFailure) {
                    onCallback(Result.failure(error))
                    return@onDefault
                }

                // Question again after successful refresh
                call.clone().runCatching { execute() }
                    .onFailure { onCallback(Result.failure(it)) }
                    .onSuccess { response ->
                        when {
                            // The retry is final: a second 401 is reported as a plain
                            // HttpException, with no further refresh.
                            !response.isSuccessful -> onCallback(Result.failure(HttpException(response)))
                            else -> onCallback(Result.success(response.body()))
                        }
                    }
                // Without this return, execution would fall through and also report the original
                // unauthorised result, calling the listener twice.
                return@onDefault
            }

            // This line is reached on success, on non-HTTP failures, and on HTTP errors whose body
            // yields no app error.
            onCallback(originalCallResult)
        }
    }
}

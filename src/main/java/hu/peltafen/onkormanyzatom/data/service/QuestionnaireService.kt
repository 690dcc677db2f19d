/*
 * Retrofit calls for questionnaires: the list for signed-in users, the list for guests, and one
 * questionnaire by id. The answers are typed nullable, so callers must check for null.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface QuestionnaireService {
    @GET("api/v2.4/questionnaires")
    fun getQuestionnaires(): Call<List<Questionnaire>?>

    @GET("api/v2.4/questionnaires/guest")
    fun getQuestionnairesGuest(): Call<List<Questionnaire>?>

    @GET("api/v2.4/questionnaires/{id}")
    fun getQuestionnaireBy(@Path("id") id: Long): Call<Questionnaire?>
}

/*
 * Turns the questionnaire's groups into one flat list of pages for the activity, and sends the
 * user's answers to the server. fetchQuestions must run before sendAnswers, because sendAnswers
 * reads the answers from the same questions list that the pages edit. The observable fields hold
 * what the page indicator and buttons show; QuestionnaireViewModelPageChangeCallback receives this
 * view model.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.QABundle
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.cleanFalseAnswers
import hu.peltafen.onkormanyzatom.data.model.getAnswers
import hu.peltafen.onkormanyzatom.data.model.toBundle
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.SendQuestionnaireParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

/**
 * Holds the questionnaire it was built with for its whole life; the activity supplies it through
 * Factory.
 */
class QuestionnaireViewModel(val questionnaire: Questionnaire) : ViewModel() {

    /**
     * The pages after the first one: each group is followed by its questions as QABundles.
     */
    val questions = MutableLiveData<ArrayList<Any>>()

    val indicatorText = ObservableField<String>()
    val groupText = ObservableField<String>()
    val nextText = ObservableInt(R.string.questionnaire_next)
    val nextIcon = ObservableInt(R.drawable.ic_arrow_right)
    val previousVisibility = ObservableFloat(0f)
    val indicatorAlpha = ObservableFloat(0f)

    val pageChangeCallback: ViewPager2.OnPageChangeCallback = QuestionnaireViewModelPageChangeCallback(this)

    /**
     * Example: group A with two questions and group B with one give [A, qa1, qa2, B, qa3]. A
     * questionnaire without groups gives an empty list, so the value is still set.
     */
    fun fetchQuestions() {
        val groups = ArrayList<Any>(questionnaire.questionGroups.orEmpty())
        val elements = ArrayList<Any>()
        questionnaire.questionGroups.orEmpty().forEach { group ->
            elements.add(group)
            elements.addAll(group.questions.toBundle())
        }
        showFirstGroupIndicator(groups)
        questions.value = elements
    }

    /**
     * Sends the checked choices and texts of every question. notify gets success(true) when the
     * server accepted them, success(false) otherwise.
     */
    fun sendAnswers(notify: (Result<Boolean>) -> Unit) {
        // Reads the answers from the current page elements; with no pages loaded, no answers are
        // sent.
        val elements = questions.value.orEmpty()
        elements.cleanFalseAnswers()
        // Only QABundle elements carry answers; group headers are skipped.
        val params = SendQuestionnaireParams(questionnaire.id, elements.filterIsInstance<QABundle>().getAnswers())
        // When no hash can be made, no request is sent; the listener still receives success(false)
        // at once, on the calling thread.
        val authData = migz(params) ?: return notifySendResult(notify, Result.failure(IllegalStateException("migz failed")))

        onDefault {
            // Every failure case is turned into an exception here, so a single failed Result
            // reaches notifySendResult.
            val result = runCatching {
                val response = Executor.apiService
                    .submitQuestionAnswers(authData.migzHash, params.toRpc("submitQuestionAnswers", authData.timeStamp))
                    .execute()
                if (!response.isSuccessful) throw HttpException(response)
                // A missing body throws inside runCatching and so becomes a failed send as well.
                val body = response.body()!!
                if (!body.isSuccessful) throw RpcException(body)
            }
            onUI { notifySendResult(notify, result) }
        }
    }

    /**
     * Builds a QuestionnaireViewModel whatever modelClass asks for; the cast holds only when it is
     * requested as that class.
     */
    class Factory(val questionnaire: Questionnaire) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = QuestionnaireViewModel(questionnaire) as T
    }
}

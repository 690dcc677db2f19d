/*
 * Reads the questionnaire from its launching intent, builds a QuestionnaireViewModel for it
 * through the factory, and feeds the view model's pages into the adapter as the pager's content.
 * The pager moves only through the previous and next buttons. Next is first checked against
 * adapter.canContinue, then either advances, finishes in result mode, or calls sendAnswers on the
 * last page. A successful send sets RESULT_OK, which QuestionnaireCompletedContract reads as true.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.ActivityQuestionnaireBinding
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

/**
 * Pages through the questionnaire: the intro page, then each group followed by its questions. The
 * last page sends the answers; in result mode it only closes the screen.
 */
class QuestionnaireActivity : BaseActivity<ActivityQuestionnaireBinding>() {

    /**
     * A missing extra throws on first access.
     */
    val questionnaire: Questionnaire by lazy {
        intent.getParcelableExtra<Questionnaire>(QUESTIONNAIRE)!!
    }

    /**
     * The factory reads questionnaire the first time viewModel is used, so the intent extra must
     * be present by then.
     */
    private val viewModel: QuestionnaireViewModel by viewModels {
        QuestionnaireViewModel.Factory(questionnaire)
    }

    private val adapter by lazy { QuestionnaireAdapter(questionnaire) }

    override fun getLayoutResId() = R.layout.activity_questionnaire

    /**
     * Moves the toolbar below the status bar and the navigation buttons above the system bar.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.innerToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getSystemTop()
        }
        binding.navigationContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.getSystemBottom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setQuestionnaire(questionnaire)
        binding.setViewModel(viewModel)
        binding.setAdapter(adapter)
        setupViews()

        // Every new list reloads the adapter; the observer is attached before fetchQuestions so it
        // receives the first value.
        viewModel.questions.observe(this) { adapter.load(it) }
        // A kept view model (e.g. after rotation) already holds the pages.
        if (viewModel.questions.value == null) viewModel.fetchQuestions()
    }

    private fun setupViews() {
        // Pages change only through the buttons, so a mandatory question cannot be skipped.
        binding.viewPager.isUserInputEnabled = false

        // In result mode back closes the screen at once. Otherwise it asks first, and only the
        // negative choice (the exit action) finishes the screen.
        binding.back.setOnClickListener {
            if (questionnaire.isResult) {
                finish()
                return@setOnClickListener
            }
            showActionDialog(
                R.string.questionnare_exit_title,
                R.string.questionnare_exit_warning,
                R.string.questionnare_exit_continue_action,
                R.string.questionnare_exit_exit_action
            ) {
                if (it == DialogReaction.NEGATIVE) finish()
            }
        }
        binding.previous.setOnClickListener {
            // The first page has no previous page, so a press there does nothing.
            if (binding.viewPager.currentItem > 0) binding.viewPager.currentItem -= 1
        }
        binding.next.setOnClickListener {
            // Example with 5 pages: at position 2 next moves to 3. At position 4, the last one, it
            // sends the answers, or finishes in result mode. At any position a failed canContinue
            // keeps the page, unless the screen is in result mode.
            val position = binding.viewPager.currentItem
            when {
                // Results are only shown: no answer of this user is asked for.
                !questionnaire.isResult && !adapter.canContinue(position) -> Unit
                position < adapter.itemCount - 1 -> binding.viewPager.currentItem = position + 1
                questionnaire.isResult -> finish()
                else -> sendAnswers()
            }
        }
    }

    /**
     * The progress is shown until the callback arrives. Only success(true) closes the screen with
     * RESULT_OK; success(false) or a failure keeps it open and shows an error.
     */
    private fun sendAnswers() {
        binding.setProgress(true)
        viewModel.sendAnswers { result ->
            binding.setProgress(false)
            if (result.getOrNull() == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showMessageDialog(R.string.error_failed_request)
            }
        }
    }

    companion object {
        const val QUESTIONNAIRE = "questionnaire"
    }
}

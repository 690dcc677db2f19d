/*
 * Shows quiz questions in a list, building one check view per answer inside each row and writing
 * the user's choice back onto the Answer objects through their checked and triggered flags. Within
 * a row, checking one answer unchecks the others, so each question behaves as single choice. Each
 * bind rebuilds the answer views and takes their look only from those flags, so the Answer objects
 * hold the state across recycling. canContinue reads the same flags to tell whether the question
 * at a position has its correct answer chosen.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Answer
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.databinding.LayoutAdventurePointQuizBinding
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class QuizAdapter : RecyclerView.Adapter<QuizAdapter.AnswersViewHolder>() {

    private val elements = ArrayList<Question>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersViewHolder {
        val binding = DataBindingUtil
            .inflate<LayoutAdventurePointQuizBinding>(
                parent.getInflater(),
                R.layout.layout_adventure_point_quiz,
                parent,
                false
            )

        return AnswersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswersViewHolder, position: Int) {
        val q = elements[position]
        holder.bind(q)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    fun load(newElements: List<Question>) {
        // Appends to the questions already held and clears nothing first, so a second call keeps
        // the earlier ones; 0 is passed to notifyReload here, where TaskAdapter.addTasks passes
        // the previous count.
        elements.addAll(newElements)
        notifyReload(0)
    }

    fun canContinue(position: Int): Boolean {
        return when {
            // With no questions the user may always continue; otherwise position must be a valid
            // index. Example: answers A (correct, unchecked) and B (wrong, checked) give false.
            elements.isNullOrEmpty() -> true
            else -> elements[position].answers.any { it.isCorrect && it.checked }
        }
    }


    class AnswersViewHolder(val binding: LayoutAdventurePointQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {


        val dp96: Int by lazy {
            context.resources.getDimensionPixelSize(R.dimen.dp_96)
        }

        /**
         * Fixed row height in pixels, dp_64 plus dp_4; lazy, so resources are read once per
         * holder, on its first bind.
         */
        val height: Int by lazy {
            context.resources.getDimensionPixelSize(R.dimen.dp_64) +
                    context.resources.getDimensionPixelSize(R.dimen.dp_4)
        }

        /**
         * Used as both the top and the bottom margin of every answer row.
         */
        val dp8: Int by lazy {
            context.resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(question: Question) {
            binding.question = question

            inflateAnswers(question.answers)
        }

        private fun inflateAnswers(answers: List<Answer>) {

            // The old views' listeners close over the previous question's answers, so they are
            // removed before those views are dropped.
            binding.radioButtonContainer.forEach { v ->
                if (v is CheckView) {
                    v.removeListeners()
                }
            }


            binding.radioButtonContainer.removeAllViews()

            // Rows are rebuilt from scratch on every bind, so their appearance comes only from the
            // Answer fields.
            answers.forEachIndexed { _, answer ->
                val v = CheckQuestionnaireView(context).also { checkView ->
                    checkView.id = answer.id.toInt()
                    // Set before the listener is added below, so this reset does not reach the
                    // listener or change answer.checked.
                    checkView.checked = false
                    checkView.text = answer.answer
                    checkView.addListener { _, checked ->
                        answer.checked = checked
                        if (checked) {
                            // only one answer may stay selected
                            binding.radioButtonContainer.forEach { c ->
                                if (c != checkView && c is CheckView) {
                                    c.checked = false
                                    c.setBackgroundColor(
                                        ContextCompat.getColor(
                                            binding.root.context,
                                            R.color.transparent
                                        )
                                    )
                                    c.animateToDeselected()
                                }
                            }
                        }
                        // At most one answer per question is triggered: tapping B on gives
                        // B.triggered true and all others false, and tapping B off leaves all
                        // false.
                        answers.forEach {
                            it.triggered = false
                        }
                        answer.triggered = checked
                    }

                    when {
                        // The listener calls none of these animations, so good or wrong feedback
                        // is shown when the row is bound; an answer that is checked but not
                        // triggered falls to the default.
                        answer.checked && answer.triggered && answer.isCorrect -> checkView.animateGood()
                        answer.checked && answer.triggered && answer.isCorrect.not() -> checkView.animateWrong()
                        else -> checkView.setToDefault()
                    }
                }

                binding.radioButtonContainer.addView(v, LinearLayout.LayoutParams(MATCH_PARENT, height).apply {
                    topMargin = dp8
                    bottomMargin = dp8
                })
            }
        }
    }


}

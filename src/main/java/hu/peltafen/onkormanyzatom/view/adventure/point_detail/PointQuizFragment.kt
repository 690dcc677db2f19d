/*
 * Runs the quiz for one adventure point: it loads the point's questions from the database and
 * shows one per page in a ViewPager that the user cannot swipe. Each press of next rebinds the
 * pages so the answer feedback appears, waits 800 ms, then advances if the adapter accepts the
 * current page, or shows a wrong-answer dialog if it does not. Passing the last page marks the
 * quiz completed and calls onQuizComplete on the host, which is cast to AdventureDetailActivity.
 * The completed flag comes from the progression database and the activated flag comes from the
 * arguments.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointQuizBinding
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class PointQuizFragment : BaseFragment<FragmentAdventurePointQuizBinding>() {

    companion object {
        const val TAG = "PointQuizFragment"

        const val QUIZ_ENABLED = "is_enabled"
        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE_POINT_ID = "adventure_point_id"

        fun newInstance() = PointQuizFragment()

        fun newInstance(adventureId: Long, pointId: Long, enabled: Boolean) = PointQuizFragment().apply {
            arguments = bundleOf(
                ADVENTURE_ID to adventureId,
                ADVENTURE_POINT_ID to pointId,
                QUIZ_ENABLED to enabled
            )
        }
    }

    override fun getLayoutResId() = R.layout.fragment_adventure_point_quiz

    /**
     * Defaults to -1 when the argument is missing, and that value is then passed to the quiz and
     * completion queries.
     */
    private val pointId: Long by lazy {
        requireArguments().getLong(ADVENTURE_POINT_ID, -1)
    }

    private val enabled: Boolean by lazy {
        requireArguments().getBoolean(QUIZ_ENABLED, false)
    }

    /**
     * Queried once, on first access in onViewCreated. A null result leaves the adapter empty and
     * makes checkNext do nothing.
     */
    val quiz: List<Question>? by lazy {
        AdventuresDBHelper.getQuiz(pointId)
    }

    val adapter: QuizAdapter by lazy {
        QuizAdapter()
    }

    /**
     * Blocks further presses during the 800 ms delay, so one page cannot be checked or advanced
     * twice.
     */
    private var checkPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With swiping off, pages change only through checkNext after the answer has been checked.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        quiz?.let { adapter.load(it) }
        binding.next.setOnClickListener { checkNext() }
        binding.completed = AdventureProgressionDBHelper.getPointCompleted(pointId)
        binding.activated = enabled
    }

    private fun checkNext() {
        if (quiz == null || checkPending) return
        checkPending = true

        // Rebinds every page so the adapter can render the answer state before the delayed check.
        adapter.notifyDataSetChanged()

        // give the answer feedback time to show before moving on
        binding.root.postDelayed({
            // Cleared first so that the user can press again after a wrong answer or after moving
            // to the next page.
            checkPending = false
            if (adapter.canContinue(binding.viewPager.currentItem)) {
                // With three questions, pages 0 and 1 advance and page 2 (size - 1) completes the
                // quiz.
                if (binding.viewPager.currentItem == quiz!!.size - 1) {
                    binding.completed = true
                    (activity as AdventureDetailActivity).onQuizComplete()
                } else {
                    binding.viewPager.currentItem += 1
                }
            } else {
                requireContext().showMessageDialog(
                    title = getString(R.string.adventure_quiz_dialog_wrong_title),
                    message = getString(R.string.adventure_quiz_dialog_wrong_msg)
                )
            }
        }, 800)
    }
}

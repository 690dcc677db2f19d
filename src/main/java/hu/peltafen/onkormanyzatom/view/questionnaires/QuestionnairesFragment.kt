/*
 * Shows a pull-to-refresh list of questionnaires from an activity-scoped view model, and opens a
 * questionnaire's completion screen when an item is tapped or when the fragment is created with an
 * id. openDetail(Long) requires stored user data, loads the questionnaire by id, shows failures in
 * dialogs, then passes the loaded object to openDetail(Questionnaire), which launches the
 * completion contract. A true result from that screen triggers a refetch, and the observer in
 * observeData applies it to the list, the empty text and the spinner. Users without stored data
 * get a dialog whose positive answer opens StartActivity without the splash and finishes this
 * activity.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.databinding.FragmentQuestionnairesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireCompletedContract
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import java.io.IOException

class QuestionnairesFragment: BaseFragment<FragmentQuestionnairesBinding>(), OnItemClickListener<Questionnaire> {

    val adapter by lazy {
        QuestionnairesAdapter(this)
    }
    /**
     * activityViewModels scopes the view model to the host activity, so the fetched list outlives
     * this fragment's view and instance.
     */
    private val viewModel by activityViewModels<QuestionnairesViewModel>()

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * fragment is created; only a true result refetches.
     */
    private val questionnaireCompletedContract = registerForActivityResult(QuestionnaireCompletedContract()) { result ->
        if (result) viewModel.fetchQuestionnaires()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_questionnaires
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setAdapter(this@QuestionnairesFragment.adapter)
            setItemDecoration(SpaceItemDecoration())
            // The spinner started by the swipe is stopped by the observer in observeData when the
            // new result arrives.
            swipeRefresh.setOnRefreshListener { this@QuestionnairesFragment.viewModel.fetchQuestionnaires() }
        }
        observeData()

        // Checked with containsKey because getLong returns 0 for a missing key. Only instances
        // made with newInstance(id) open a detail, once, on their first view creation.
        if (arguments?.containsKey(DETAIL_ID) == true) {
            val id = requireArguments().getLong(DETAIL_ID)
            requireArguments().remove(DETAIL_ID)
            openDetail(id)
        }
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is never touched without a view.
        viewModel.getQuestionnaires().observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            // getOrNull is null on failure, so the empty text shows both for an empty list and for
            // an error; on failure submitList is skipped and the previous list stays.
            binding.emptyText.visibility = if (result.getOrNull().isNullOrEmpty()) View.VISIBLE else View.GONE
            result.exceptionOrNull()?.let { resolveNetworkError(it) }
            if (result.isSuccess) adapter.submitList(result.getOrNull())
        }
    }

    fun openDetail(id: Long) {
        if (UserDBHelper.hasUserData) {
            // The refresh spinner doubles as the loading indicator while the single questionnaire
            // is fetched.
            binding.swipeRefresh.isRefreshing = true
            viewModel.getQuestionnaireById(id) { result ->
                if (view == null || !isAdded) return@getQuestionnaireById
                binding.swipeRefresh.isRefreshing = false

                result.exceptionOrNull()?.let {
                    when(it) {
                        is IOException -> requireContext().showMessageDialog(message = R.string.error_no_connection)
                        is RpcException -> requireContext().showMessageDialog(message = it.message)
                        else -> requireContext().showMessageDialog(message = R.string.questionnaires_error_loading_detail)
                    }
                }
                // getOrThrow cannot throw after the isSuccess check; the value is
                // non-null-asserted and then dispatched to the Questionnaire overload below.
                if (result.isSuccess) openDetail(result.getOrThrow()!!)
            }
        } else showShouldBeLoggedInDialog()
    }

    override fun onItemClick(item: Questionnaire) {
        openDetail(item.id)
    }

    private fun openDetail(questionnaire: Questionnaire) {
        // The login check is repeated here, with the same dialog handling as
        // showShouldBeLoggedInDialog written inline.
        if (!UserDBHelper.hasUserData) {
            requireContext().showShouldBeLoggedInDialog {
                if (it == DialogReaction.POSITIVE) {
                    startActivity(Intent(requireContext(), StartActivity::class.java).putExtra(StartActivity.SKIP_SPLASH, true))
                    activity?.finish()
                }
            }
        } else {
            questionnaireCompletedContract.launch(questionnaire)
        }
    }

    private fun showShouldBeLoggedInDialog() {
        requireContext().showShouldBeLoggedInDialog { dialogListener ->
            if (dialogListener == DialogReaction.POSITIVE) {
                startActivity(Intent(requireContext(), StartActivity::class.java)
                    .putExtra(StartActivity.SKIP_SPLASH, true))
                activity?.finish()
            }
        }
    }

    companion object {
        const val TAG = "QuestionnaireFragment"

        private const val DETAIL_ID = "detail_id"

        fun newInstance() = QuestionnairesFragment()

        fun newInstance(id: Long) = QuestionnairesFragment().apply {
            arguments = bundleOf(DETAIL_ID to id)
        }
    }
}

/*
 * Shows the problem-description step, binding the activity's shared add-problem view model into
 * the layout and mirroring its selected category.
 */
package hu.peltafen.onkormanyzatom.view.add_problem_description

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemDescriptionBinding
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class AddProblemDescriptionFragment : BaseFragment<FragmentAddProblemDescriptionBinding>() {
    companion object {
        const val TAG = "AddProblemDescriptionFragment"

        fun newInstance() = AddProblemDescriptionFragment()
    }

    /**
     * Activity-scoped, so every fragment of the same activity that asks for it gets this same
     * instance.
     */
    private val viewModel: AddProblemViewModel by activityViewModels<AddProblemViewModel>()

    override fun getLayoutResId() = R.layout.fragment_add_problem_description

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Gives the keyboard a Done key; setRawInputType then sets the keyboard type without
        // changing the view's own text handling.
        binding.description.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.description.setRawInputType(InputType.TYPE_CLASS_TEXT)

        observeData()
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, even while the
        // fragment lives on.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            binding.problemCategory = category
        }
    }
}

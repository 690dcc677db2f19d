/*
 * Shows the problem categories held by the activity-scoped AddProblemViewModel in a spaced list
 * and writes the tapped category back to that view model. The list is refreshed whenever the
 * categories LiveData emits, and the adapter reports taps back through this fragment's
 * onItemClick.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration

class ChooseProblemCategoryFragment :
    BaseFragment<FragmentChooseProblemCategoryBinding>(),
    OnItemClickListener<ProblemCategory> {

    companion object {
        const val TAG = "ChooseProblemCategoryFragment"
        fun newInstance(): ChooseProblemCategoryFragment {
            return ChooseProblemCategoryFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_choose_problem_category

    /**
     * Scoped to the host activity, so the activity and any of its fragments that ask for
     * AddProblemViewModel this way get this same instance.
     */
    private val viewModel: AddProblemViewModel by activityViewModels()

    /**
     * Lazy, so the adapter, which takes this fragment as its click listener, is first built when
     * onViewCreated hands it to the binding.
     */
    val adapter: ProblemCategoryAdapter by lazy {
        ProblemCategoryAdapter(this)
    }
    val itemSpace: SpaceItemDecoration by lazy {
        createItemSpace()
    }

    private fun createItemSpace() = SpaceItemDecoration(getDp16())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemSpace = itemSpace
        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed and starts again if the view is recreated.
        viewModel.categories.observe(viewLifecycleOwner){
            adapter.submitList(it)
        }
    }

    /**
     * Called by the adapter after it has moved its highlight to the tapped row.
     */
    override fun onItemClick(item: ProblemCategory) {
        viewModel.setSelectedCategory(item)
    }
}

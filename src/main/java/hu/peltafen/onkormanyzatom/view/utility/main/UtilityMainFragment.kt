/*
 * Lists utilities by observing the activity-scoped UtilityMainViewModel, feeding its results into
 * UtilityMainAdapter and acting as that adapter's click listener. A swipe-to-refresh asks the view
 * model to fetch again, and every emitted result, success or failure, ends the refresh indicator.
 * Clicking an item replaces this fragment with either a web page or a page list.
 */
package hu.peltafen.onkormanyzatom.view.utility.main

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.UtilityMain
import hu.peltafen.onkormanyzatom.databinding.FragmentUtilityMainBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.utility.sites.UtilitySiteFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment

class UtilityMainFragment: BaseFragment<FragmentUtilityMainBinding>(), OnItemClickListener<UtilityMain> {

    companion object {
        const val TAG = "UtilityMainFragment"

        fun newInstance() = UtilityMainFragment()
    }

    /**
     * Scoped to the host activity, so the loaded list is kept while this fragment is replaced and
     * created again.
     */
    private val viewModel: UtilityMainViewModel by activityViewModels()

    val adapter: UtilityMainAdapter by lazy { UtilityMainAdapter(this) }
    val itemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }

    override fun getLayoutResId(): Int = R.layout.fragment_utility_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchUtilities() }
        observeData()
    }

    private fun observeData() {
        viewModel.getUtilities().observe(viewLifecycleOwner) {
            it.onFailure { error -> resolveNetworkError(error) }
            // A failure and a null body both give an empty list, so an error clears the rows shown
            // before it.
            adapter.submitList(it.getOrNull() ?: emptyList())
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * For example, a pages list of size 1 opens that page's title and url, while null, empty or
     * two or more pages open UtilitySiteFragment with the whole item.
     */
    override fun onItemClick(item: UtilityMain) {
        // A single page opens directly in the web view, otherwise the page list is shown
        if (item.pages.isNullOrEmpty().not() && item.pages!!.size == 1)
            replaceFragment(
                WebFragment.newInstance(
                    item.pages!!.first().title,
                    item.pages!!.first().url
                )
            )
        else replaceFragment(UtilitySiteFragment.newInstance(item))
    }
}

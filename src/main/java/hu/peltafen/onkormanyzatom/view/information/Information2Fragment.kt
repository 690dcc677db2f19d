/*
 * Shows the information list in a swipe-to-refresh list and routes taps to a detail screen, a
 * sub-list or an external link. The list comes from Information2ViewModel, which is scoped to the
 * activity and observed against the view lifecycle. Each emission either fills the adapter or
 * reports an error and empties it. A tap goes through onItemClick, which either jumps straight to
 * openDetail for a single child or pushes SubInformationFragment. openDetail then chooses, in
 * order, the detail activity, a sub-list or a view intent.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.databinding.FragmentInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.information_detail.InformationDetailActivity

class Information2Fragment : BaseFragment<FragmentInformationBinding>(),
    OnItemClickListener<Information> {

    companion object {
        const val TAG = "Information2Fragment"

        fun newInstance() = Information2Fragment()
    }

    /**
     * Scoped to the host activity, so the fetched list survives this fragment being replaced and
     * shown again.
     */
    private val viewModel by activityViewModels<Information2ViewModel>()

    val adapter by lazy { InformationDataAdapter(this) }

    val itemDecoration by lazy { SpaceItemDecoration() }

    override fun getLayoutResId(): Int = R.layout.fragment_information

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemDecoration = itemDecoration

        // A pull always refetches, and the observer below is what turns the spinner off again.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchInformation() }

        observeData()
    }

    private fun observeData() {
        // Reading information here triggers the first fetch, because the view model creates its
        // LiveData lazily.
        viewModel.information.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let { resolveNetworkError(it) }
            // On failure the list is emptied rather than left showing stale rows.
            adapter.submitList(result.getOrNull() ?: emptyList())
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onItemClick(item: Information) {
        // A null subInfoItems makes the tap do nothing, while an empty list still opens
        // SubInformationFragment.
        item.subInfoItems?.let { subInfoItems ->
            if (subInfoItems.size == 1) {
                openDetail(subInfoItems[0])
            } else {
                replaceFragment(
                    SubInformationFragment.newInstance(item),
                    "SubInformationFragment"
                )
            }
        }
    }

    fun openDetail(item: Information) {
        // detail takes priority over sub items, and sub items over url. With none of the three
        // set, the tap has no effect.
        if (item.detail != null) {
            Intent(requireContext(), InformationDetailActivity::class.java)
                .putExtra("information_detail", item.detail)
                .also { startActivity(it) }
        } else {
            if (!item.subInfoItems.isNullOrEmpty())
                replaceFragment(
                    SubInformationFragment.newInstance(item),
                    "SubInformationFragment"
                )
            else if (!item.url.isNullOrEmpty()) {
                var uri = Uri.parse(item.url)
                if (uri.scheme == null) {
                    // Links without a scheme are opened as web addresses
                    uri = Uri.parse("http://${item.url}")
                }

                Intent(Intent.ACTION_VIEW, uri).also { startActivity(it) }
            }
        }
    }
}

/*
 * Shows the top-level information list. The list is loaded through an InformationViewModel scoped
 * to the activity, and a swipe refreshes it. Each result the view model emits goes into the
 * adapter, and any error is first passed to resolveNetworkError. Tapping an item either opens its
 * only child directly or shows its children in a SubInformationFragment.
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

class InformationFragment : BaseFragment<FragmentInformationBinding>(),
    OnItemClickListener<Information> {

    companion object {
        const val TAG = "InformationFragment"
        fun newInstance() = InformationFragment()
    }

    val adapter by lazy { InformationDataAdapter(this) }
    val itemDecoration by lazy { SpaceItemDecoration() }
    /**
     * Scoped to the host activity, so the loaded list is shared with other fragments there and
     * outlives this fragment being replaced.
     */
    private val viewModel: InformationViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_information

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        // Pulling down starts a reload, and observeData turns the spinner off when the next result
        // arrives.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchInformation() }
        observeData()
    }

    private fun observeData() {
        viewModel.information.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let(::resolveNetworkError)
            // A failure and a null body both become an empty list, so the old rows are cleared
            // rather than kept.
            adapter.submitList(result.getOrNull().orEmpty())
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onItemClick(item: Information) {
        item.subInfoItems?.let { subInfo ->
            if (subInfo.size == 1) {
                openDetail(subInfo[0])
            } else {
                replaceFragment(
                    SubInformationFragment.newInstance(item),
                    SubInformationFragment.TAG
                )
            }
        }
    }

    fun openDetail(item: Information) {
        // The order matters: detail wins over children, and children win over url.
        if (item.detail != null) {
            val intent = Intent(requireContext(), InformationDetailActivity::class.java)
                .putExtra("information_detail", item.detail)
            startActivity(intent)
        } else if (!item.subInfoItems.isNullOrEmpty()) {
            replaceFragment(
                SubInformationFragment.newInstance(item),
                SubInformationFragment.TAG
            )
        } else if (!item.url.isNullOrEmpty()) {
            var uri = Uri.parse(item.url)
            if (uri.scheme == null) {
                uri = Uri.parse("http://" + item.url)
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }
}

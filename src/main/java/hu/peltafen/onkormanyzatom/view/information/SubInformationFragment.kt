/*
 * Shows the children of one Information item passed in through the fragment arguments, and handles
 * taps on them. A tap opens a detail screen, shows another instance of this fragment one level
 * deeper, or opens the item's url in an external viewer, checked in that order.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.databinding.FragmentSubInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.information_detail.InformationDetailActivity

class SubInformationFragment : BaseFragment<FragmentSubInformationBinding>(),
    OnItemClickListener<Information> {

    companion object {
        private const val INFORMATION = "information"
        const val TAG = "SubInformationFragment"
        /**
         * Stores the item in the arguments bundle that information reads. Without it, the !! there
         * throws.
         */
        fun newInstance(information: Information): SubInformationFragment =
            SubInformationFragment().apply {
                arguments = bundleOf(INFORMATION to information)
            }
    }

    val information by lazy {
        requireArguments().getParcelable<Information>(INFORMATION)!!
    }

    val title by lazy { information.title }

    val adapter by lazy { InformationDataAdapter(this) }
    val itemDecoration by lazy { SpaceItemDecoration() }

    override fun getLayoutResId() = R.layout.fragment_sub_information

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        addAdapterItems()
    }

    private fun addAdapterItems() {
        // The list comes straight from the parcelled item with no network call, and null
        // subInfoItems is passed on unchanged.
        adapter.submitList(information.subInfoItems)
    }

    override fun onItemClick(item: Information) {
        if (item.detail != null) {
            val intent = Intent(requireContext(), InformationDetailActivity::class.java)
                .putExtra("information_detail", item.detail)
            startActivity(intent)
        } else if (!item.subInfoItems.isNullOrEmpty()) {
            // Nesting is handled by stacking another instance of this fragment for the tapped
            // child, under the same TAG.
            replaceFragment(
                newInstance(item),
                TAG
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

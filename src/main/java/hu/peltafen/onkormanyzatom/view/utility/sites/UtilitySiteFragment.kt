/*
 * Shows the list of UtilitySites pages carried by a UtilityMain, and opens a web page when one is
 * tapped. newInstance puts the UtilityMain into the arguments, and utilityMain reads it back
 * lazily. In onViewCreated the adapter and spacing decoration are handed to the layout's binding,
 * and then the pages are submitted. The adapter reports taps back to this fragment through
 * OnItemClickListener, and onItemClick swaps in a WebFragment.
 */
package hu.peltafen.onkormanyzatom.view.utility.sites

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.UtilityMain
import hu.peltafen.onkormanyzatom.data.model.UtilitySites
import hu.peltafen.onkormanyzatom.databinding.FragmentUtilitySitesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.web.WebFragment

class UtilitySiteFragment : BaseFragment<FragmentUtilitySitesBinding>(),
    OnItemClickListener<UtilitySites> {

    companion object {
        const val TAG = "UtilitySiteFragment"
        const val UTILITY_DATA = "data"

        fun newInstance(data: UtilityMain): UtilitySiteFragment =
            UtilitySiteFragment().apply {
                // utilityMain reads this same UTILITY_DATA key, so the fragment must be created
                // through newInstance.
                arguments = bundleOf(UTILITY_DATA to data)
            }
    }

    /*
    * Utility
     */

    val utilityMain: UtilityMain by lazy {
        // requireArguments throws if no arguments were set, and !! throws if the key holds no
        // value.
        requireArguments().getParcelable<UtilityMain>(UTILITY_DATA)!! as UtilityMain
    }

    /*
    * UI
     */

    //  ========= overrides ==========

    override fun getLayoutResId(): Int {
        return R.layout.fragment_utility_sites
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first access creates the lazy adapter, with this fragment as its click listener.
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        adapter.submitList(utilityMain.pages)
    }

    //  ========= UtilitySiteFragment ==========

    val adapter: UtilitySitesAdapter by lazy { UtilitySitesAdapter(this) }
    val itemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }

    /*
    * Events from child
     */

    override fun onItemClick(item: UtilitySites) {
        // Opens the tapped page's title and url in place of this fragment.
        replaceFragment(WebFragment.newInstance(item.title, item.url))
    }
}

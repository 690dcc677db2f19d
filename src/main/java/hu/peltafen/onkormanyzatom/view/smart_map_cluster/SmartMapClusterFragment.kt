/*
 * Shows a list of city cards passed in through the fragment arguments, and opens the detail screen
 * for a tapped card. The companion factory puts the cards into the arguments bundle, the lazy
 * cityCards property reads them back, and onViewCreated hands them to the adapter, which sends
 * clicks back to onItemClick. onCreate and onDestroy call onClusterOpened and onClusterClosed on
 * the view model shared with the host activity, so that model can tell when the cluster list is
 * showing.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_cluster

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapClusterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapViewModel
import hu.peltafen.onkormanyzatom.view.smart_map_detail.SmartMapDetailActivity

class SmartMapClusterFragment : BaseFragment<FragmentSmartMapClusterBinding>(), OnItemClickListener<Any> {
    /**
     * Reads the cards from the arguments on first access. If there are no arguments or no entry
     * under the key, it falls back to an empty list, so the adapter never gets null.
     */
    val cityCards: List<CityCard> by lazy {
        arguments?.getParcelableArrayList(CARDS) ?: listOf()
    }
    val adapter: CityCardAdapter by lazy {
        CityCardAdapter(this)
    }
    private val viewModel: SmartMapViewModel by activityViewModels()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_smart_map_cluster
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Pads the bottom of the root view by the bottom system inset that getSystemBottom
        // reports.
        binding.root.updatePadding(bottom = insets.getSystemBottom())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onClusterOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration(lastSpace = 7)
        binding.back.setOnClickListener { activity?.onBackPressed() }
        adapter.submitList(cityCards)
    }

    override fun onItemClick(item: Any) {
        val card = item as CityCard
        // Passes the tapped card to the detail activity as a Parcelable extra under that
        // activity's CITY_CARD key. Because this uses startActivity, no result comes back here.
        val i = Intent(requireContext(), SmartMapDetailActivity::class.java).putExtra(SmartMapDetailActivity.CITY_CARD, item as Parcelable)
        startActivity(i)
    }

    override fun onDestroy() {
        // Pairs with the onClusterOpened call in onCreate, so each created fragment reports one
        // open and one close.
        viewModel.onClusterClosed()
        super.onDestroy()
    }

    companion object {

        const val TAG = "SmartMapClusterFragment"

        private const val CARDS = "cards"

        /**
         * Stores the cards under the private CARDS key, which cityCards reads back.
         */
        fun newIntance(cards: Collection<CityCard>) = SmartMapClusterFragment().apply {
            this.arguments = bundleOf(CARDS to cards)
        }
    }


}

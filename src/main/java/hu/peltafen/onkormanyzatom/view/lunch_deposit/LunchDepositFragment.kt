/*
 * Shows the lunch payment options read from ConfigDBHelper as a spaced list and opens the chosen
 * option's url in a WebFragment. The fragment is itself the adapter's click listener. LunchAdapter
 * calls onItemClick, which passes the item's name as the title and its url to replaceFragment. The
 * data-binding layout receives the adapter and the item decoration in onViewCreated.
 */
package hu.peltafen.onkormanyzatom.view.lunch_deposit

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.LunchPayment
import hu.peltafen.onkormanyzatom.databinding.FragmentLunchDepositBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.web.WebFragment

class LunchDepositFragment : BaseFragment<FragmentLunchDepositBinding>(), OnItemClickListener<LunchPayment> {

    companion object {
        const val TAG = "LunchDepositFragment"
        fun newInstance() = LunchDepositFragment()
    }

    /**
     * Lazy, so one adapter lives as long as the fragment instance and is reused when the view is
     * recreated. The fragment passes itself as the click listener.
     */
    private val lunchAdapter: LunchAdapter by lazy {
        LunchAdapter(this)
    }

    /**
     * Reads resources, so it must first be accessed after the fragment is attached. Its first use
     * is in onViewCreated.
     */
    private val itemSpace by lazy {
        SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_8))
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        with(binding.root) {
            val systemWindow = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Setting the bottom padding to the system bar inset keeps the last rows from being
            // drawn under the navigation bar.
            updatePadding(bottom = systemWindow.bottom)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_lunch_deposit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lunchAdapter = lunchAdapter
        binding.adapterSpace = itemSpace
        // The list is read again on every view creation and diffed against the list the adapter
        // already holds.
        lunchAdapter.submitList(ConfigDBHelper.getLunchPayment())
    }

    override fun onItemClick(item: LunchPayment) {
        openLunchDeposit(item.name, item.url)
    }

    private fun openLunchDeposit(title: String, url: String) {
        replaceFragment(WebFragment.newInstance(title, url))
    }

}

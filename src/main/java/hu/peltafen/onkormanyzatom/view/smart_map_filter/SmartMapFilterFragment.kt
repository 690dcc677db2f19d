/*
 * Lets the user pick a city card category and toggle the e-card filter, and writes both into the
 * view model shared with the host activity. The category list comes from that view model. Picking
 * a category or tapping the toolbar's extra icon closes the screen. How it closes depends on the
 * first-start argument: on a first start the parent back stack is popped, otherwise onBackPressed
 * is called. onCreate and onDestroy report opening and closing to the view model.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_filter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapFilterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapViewModel

class SmartMapFilterFragment : BaseFragment<FragmentSmartMapFilterBinding>(), ToolbarExtraProvider, OnItemClickListener<Any> {
    private val viewModel: SmartMapViewModel by activityViewModels()
    /**
     * Created on first use in onViewCreated, so it starts with the category that is selected at
     * that moment. After that, its selectedId changes only through its own clicks.
     */
    private val adapter: SmartMapCategoryAdapter by lazy {
        SmartMapCategoryAdapter(viewModel.getSelectedCategory().id, this)
    }
    private val itemSpace: SpaceItemDecoration by lazy {
        SpaceItemDecoration(lastSpace = 7)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_smart_map_filter
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.root.updatePadding(
                bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onFilterOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemSpace
        adapter.submitList(viewModel.getCityCardCategories())
        // The switch state is set before the listener is attached, so restoring it does not write
        // back to the view model.
        binding.filterEcard.isChecked = viewModel.getCityCardFilterActive()
        binding.filterEcard.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCityCardFilterActive(isChecked)
        }
        // The build flavor is fixed at compile time; only the "dodor" flavor shows the e-card container
        when ("iikerulet") {
            "dodor" -> binding.acceptEcardContainer.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(item: Any) {
        val category = item as CityCardCategory
        (activity as MainActivity).updateTitle(item.name)
        viewModel.setSelectedCategory(item)
        if (isFirstStart()) {
            parentFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun canGoBack(): Boolean {
        // On a first start, back navigation clears the whole parent back stack: a null name with
        // the inclusive flag pops every entry. It then returns false.
        if (isFirstStart()) {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return false
        }
        return true
    }

    override fun onDestroy() {
        viewModel.onFilterClosed()
        super.onDestroy()
    }

    /**
     * False when no arguments exist, which is the case when newInstance gets null.
     */
    private fun isFirstStart() = arguments?.getBoolean(IS_FIRST_START, false) ?: false

    /**
     * Loads a new drawable from resources on every read.
     */
    override val extraIcon: Drawable? get() {
        return ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
    }

    override fun onExtraClick() {
        if (isFirstStart()) {
            parentFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    companion object {
        const val TAG = "SmartMapFilterFragment"

        private const val IS_FIRST_START = "is_first_start"

        fun newInstance(firstStart: Boolean? = null) = SmartMapFilterFragment().apply {
            firstStart?.let { arguments = bundleOf(IS_FIRST_START to it) }
        }
    }
}

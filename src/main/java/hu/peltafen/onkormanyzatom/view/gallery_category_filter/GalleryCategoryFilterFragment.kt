/*
 * Lets the user pick a gallery category. It shares GalleriesViewModel with the host activity, so
 * the choice is visible outside this screen. onViewCreated attaches the adapter and item spacing,
 * hooks pull-to-refresh to fetchCategories and starts observing categories. Each emission stops
 * the refresh spinner and resubmits the list with Gallery.ALL in front. Tapping a row stores the
 * choice in the view model and then leaves through onBackPressed.
 */
package hu.peltafen.onkormanyzatom.view.gallery_category_filter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Gallery
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleryCategoryFilterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesViewModel
import java.io.IOException

class GalleryCategoryFilterFragment : BaseFragment<FragmentGalleryCategoryFilterBinding>(),
    OnItemClickListener<Gallery> {

    companion object {
        const val TAG = "GalleryCategoryFilterFragment"

        fun newInstance() = GalleryCategoryFilterFragment()
    }

    private val viewModel by activityViewModels<GalleriesViewModel>()

    /**
     * The adapter is built lazily, on first use in onViewCreated, and it reads the current
     * selection at that moment. selectedCategoryData must already hold a value by then, or the !!
     * throws.
     */
    private val adapter by lazy {
        GalleryCategoryAdapter((viewModel.selectedCategoryData.value!!).id, this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_gallery_category_filter
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The bottom padding follows the system bottom inset while the other three sides keep
        // their values, so the last rows are not drawn under the system bar.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.systemBottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.dp_16)
        )
        setupViews()
        observeData()
    }

    private fun setupViews() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetchCategories()
        }
    }

    private fun observeData() {
        viewModel.categories.observe(viewLifecycleOwner) { info ->
            binding.swipeRefresh.isRefreshing = false
            // Gallery.ALL is always the first entry. A null result still produces a one-item list
            // that holds only it.
            adapter.submitList(arrayListOf(Gallery.ALL).apply {
                addAll(info.result ?: listOf())
            })

            // Only an IOException shows a toast. Other errors just display whatever list was built
            // above.
            if (info.error is IOException) {
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * The adapter calls this before updating its own selection, so the view model gets the new
     * category before the screen closes.
     */
    override fun onItemClick(item: Gallery) {
        viewModel.setSelectedCategory(item)
        onBackPressed()
    }
}

/*
 * Hosts the gallery list: it binds the adapter and spacing decoration, pages through
 * PagingScrollListener and renders the galleries LiveData of an activity-scoped
 * GalleriesViewModel. Scroll paging, swipe-refresh and category changes each set the listener's
 * loading flag before the view model fetches or resets. Every emission of galleries clears that
 * flag and stops the refresh indicator. Tapping an image opens a fullscreen activity with the
 * whole current list, and the position it returns is scrolled to. The toolbar extra icon shows
 * whether a category filter is active and opens the filter screen.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Gallery
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.data.model.Images
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleriesBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.gallery_category_filter.GalleryCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.gallery_fullscreen.GalleryImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.gallery_fullscreen.GalleryImageFullscreenContract
import java.io.IOException

class GalleriesFragment : BaseFragment<FragmentGalleriesBinding>(),
    ToolbarExtraProvider,
    GalleriesViewModel.CategoryListener,
    OnItemPositionClickListener<Image> {

    companion object {
        const val TAG = "GalleriesFragment"

        fun newInstance() = GalleriesFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_galleries


    /**
     * The fragment itself receives item clicks.
     */
    private val adapter by lazy { GalleriesAdapter(this) }
    private val itemSpace by lazy { GalleryItemDecoration() }
    private val viewModel by activityViewModels<GalleriesViewModel>()
    /**
     * The listener calls onNextPage when it asks for more items.
     */
    private val pagingListener by lazy { PagingScrollListener(5, ::onNextPage) }

    private val fullscreenContract = registerForActivityResult(
        GalleryImageFullscreenContract()
    ) { position ->
        position ?: return@registerForActivityResult
        onPositionSelected(position)
    }

    /**
     * Keeps the list above the system bars by applying their bottom inset as margin.
     *
     * @param insets Insets of the window ([WindowInsetsCompat.Type.systemBars] are used)
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.swipeRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemSpace = itemSpace
        setupViews()
        observeData()
        // Registering here lets the view model call onCategorySelect, which resets paging when the
        // category changes.
        viewModel.listener = this
    }

    override fun onDestroy() {
        // The view model outlives this fragment, so the listener is cleared only if no newer
        // instance has already registered itself.
        if (viewModel.listener === this) {
            viewModel.listener = null
        }
        super.onDestroy()
    }

    private fun setupViews() {
        binding.recyclerView.setItemViewCacheSize(10)
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            // Paging starts over and stays marked as loading until the next galleries emission
            // clears the flag.
            pagingListener.reset()
            pagingListener.setLoading(true)
            viewModel.reset()
        }
    }

    private fun observeData() {
        viewModel.galleries.observe(viewLifecycleOwner) {
            adapter.submitList(it.result)
            // The empty text shows for both a null and an empty result.
            binding.emptyText.isVisible = it.result.isNullOrEmpty()
            // Any emission clears loading, whether it carries data or an error.
            pagingListener.setLoading(false)
            binding.swipeRefresh.isRefreshing = false

            // Only connection failures and RPC errors produce a toast. Other errors pass without
            // one.
            when (val error = it.error) {
                is IOException -> {
                    Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
                }

                is RpcException -> {
                    Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun onPositionSelected(position: Int) {
        if (position == -1) {
            return
        }

        binding.recyclerView.smoothScrollToPosition(position)
    }

    internal fun onNextPage() {
        // When the view model reports no more items, the listener is told to stop. Otherwise a
        // fetch starts and the refresh indicator shows until the observer clears it.
        if (!viewModel.hasMoreItems) {
            pagingListener.noMoreItems()
        } else {
            pagingListener.setLoading(true)
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchGalleries()
        }
    }

    override fun onItemClick(position: Int, item: Image) {
        // Nothing opens before the galleries have a result. The full list goes along with the
        // tapped position.
        val items = viewModel.galleries.value?.result ?: return
        val intent = Intent(requireContext(), GalleryImageFullscreenActivity::class.java)
            .putExtra("items", Images(items, false))
            .putExtra("selected_position", position)
        fullscreenContract.launch(intent)
    }

    override val extraIcon: Drawable? get() {
        val category = viewModel.selectedCategoryData.value
        return ContextCompat.getDrawable(
            requireContext(),
            if (category === Gallery.ALL) R.drawable.ic_ic_filter_inactive
            else R.drawable.ic_filter
        )
    }

    override fun onExtraClick() {
        replaceFragment(
            GalleryCategoryFilterFragment.newInstance(),
            "GalleryCategoryFilterFragment"
        )
    }

    /**
     * Called by the view model on a category change, this resets paging and marks it as loading
     * until the reloaded galleries arrive.
     */
    override fun onCategorySelect() {
        pagingListener.reset()
        pagingListener.setLoading(true)
    }
}

/*
 * Shows a paged, pull-to-refresh list of publications from an activity-scoped view model and opens
 * the chosen publication's detail screen. Scrolling near the end calls onNextPage, which asks the
 * view model for the next page. A LiveData observer then submits the list, clears the loading and
 * refresh indicators, shows the empty text, and on an IOException stops paging. Swipe-to-refresh
 * resets both the scroll listener and the view model. When created with a publication id, the
 * fragment fetches that publication once and opens it through the same click handling as a tapped
 * item.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.publication.PublicationFragment
import java.io.IOException

class Publications2Fragment : BaseFragment<FragmentPublicationsBinding>(), OnItemClickListener<Publication> {

    companion object {
        const val TAG = "PublicationsFragment2"
        fun newInstance(): Publications2Fragment {
            return Publications2Fragment()
        }

        private const val PUBLICATION_ID = "publication_id"
        /**
         * The id is consumed once in onViewCreated and then removed from the arguments.
         */
        fun newInstance(id: Long): Publications2Fragment {
            return Publications2Fragment().apply {
                arguments = bundleOf(PUBLICATION_ID to id)
            }
        }
    }

    val adapter by lazy { PublicationsAdapter(this) }

    val itemDecoration by lazy {
        SpaceItemDecoration(getDp16())
    }

    /**
     * Because the view model is scoped to the activity, it keeps loaded pages when this fragment's
     * view is recreated.
     */
    private val viewModel: Publications2ViewModel by activityViewModels {
        PublicationsViewModel.Factory(requireContext().publicationsDirectory())
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.fragment_publications
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration

        setupViews()
        observeData()

        if (arguments?.containsKey(PUBLICATION_ID) == true) {
            getDetailById(requireArguments().getLong(PUBLICATION_ID))
            // Removing the key stops the detail screen from reopening when the view is created
            // again after returning from the back stack.
            requireArguments().remove(PUBLICATION_ID)
        }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Bottom padding follows the system inset so the last items are not hidden behind the
        // navigation bar.
        binding.root.updatePadding(
            bottom = insets.getSystemBottom()
        )
    }

    private fun setupViews() {
        binding.recyclerView.applyFasterImageLoading(10)
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            // Both the listener and the view model are reset so the paging flags and the loaded
            // data start over together.
            pagingListener.reset()
            viewModel.reset()
        }
    }

    private fun observeData() {
        viewModel.publications.observe(viewLifecycleOwner) { result ->
            pagingListener.setLoading(false)
            binding.swipeRefresh.isRefreshing = false

            adapter.submitList(result.result)
            // The empty text also shows when the result list is null.
            binding.emptyText.isVisible = result.result.isNullOrEmpty()

            // Only IOException stops further paging; other errors leave paging enabled.
            if (result.error is IOException) {
                pagingListener.noMoreItems()
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun addMoreItem(items: List<Publication>?): List<Publication> {
        val newItems = mutableListOf<Publication>()
        newItems.addAll(items.orEmpty())
        newItems.add(Publication.MORE)
        return newItems
    }

    private val pagingListener by lazy {
        PagingScrollListener(5, ::onNextPage)
    }

    private fun onNextPage() {
        when {
            // When the view model reports no more pages, the listener is told to stop instead of a
            // fetch being started.
            !viewModel.hasMoreItems -> pagingListener.noMoreItems()
            else -> {
                pagingListener.setLoading(true)
                binding.swipeRefresh.isRefreshing = true
                viewModel.fetchPublications()
            }
        }
    }

    override fun onItemClick(item: Publication) {
        when {
            // In this build flavor, the MORE entry opens an external web page instead of a detail
            // screen.
            BuildConfig.FLAVOR == "obuda" && item == Publication.MORE -> {
                openUrl("https://news.example/blog/media_uj/newspaper/")
            }
            // Only items with a pdf open the detail screen and record a detail statistic.
            item.pdf != null -> {
                replaceFragment(PublicationFragment.newInstance(item), "PublicationFragment")
                viewModel.sendDetailStat(item.id)
            }
            else -> showMessageDialog(requireContext(), message = R.string.publications_empty_pdf)
        }
    }

    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.getPublicationById(id) { result ->
            if (view == null) return@getPublicationById
            binding.swipeRefresh.isRefreshing = false
            result.exceptionOrNull()?.let { resolveNetworkError(it) }

            // A fetched item goes through onItemClick, so the same pdf check and statistic apply.
            if (result.isSuccess) onItemClick(result.getOrThrow())
        }
    }

    private fun openUrl(url: String?) {
        // A null url is ignored.
        if (url != null) {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            })
        }
    }
}

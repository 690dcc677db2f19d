/*
 * Shows a paged list of publications and opens a publication's detail screen when one is tapped.
 * Scrolling calls onNextPage through the paging listener, which asks the shared view model for
 * more. Each emission of the publications LiveData clears the loading and refreshing state,
 * submits the list and shows or hides the empty text. When built with an id, the fragment fetches
 * that one publication and passes it through the same click handling as a tapped item.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBinding
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.publication.PublicationFragment
import java.io.IOException

class PublicationsFragment : BaseFragment<FragmentPublicationsBinding>(), OnItemClickListener<Publication> {
    companion object {
        const val TAG = "PublicationsFragment"
        private const val PUBLICATION_ID = "publication_id"

        fun newInstance(): PublicationsFragment {
            return PublicationsFragment()
        }

        /**
         * The id is read and then removed in onViewCreated, so the requested publication opens
         * only once for this instance.
         */
        fun newInstance(id: Long): PublicationsFragment {
            val args = Bundle().apply {
                putLong(PUBLICATION_ID, id)
            }

            val fragment = PublicationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_publications
    }

    /**
     * The view model is scoped to the activity, so the loaded list and paging state outlive this
     * fragment's view.
     */
    private val viewModel by activityViewModels<PublicationsViewModel> {
        PublicationsViewModel.Factory(requireContext().publicationsDirectory())
    }
    val adapter by lazy { PublicationsAdapter(this) }
    private val pagingListener by lazy {
        PagingScrollListener(5) {
            onNextPage()
        }
    }

    val itemDecoration by lazy { SpaceItemDecoration(getDp16()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        setupViews()
        observeData()

        if (arguments?.containsKey(PUBLICATION_ID) == true) {
            getDetailById(requireArguments().getLong(PUBLICATION_ID))
            // Removing the key stops a later onViewCreated from opening the same publication
            // again.
            requireArguments().remove(PUBLICATION_ID)
        }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.updatePadding(bottom = insets.getSystemBottom())
    }

    private fun setupViews() {
        binding.recyclerView.applyFasterImageLoading(10)
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            // Resets the scroll listener and the view model together, so a refresh starts paging
            // from the first page.
            pagingListener.reset()
            viewModel.reset()
        }
    }

    private fun observeData() {
        viewModel.publications.observe(viewLifecycleOwner) {
            // Every emission ends a pending page load, whether it brought new items or an error.
            pagingListener.setLoading(false)
            binding.swipeRefresh.isRefreshing = false
            // The "obuda" build ends the list with a link to the online archive
            when ("iikerulet") {
                "obuda" -> adapter.submitList(addMoreItem(it.result))
                else -> adapter.submitList(it.result)
            }

            // The empty text is visible when the result is null or has no items.
            binding.emptyText.isGone = !it.result.isNullOrEmpty()

            if (it.error is IOException) {
                // After a connection error the listener stops asking for pages until a swipe
                // refresh resets it.
                pagingListener.noMoreItems()
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Builds a new list, so the caller's list is not mutated. For a null input the result holds
     * only the MORE entry.
     */
    private fun addMoreItem(items: List<Publication>?): List<Publication> {
        val newItems = ArrayList<Publication>()
        newItems.addAll(items.orEmpty())
        newItems.add(Publication.MORE)
        return newItems
    }

    fun onNextPage() {
        // With nothing left to load, the listener is told to stop and no request is made.
        if (!viewModel.hasMoreItems) {
            pagingListener.noMoreItems()
        } else {
            // Loading is marked before the fetch so that further scroll events do not start a
            // second request. The next publications emission clears it.
            pagingListener.setLoading(true)
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchPublications()
        }
    }

    override fun onItemClick(item: Publication) {
        when {
            "iikerulet" == "obuda" && item == Publication.MORE -> {
                openUrl("https://district.example/blog/media/newspaper/")
            }

            // Only items that have a pdf open the detail screen and send a detail stat.
            item.pdf != null -> {
                replaceFragment(PublicationFragment.newInstance(item), "PublicationFragment")
                viewModel.sendDetailStat(item.id)
            }

            else -> {
                requireContext().showMessageDialog(
                    message = R.string.publications_empty_pdf
                )
            }
        }
    }

    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true

        viewModel.getPublicationById(id) {
            // The result can arrive after the view is destroyed, so the UI is not touched then.
            if (view == null) return@getPublicationById
            binding.swipeRefresh.isRefreshing = false

            it.exceptionOrNull()?.let { error ->
                resolveNetworkError(error)
            }

            // A fetched publication goes through onItemClick, so one without a pdf shows the
            // empty-pdf dialog.
            it.onSuccess { publication ->
                onItemClick(publication)
            }
        }
    }

    private fun openUrl(url: String?) {
        // A null url does nothing.
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }
}

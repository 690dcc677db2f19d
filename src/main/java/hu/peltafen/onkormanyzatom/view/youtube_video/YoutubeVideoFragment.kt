/*
 * Lists videos with paging and pull-to-refresh. The scroll listener calls onNext, which fetches
 * the next page through the activity-scoped view model. Each LiveData emission then clears the
 * loading state and the spinner, and the list is submitted to the adapter. Tapping a row opens the
 * video in a fullscreen activity.
 */
package hu.peltafen.onkormanyzatom.view.youtube_video

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeVideoBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity

class YoutubeVideoFragment : BaseFragment<FragmentYoutubeVideoBinding>(), OnItemClickListener<YoutubeVideo> {

    /**
     * The view model is scoped to the host activity, so loaded videos outlive this fragment's
     * view. LiveData redelivers the latest list when the view is recreated.
     */
    private val viewModel: YoutubeVideoViewModel by activityViewModels()

    private val adapter: YoutubeVideoAdapter by lazy {
        YoutubeVideoAdapter(this)
    }

    private val scrollListener: PagingScrollListener by lazy {
        PagingScrollListener {
            onNext()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_youtube_video
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.applyFasterImageLoading(10)
        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration()
        binding.recyclerView.addOnScrollListener(scrollListener)
        // Paging is reset and marked loading after the reload starts (its emptied list ends any
        // loading), so scrolling cannot start a second fetch while the first page reloads.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.reset()
            scrollListener.reset()
            scrollListener.setLoading(true)
        }

        observeData()
    }

    private fun observeData() {
        viewModel.getVideos().observe(viewLifecycleOwner, {
            scrollListener.setLoading(false)
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(it)
            // A null or empty list shows the empty-state text. The adapter still receives that
            // list, so old rows are cleared.
            binding.emptyText.isVisible = it.isNullOrEmpty()
        })
    }

    internal fun onNext() {
        // With no further pages, the listener is marked as exhausted instead of starting a fetch.
        if (!viewModel.hasMoreItems) {
            scrollListener.noMoreItems()
            return
        }

        // Loading is flagged before the fetch so the scroll listener does not ask for the same
        // page twice. The observer clears the flag.
        scrollListener.setLoading(true)
        binding.swipeRefresh.isRefreshing = true
        viewModel.fetchVideos()
    }

    override fun onItemClick(item: YoutubeVideo) {
        // A row without a videoId cannot be played, so a message is shown instead.
        if (item.videoId.isNullOrEmpty()) {
            requireContext().showMessageDialog(R.string.youtube_cannot_play_video)
            return
        }

        // The VideoState travels under the "video_state" extra key, which the fullscreen activity
        // has to read back with the same key.
        val i = Intent(requireContext(), YoutubeFullscreenActivity::class.java)
            .putExtra("video_state", VideoState(item.videoId))
        startActivity(i)

    }

    companion object {
        const val TAG = "YoutubeVideoFragment"

        /**
         * The fragment takes no arguments, so there is no bundle to restore.
         */
        fun newInstance(): YoutubeVideoFragment {
            val fragment = YoutubeVideoFragment()
            return fragment
        }
    }
}

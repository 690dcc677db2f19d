/*
 * Shows a paged list of YouTube videos. The source comes from the isChannel flag and the id stored
 * in MunicipalityDBHelper, plus the google_credential_key string. The view model is scoped to the
 * activity, so its list outlives this fragment's view. Scrolling near the end calls onNext, which
 * fetches more. Swipe-to-refresh resets both the scroll listener and the view model. Every
 * emission of videos clears the loading state and the spinner, then submits the list. Tapping a
 * video with an id opens it full screen.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.youtube.SnippetWithId
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity

class YoutubeFragment : BaseFragment<FragmentYoutubeBinding>(), OnItemClickListener<SnippetWithId> {

    companion object {
        const val TAG = "YoutubeFragment"

        fun newInstance() = YoutubeFragment()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_youtube

    /**
     * This defaults to false when the database has no stored value.
     */
    val isChannel: Boolean by lazy {
        MunicipalityDBHelper.getYoutubeIsChannel() ?: false
    }

    val youtubeId: String by lazy {
        MunicipalityDBHelper.getYoutubeId() ?: ""
    }

    /**
     * The factory runs only if the activity has no YoutubeViewModel yet, so isChannel and
     * youtubeId are read at that moment.
     */
    private val viewModel: YoutubeViewModel by activityViewModels { YoutubeViewModel.Factory(isChannel, youtubeId, getString(R.string.google_credential_key)) }
    private val adapter: YoutubeAdapter by lazy { YoutubeAdapter(this) }
    /**
     * The listener is created lazily, so its callback is bound to this fragment's onNext.
     */
    private val scrollListener: PagingScrollListener by lazy { PagingScrollListener(listener = { onNext() }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.applyFasterImageLoading(cacheSize = 10)
        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration()
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.swipeRefresh.setOnRefreshListener {
            // The paging state is reset and marked as loading before viewModel.reset. The next
            // videos emission in observeData clears that flag.
            scrollListener.reset()
            scrollListener.setLoading(true)
            viewModel.reset()
        }

        observeData()
    }

    private fun observeData() {
        viewModel.videos.observe(viewLifecycleOwner) { videos ->
            scrollListener.setLoading(false)
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(videos)
            // The empty message shows for both a null list and an empty list.
            binding.emptyText.isVisible = videos.isNullOrEmpty()
        }
    }

    fun onNext() {
        // When no more items remain, the scroll listener is told so and no fetch is made.
        if (!viewModel.hasMoreItems) {
            scrollListener.noMoreItems()
            return
        }

        // The loading flag and spinner are set before fetchVideos, and the observer clears both
        // when the result arrives.
        scrollListener.setLoading(true)
        binding.swipeRefresh.isRefreshing = true
        viewModel.fetchVideos()
    }

    override fun onItemClick(item: SnippetWithId) {
        // A null or empty id cannot be played, so a dialog appears and no activity starts.
        if (item.videoId.isNullOrEmpty()) {
            showMessageDialog(requireContext(), message = R.string.youtube_cannot_play_video)
            return
        }

        // The id, checked as non-empty above, travels inside a VideoState under the "video_state"
        // extra.
        startActivity(Intent(requireContext(), YoutubeFullscreenActivity::class.java).putExtra("video_state", VideoState(item.videoId!!)))
    }
}

/*
 * Shows a paged list of YouTube videos backed by a view model shared with the host activity, with
 * a switch that picks which content set is loaded. The switch, swipe-to-refresh and the paging
 * scroll listener each restart or extend loading through the view model. The videos observer then
 * clears the loading flags and submits the list. Tapping a video, or a video id passed in the
 * arguments, opens a fullscreen player activity with a VideoState extra.
 */
package hu.peltafen.onkormanyzatom.view.youtube_dodor

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.billing.IabHelper
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeVideoDodorBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity
import hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter

class YoutubeVideoDodorFragment : BaseFragment<FragmentYoutubeVideoDodorBinding>(),
    OnItemClickListener<YoutubeVideo> {

    /**
     * Scoped to the activity, so the loaded list and paging state outlive this fragment's view.
     */
    private val viewModel: YoutubeVideoDodorViewModel by activityViewModels()

    private val adapter: YoutubeVideoAdapter by lazy {
        YoutubeVideoAdapter(this)
    }

    private val scrollListener by lazy {
        PagingScrollListener(
            listener = this::onNext
        )
    }

    override fun getLayoutResId() = R.layout.fragment_youtube_video_dodor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.applyFasterImageLoading(10)
        binding.adapter = adapter
        binding.itemDecoration =
            SpaceItemDecoration(space = 0, firstSpace = 0, lastSpace = 7)

        // Scrolling near the end calls onNext to fetch the next page.
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.reset(!binding.premiumSwitch.isChecked)
            scrollListener.reset()
            // Blocks the scroll listener from requesting more pages until the reset's results
            // reach the observer, which clears this flag.
            scrollListener.isLoading = true
        }

        // Checked means no subscription, so the listener below and the calls to reset pass
        // !isChecked.
        binding.premiumSwitch.isChecked = !DashboardPreferences.getSubscription(requireContext())
        // Switching to premium content requires an active subscription
        binding.premiumSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.reset(false)
            } else {
                if (!DashboardPreferences.getSubscription(requireContext())!!) {
                    // Setting the switch back to checked fires this listener again with isChecked
                    // true, which calls reset(false).
                    binding.premiumSwitch.isChecked = true
                    val token = DashboardPreferences.getPurchaseToken(requireContext())
                    // No stored token starts a purchase query; a stored token without an active
                    // subscription shows a warning instead.
                    if (token.isNullOrEmpty()) IabHelper.queryPurchases(requireActivity())
                    else showMessageDialog(
                        requireContext(),
                        getString(R.string.warning),
                        getString(R.string.warning_purchase_token_not_match)
                    )
                } else {
                    viewModel.reset(true)
                }
            }
        }
        observeData()
        // Runs after observeData so the first result is observed.
        viewModel.reset(!binding.premiumSwitch.isChecked)
        if (DashboardPreferences.getSubscription(requireContext())!!) {
            if (arguments?.containsKey(VIDEO_ID) == true) {
                getDetailById(requireArguments().getLong(VIDEO_ID))
                // Removing the id stops the video from reopening when the view is recreated, since
                // arguments persist. The id is only used when subscribed.
                requireArguments().remove(VIDEO_ID)
            }
        }
    }

    fun openDetail(item: YoutubeVideo) {
        if (this.context == null) return
        val fullscreenIntent = Intent(requireContext(), YoutubeFullscreenActivity::class.java)
        // Needs a non-null videoId, unlike onItemClick, which checks for it first.
        fullscreenIntent.putExtra("video_state", VideoState(item.videoId!!))
        startActivity(fullscreenIntent)
    }

    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.getVideoById(id) {
            // The result can arrive after the view is destroyed, so UI updates are skipped then.
            if (view == null) return@getVideoById
            binding.swipeRefresh.isRefreshing = false
            it.exceptionOrNull()?.let(this::resolveNetworkError)
            if (it.isSuccess) openDetail(it.getOrThrow())
        }
    }

    private fun observeData() {
        viewModel.videos.observe(viewLifecycleOwner) {
            // Each new list ends loading, so the scroll listener may request another page. A null
            // or empty list shows the empty text.
            scrollListener.isLoading = false
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(it)
            binding.emptyText.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onNext() {
        if (viewModel.hasMoreItems) {
            scrollListener.isLoading = true
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchVideos()
        } else scrollListener.noMoreItems()
    }

    override fun onItemClick(item: YoutubeVideo) {
        if (item.videoId.isNullOrEmpty()) {
            showMessageDialog(
                requireContext(),
                message = R.string.youtube_cannot_play_video
            )
        } else {
            val fullscreenIntent = Intent(requireContext(), YoutubeFullscreenActivity::class.java)
            fullscreenIntent.putExtra("video_state", VideoState(item.videoId))
            startActivity(fullscreenIntent)
        }
    }

    companion object {
        const val TAG = "YoutubeVideoDodorFragment"
        const val VIDEO_ID = "videoId"

        fun newInstance() = YoutubeVideoDodorFragment()

        /**
         * The id is read and consumed in onViewCreated.
         */
        fun newInstance(id: Long) = YoutubeVideoDodorFragment().apply {
            arguments = bundleOf(VIDEO_ID to id)
        }
    }
}

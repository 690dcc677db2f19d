/*
 * Shows a task's YouTube video inline and hands full-screen playback to a separate screen. The
 * Task comes from the fragment arguments and is bound to the layout. Player setup runs 200 ms
 * after the view is created: it extracts a video id, attaches a state tracker and cues the video
 * once the player is ready. When the user asks for full screen, the embedded player leaves it at
 * once and the tracked state is launched through an activity-result contract. The returned state
 * is then applied back to the inline player, so `youtubePlayer` must already have been assigned by
 * the ready callback.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.CompletableTask
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.data.model.youtube.getVideoState
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureVideoTaskBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getIdFromYoutubeUrl
import hu.peltafen.onkormanyzatom.util.getYouTubePlayerWhenReady
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.video_fullscreen.VideoStateContract

class VideoTaskFragment : BaseFragment<FragmentAdventureVideoTaskBinding>(), OnItemClickListener<CompletableTask>,
    YouTubePlayerFullScreenListener {
    @Deprecated("")
    private var currentTask: Task? = null
    /**
     * Read lazily from the TASK argument, which only `newInstance(task)` stores; the `!!` throws
     * if that argument is missing.
     */
    val task: Task by lazy { requireArguments().getParcelable(TASK)!! }
    /**
     * Becomes a player listener in `setupVideo`, so it holds the latest position and playing flag
     * that full screen starts from.
     */
    val youtubeTracker: YouTubePlayerTracker by lazy { YouTubePlayerTracker() }
    /**
     * Assigned only inside the ready callback in `setupVideo`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var youtubePlayer: YouTubePlayer

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. A null result leaves the player untouched. Otherwise the position
     * is restored first, then play or pause follows the returned flag.
     */
    private val youtubeFullScreenContract = registerForActivityResult(VideoStateContract()) { videoState ->
        if (videoState != null) {
            youtubePlayer.seekTo(videoState.currentPosition)
            if (videoState.isPlaying) {
                youtubePlayer.play()
            } else youtubePlayer.pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.task = task
        binding.root.postDelayed({
            setupVideo()
        }, 200)
    }

    private fun setupVideo() {
        // If `task.resource` yields no YouTube id, the container keeps its layout visibility and
        // no player listeners are attached.
        val videoId = getIdFromYoutubeUrl(task.resource)
        if (videoId != null) {
            binding.youtubeContainer.visibility = View.VISIBLE
            // `YouTubePlayerView` is a lifecycle observer, so it follows the fragment's lifecycle
            // from here on.
            lifecycle.addObserver(binding.youtubePlayer)
            binding.youtubePlayer.addFullScreenListener(this)
            binding.youtubePlayer.getYouTubePlayerWhenReady {
                youtubePlayer = it
                it.addListener(youtubeTracker)
                // `cueVideo` loads the video at 0 seconds without starting playback.
                it.cueVideo(videoId, 0f)
            }
        }
    }

    // Full screen playback is shown by a separate screen, resumed from the tracked state
    override fun onYouTubePlayerEnterFullScreen() {
        // The embedded full-screen mode is undone immediately, and the other screen starts from
        // the tracker's snapshot instead.
        binding.youtubePlayer.exitFullScreen()
        youtubeFullScreenContract.launch(youtubeTracker.getVideoState())
    }

    override fun onYouTubePlayerExitFullScreen() {}

    override fun getLayoutResId(): Int = R.layout.fragment_adventure_video_task


    override fun onItemClick(item: CompletableTask) {

    }

    companion object {
        fun newInstance() = VideoTaskFragment()

        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE_POINT_ID = "adventure_point_id"
        const val TASK = "task"
        const val TAG = "VideoTaskFragment"

        fun newInstance(adventureI: Long, pointId: Long) = VideoTaskFragment().apply {
            arguments = bundleOf(ADVENTURE_ID to adventureI, ADVENTURE_POINT_ID to pointId)
        }

        fun newInstance(task: Task) = VideoTaskFragment().apply {
            arguments = bundleOf(TASK to task)
        }
    }
}

/*
 * Plays a task's audio clip, preferring a locally stored copy and falling back to the task's own
 * resource string. onViewCreated binds the task, wires the play button and seek bar, then builds a
 * MediaPlayer that prepares asynchronously. Once prepared, the seek bar is sized to the clip and
 * marked ready, and a runnable on the shared handler refreshes its position every second. The play
 * button toggles between playAudio and pauseAudio, and playAudio shows an error toast instead of
 * starting until preparation has finished. onDestroy cancels the refresh loop and then stops and
 * releases the player.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureAudioTaskBinding
import hu.peltafen.onkormanyzatom.util.getAdventureResource
import hu.peltafen.onkormanyzatom.util.setOnSeekBarChangeListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import java.io.IOException

class AudioTaskFragment : BaseFragment<FragmentAdventureAudioTaskBinding>() {

    companion object {
        const val TASK = "task"
        const val TAG = "AudioTaskFragment"
        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE_POINT_ID = "adventure_point_id"

        fun newInstance(): AudioTaskFragment {
            return AudioTaskFragment()
        }

        /**
         * Omits the ids, so adventureId and pointId fall back to -1 when initPlayer looks up the
         * local file.
         */
        fun newInstance(task: Task): AudioTaskFragment {
            val fragment = AudioTaskFragment()
            fragment.arguments = bundleOf(TASK to task)
            return fragment
        }

        fun newInstance(task: Task, adventureId: Long, pointId: Long): AudioTaskFragment {
            val fragment = AudioTaskFragment()
            fragment.arguments = bundleOf(
                TASK to task,
                ADVENTURE_ID to adventureId,
                ADVENTURE_POINT_ID to pointId
            )
            return fragment
        }
    }

    /**
     * Reads -1 when the argument is absent; both ids are passed to getAdventureResource in
     * initPlayer.
     */
    private val adventureId: Long by lazy { requireArguments().getLong(ADVENTURE_ID, -1) }
    private val pointId: Long by lazy { requireArguments().getLong(ADVENTURE_POINT_ID, -1) }

    /**
     * requireArguments throws when the fragment came from the no-argument newInstance, and the !!
     * throws when the bundle holds no task, so the first access fails fast in either case.
     */
    val task: Task by lazy { requireArguments().getParcelable(TASK)!! }

    @Deprecated("")
    private var currentTask: Task? = null

    var mediaPlayer: MediaPlayer? = null

    /**
     * Set only from the prepared callback, so it stays false while preparation is pending or if
     * preparation never succeeds.
     */
    var isPlayerReady = false

    var duration = 0
    var updateInterval = duration / 100

    private var handler = Handler()
    private lateinit var runnable: Runnable
    var currentPos = 0

    override fun getLayoutResId(): Int = R.layout.fragment_adventure_audio_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.task = task

        setupViews()

        initPlayer()
    }

    private fun setupViews() {
        binding.play.setOnClickListener {
            handleAudio()
        }

        binding.audioSeekBar.isEnabled = false
        // The seek bar's max is set from the player's duration, so its progress is already in
        // milliseconds and is passed to seekTo unchanged.
        binding.audioSeekBar.setOnSeekBarChangeListener { _, progress, isTouched ->
            if (mediaPlayer != null && isTouched)
                mediaPlayer?.seekTo(progress)
        }
    }

    private fun handleAudio() {
        if (mediaPlayer?.isPlaying == true) {
            pauseAudio()
        } else {
            playAudio()
        }
    }

    private fun initializeSeekBar() {
        isPlayerReady = true

        // MediaPlayer reports duration in milliseconds, so a 90-second clip gives the seek bar a
        // max of 90000.
        binding.audioSeekBar.max = mediaPlayer!!.duration
        binding.audioSeekBar.progress = 0

        // Refreshes the seek bar position every second
        runnable = Runnable {
            binding.audioSeekBar.progress = mediaPlayer!!.currentPosition

            // Reposts itself, so the refresh keeps running until onDestroy removes the callback.
            handler.postDelayed(runnable, 1000)
        }
        handler.postDelayed(runnable, 1000)
    }

    private fun initPlayer() {
        // Only the last path segment of the resource is used as the file name; for example,
        // "a/b/clip.mp3" gives "clip.mp3".
        val resourcePath =
            getAdventureResource(requireContext(), adventureId, pointId, task.id, task.resource!!.substringAfterLast("/"))

        val mediaUrl = if (resourcePath.exists()) {
            resourcePath.absolutePath
        } else {
            task.resource
        }

        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        }

        mediaPlayer?.setOnPreparedListener {
            initializeSeekBar()
        }
        mediaPlayer?.setOnCompletionListener {
            // Resets the button to the play icon when the clip ends.
            pauseAudio()
        }

        // Falls back to the remote resource when the offline file cannot be used
        if (!tryPrepare(mediaUrl))
            tryPrepare(task.resource)
    }

    /**
     * A true result only means preparation was started; the player becomes usable when the
     * prepared listener calls initializeSeekBar.
     */
    private fun tryPrepare(content: String?): Boolean {
        return try {
            mediaPlayer?.setDataSource(content)
            mediaPlayer?.prepareAsync()
            true
        } catch (e: Exception) {
            if (BuildConfig.DEBUG)
                e.printStackTrace()
            false
        }
    }

    private fun playAudio() {
        // Covers both pending and failed preparation, and reports them with the no-connection
        // message.
        if (!isPlayerReady) {
            Toast.makeText(requireContext(), getString(R.string.error_no_connection), Toast.LENGTH_SHORT).show()
            return
        }

        try {
            binding.audioSeekBar.isEnabled = true
            binding.play.setImageResource(R.drawable.ic_icon_pause)
            mediaPlayer?.start()
        } catch (e: IOException) {
            binding.play.setImageResource(R.drawable.ic_icon_play)
            e.printStackTrace()
        }
    }

    private fun pauseAudio() {
        binding.play.setImageResource(R.drawable.ic_icon_play)
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
        }
    }

    override fun onDestroy() {
        // runnable is assigned only once the player is prepared, so this check prevents an
        // uninitialized-property exception when the fragment is destroyed before that.
        if (this::runnable.isInitialized) {
            handler.removeCallbacks(runnable)
        }

        mediaPlayer?.stop()
        mediaPlayer?.release()

        super.onDestroy()
    }
}

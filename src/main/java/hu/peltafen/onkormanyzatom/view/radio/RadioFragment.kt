/*
 * Shows a radio card whose play/pause control drives playback through the host activity's
 * RadioHandler. On resume, and then every minute while resumed, setStateAccordingly either
 * registers this fragment as the handler's callback or, when RadioService's criteria fail, hides
 * the control. A tap pauses playback, or checks connectivity and starts it. Playback changes swap
 * the icon, and a lost connection clears the listener.
 */
package hu.peltafen.onkormanyzatom.view.radio

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.radio.RadioHandler
import hu.peltafen.onkormanyzatom.data.radio.RadioOwner
import hu.peltafen.onkormanyzatom.data.radio.RadioService
import hu.peltafen.onkormanyzatom.databinding.FragmentRadioBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.load
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class RadioFragment : BaseFragment<FragmentRadioBinding>(), RadioHandler.RadioCallbacks {

    override fun getLayoutResId(): Int = R.layout.fragment_radio
    private val handler = Handler()
    /**
     * Re-checks the criteria and rebuilds the control, then reposts itself, so it runs every 60000
     * ms until onPause removes it.
     */
    private val repeatCallback: Runnable by lazy {
        object : Runnable {
            override fun run() {
                setStateAccordingly()
                buildTransportControls()
                handler.postDelayed(this, 60000) // 1 minute
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // radioHandler casts the activity to RadioOwner on every access, so failing here at attach
        // time is clearer than a ClassCastException later.
        if(activity !is RadioOwner)
            throw IllegalArgumentException("Parent of the RadioFragment must be a RadioOwner")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // performClick runs whatever listener controlIcon has at that moment, so retry repeats the
        // connectivity check; while that listener is cleared, retry does nothing.
        binding.retry.setOnClickListener { binding.controlIcon.performClick() }

        ConfigDBHelper.getConfigData().radio?.let {
            // An empty message keeps the layout's own text; the image is loaded whenever radio
            // config exists.
            if(it.message.isNotEmpty())
                binding.infoText.text = it.message
            binding.image.load(it.imageUrl)
        }

        binding.card.radius = (2 * this.getDp16()).toFloat()
    }

    private fun setStateAccordingly() {
        if (RadioService.areCriteriaComply())
            startRadioConnection()
        else {
            binding.controlIcon.visibility = View.GONE
            binding.controlIcon.setOnClickListener(null)
            binding.infoText.visibility = View.VISIBLE
            stopRadioConnection()
        }
    }

    private fun startRadioConnection() {
        radioHandler.registerCallback(this)
    }

    private fun buildTransportControls() {
        binding.controlIcon.visibility = View.VISIBLE
        binding.controlIcon.setOnClickListener { view ->
            Log.d("RadioState",radioHandler.playbackState.state.toString())
            if (radioHandler.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                radioHandler.pausePlayback()
            } else {
                // Check if internet connection available
                val connectivityManager = ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)
                // A missing ConnectivityManager or no active network counts as offline.
                val internetAvailable = connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
                // True for every state except STATE_ERROR, so a stopped or paused stream is still
                // allowed to start.
                val isPlaying = when(radioHandler.playbackState.state){
                    PlaybackStateCompat.STATE_ERROR -> false
                    else -> true
                }
                val connected = internetAvailable && isPlaying
                if (connected) {
                    binding.controlIcon.visibility = View.VISIBLE
                    binding.noConnectionText.visibility = View.GONE
                    binding.infoText.visibility = View.VISIBLE
                    binding.retry.visibility = View.GONE
                    radioHandler.startPlayback()
                } else {
                    binding.controlIcon.visibility = View.GONE
                    binding.noConnectionText.visibility = View.VISIBLE
                    binding.infoText.visibility = View.VISIBLE
                    binding.retry.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onConnected() {
        buildTransportControls()
    }

    override fun onConnectionSuspended() {
        // With no listener, taps on the icon and on retry do nothing until onConnected rebuilds
        // it.
        binding.controlIcon.setOnClickListener(null)
    }

    override fun onConnectionFailed() {
        requireContext().showMessageDialog(R.string.radio_error_no_connection)
        binding.controlIcon.setOnClickListener(null)
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
        if (playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
            binding.controlIcon.setImageResource(R.drawable.ic_pause)
        } else {
            binding.controlIcon.setImageResource(R.drawable.ic_play)
        }
    }

    private fun stopRadioConnection() {
        radioHandler.unregisterCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // The first repeat runs a minute from now; the call below sets up the state right away.
        handler.postDelayed(repeatCallback, 60000)
        setStateAccordingly()
    }

    override fun onPause() {
        handler.removeCallbacks(repeatCallback)
        super.onPause()
    }

    override fun onDestroyView() {
        // Unregisters here so handler callbacks stop reaching a fragment whose view is gone.
        stopRadioConnection()
        super.onDestroyView()
    }

    /**
     * Looked up on each access, so it throws IllegalStateException when the fragment is not
     * attached.
     */
    val radioHandler: RadioHandler get() = (requireActivity() as RadioOwner).radioHandler

    companion object {
        @JvmField val TAG = "RadioFragment"
        fun newInstance(): RadioFragment {
            return RadioFragment()
        }
    }
}

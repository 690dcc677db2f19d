/*
 * Shows one reported problem passed in through the launching Intent: a fixed map centred on its
 * location, its image gallery, its status history newest first and, when the loaded config allows
 * it, a button to join the problem. The problem is read lazily from the extras and bound into the
 * data-binding layout in setupViews. Joining sends an RPC on a background thread through
 * onDefault, then returns to the UI thread with onUI to reach onConnectResponse, which shows an
 * error dialog or finishes with RESULT_OK. The embedded MapView gets its lifecycle callbacks
 * forwarded by the overrides near the end.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus
import hu.peltafen.onkormanyzatom.data.service.ConnectProblemParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.databinding.ActivityProblemDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getDefaultDisplaySize
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import retrofit2.HttpException
import java.io.IOException

class ProblemDetailActivity : BaseActivity<ActivityProblemDetailBinding>(), OnItemClickListener<ProblemStatus>,
    OnItemPositionClickListener<String> {

    companion object {
        const val PROBLEM = "problem"
    }

    /**
     * Throws on first access if the launcher put no Parcelable under PROBLEM, so every caller must
     * supply it.
     */
    val problem: Problem by lazy {
        intent.getParcelableExtra(PROBLEM)!!
    }

    val adapter: StatusLogAdapter by lazy {
        StatusLogAdapter(this)
    }

    /**
     * A single image gets the display width minus 16dp on each side; any other count, including
     * none, gets half the width so two fit side by side. For example, with a 1080 px display and
     * getDp16 giving 48, one image is 984 wide and several are 540 wide.
     */
    val imagesAdapter by lazy {
        val displaySize = getDefaultDisplaySize(windowManager)

        if (problem.images?.size == 1) {
            ArticleImagesAdapter(displaySize.x - getDp16(this) * 2, this)
        } else {
            ArticleImagesAdapter(displaySize.x / 2, this)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_problem_detail

    /**
     * Keeps the back button below the status bar and lets the last scroll content clear the
     * navigation bar.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16(this@ProblemDetailActivity)
        }

        binding.scrollView.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate before setupViews asks it for the map with
        // getMapAsync.
        binding.map.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.map.getMapAsync(::setupMap)

        binding.problem = problem

        setupStatusLog()

        // Lets the status list scroll with the outer scroll view instead of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(binding.statusLog, false)

        binding.imageView.setOnClickListener {
            if (!problem.image.isNullOrEmpty()) {
                openImage(problem.image!!)
            }
        }

        // A null status log leaves the list empty, and the newest entry comes first.
        problem.statusLog?.sortedByDescending { it.date }?.let {
            adapter.submitList(it)
        }

        binding.address.isVisible = !problem.address.isNullOrEmpty()

        // When no problemReport config is loaded, neither branch runs and both containers keep
        // their layout visibility.
        ConfigDBHelper.problemReport?.let { problemReport ->
            if (!problemReport.unsolvedProblemsVisible) {
                binding.connectCountContainer.visibility = View.GONE
                binding.connectContainer.visibility = View.GONE
            } else {
                binding.connectedCount.text = problem.connectedUserCount.toString()
                binding.connectContainer.isVisible = problem.canUserConnect

                // The click listener is attached only when the user can join, matching the
                // container's visibility.
                if (problem.canUserConnect) {
                    binding.connect.setOnClickListener {
                        connectProblem()
                    }
                }
            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.title.isVisible = !problem.title.isNullOrEmpty()

        binding.imagesAdapter = imagesAdapter
        binding.images.addItemDecoration(SpaceItemDecoration(getDp16(this)))

        problem.images?.let { images ->
            imagesAdapter.submitList(images)

            // The gallery container is made visible only for two or more images; otherwise it
            // keeps its layout visibility.
            if (images.size > 1) {
                binding.imagesContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun setupStatusLog() {
        binding.setAdapter(adapter)
    }

    private fun connectProblem() {
        val params = ConnectProblemParams(problem.id)
        // If migz returns null, nothing happens: no request is sent and the button shows no
        // loading state.
        val request = params.migz()

        request?.let {
            binding.connect.isLoading = true

            onDefault {
                // Exceptions thrown by execute, such as IOException when offline, are captured
                // here and sent to onConnectResponse as failures.
                val result = runCatching {
                    Executor.apiService.connectProblem(
                        request.migzHash,
                        params.toRpc("connectProblem", request.timeStamp)
                    ).execute()
                }

                result.exceptionOrNull()?.let {
                    onUI {
                        onConnectResponse(Result.failure(it))
                    }
                }

                // A non-2xx response becomes an HttpException. A body whose result is false or
                // null becomes an RpcException carrying the server's error. Only a true result
                // counts as success.
                result.onSuccess { response ->
                    if (!response.isSuccessful) {
                        onUI {
                            onConnectResponse(Result.failure(HttpException(response)))
                        }
                    } else if (response.body()!!.result != true) {
                        onUI {
                            onConnectResponse(Result.failure(RpcException(response.body()!!.error)))
                        }
                    } else {
                        onUI {
                            onConnectResponse(Result.success(response.body()!!.result!!))
                        }
                    }
                }
            }
        }
    }

    /**
     * Always runs on the UI thread through onUI, and clears the loading state first whatever the
     * outcome.
     */
    fun onConnectResponse(result: Result<Boolean>) {
        binding.connect.isLoading = false

        result.exceptionOrNull()?.let {
            // IOException shows the no-connection message and RpcException shows the server text.
            // Anything else, such as an HttpException, shows the generic join failure.
            when (it) {
                is IOException ->
                    showMessageDialog(this, null, R.string.error_no_connection)
                is RpcException ->
                    showMessageDialog(this, null, it.message)
                else ->
                    showMessageDialog(this, null, R.string.problem_detail_connect_failure)
            }
        }

        result.onSuccess {
            // RESULT_OK tells the caller that joining succeeded before this screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun openImage(image: String) {
        Intent(this, ImageFullscreenActivity::class.java)
            .putExtra(ImageFullscreenActivity.IMAGE_URL, image)
            .let { startActivity(it) }
    }

    /**
     * Status entries without an image ignore taps.
     */
    override fun onItemClick(item: ProblemStatus) {
        if (!item.image.isNullOrEmpty()) {
            openImage(item.image!!)
        }
    }

    /**
     * The images adapter receives this listener, but taps on gallery images are ignored.
     */
    override fun onItemClick(position: Int, item: String) {
        // No-op
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    /**
     * The map is paused, stopped and destroyed before super, while start and resume reach it after
     * super.
     */
    override fun onPause() {
        binding.map.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        binding.map.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        super.onDestroy()
    }

    /**
     * Called once the map is ready. If the raw style cannot be loaded, runCatching swallows the
     * error and the default style stays.
     */
    private fun setupMap(map: GoogleMap) {
        runCatching {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
        }

        map.addMarker(
            MarkerOptions()
                .position(problem.latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(this, R.drawable.ic_marker)!!.toBitmap()))
        )

        // Zoom 16 centres the view close in on the marker.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(problem.latLng, 16f))

        // Every gesture and control is turned off, so the map is a static preview the user cannot
        // move.
        map.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
        }
    }
}

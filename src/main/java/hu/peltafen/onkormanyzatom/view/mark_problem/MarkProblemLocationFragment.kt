/*
 * Shows a map around a given location and lets the user pick a problem's position, storing each
 * accepted pick in the activity-scoped AddProblemViewModel. newInstance puts the Location into the
 * arguments, onViewCreated requests the map asynchronously, and setupMap configures it, moves the
 * camera, registers the click handler and posts a delayed first drawing. When isBlocked is true,
 * the area outside a circle around the center is shaded and taps outside that circle are ignored.
 * Because the map is cleared on each accepted tap, every redraw must add the bounds and the marker
 * again.
 */
package hu.peltafen.onkormanyzatom.view.mark_problem

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.os.postDelayed
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.databinding.FragmentMarkProblemLocationBinding
import hu.peltafen.onkormanyzatom.util.createCircleLatLngs
import hu.peltafen.onkormanyzatom.util.distanceBetween
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * @see R.layout.fragment_mark_problem_location
 */
class MarkProblemLocationFragment : BaseFragment<FragmentMarkProblemLocationBinding>(), MapViewProvider {

    companion object {

        const val TAG = "MarkProblemLocationFragment"

        private const val CENTER = "center"

        private const val DEFAULT_ACCEPT_RADIUS = 200

        private const val MAX_ACCEPT_RADIUS = 400

        /**
         * The Location is parcelled into the arguments, so centerLocation can read it back after
         * the fragment is recreated.
         */
        fun newInstance(center: Location) = MarkProblemLocationFragment().apply {
            arguments = bundleOf(CENTER to center)
        }

    }

    override fun getLayoutResId() = R.layout.fragment_mark_problem_location

    override val mapView: MapView
        get() = binding.map

    private lateinit var map: GoogleMap

    private val handler = Handler(Looper.getMainLooper())

    private val viewModel by activityViewModels<AddProblemViewModel>()

    private val centerLocation by lazy {
        // Throws if the fragment was not created through newInstance.
        requireArguments().getParcelable<Location>(CENTER)!!
    }

    private val center by lazy { centerLocation.getLatLng() }

    /**
     * A missing problemReport config counts as blocked.
     */
    internal val isBlocked = ConfigDBHelper.problemReport?.localReportOnly ?: true

    /**
     * Clamps the fix accuracy to 200–400 metres after rounding: accuracy 50 gives 200, 350.6 gives
     * 351, 900 gives 400.
     */
    private val acceptRadius by lazy {
        max(DEFAULT_ACCEPT_RADIUS, min(centerLocation.accuracy.roundToInt(), MAX_ACCEPT_RADIUS))
    }

    /**
     * On first access, markedCoordinates must already hold a value, or the non-null assertion
     * throws. The same MarkerOptions instance is repositioned and re-added on every tap.
     */
    internal val marker by lazy {
        val marker = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_marker
        )?.toBitmap()

        MarkerOptions()
            .position(viewModel.markedCoordinates.value!!)
            .icon(BitmapDescriptorFactory.fromBitmap(marker!!))
    }

    /**
     * Used as the hole cut out of the shaded polygon in drawBounds.
     */
    internal val circle by lazy {
        createCircleLatLngs(center, acceptRadius)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.map.getMapAsync(::setupMap)
        updateLatLonLabels()
    }

    /**
     * With null coordinates both labels show the text null.
     */
    private fun updateLatLonLabels(coordinates: LatLng? = viewModel.markedCoordinates.value) {
        binding.latitude.text = coordinates?.latitude.toString()
        binding.longitude.text = coordinates?.longitude.toString()
    }

    private fun setupMap(map: GoogleMap) {
        this.map = map
        with(map.uiSettings) {
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isRotateGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isTiltGesturesEnabled = false
        }

        // A radius above 200 metres zooms out slightly (15.5 instead of 16) so the larger circle
        // fits. The same value is the camera zoom.
        val zoomPreference = if (acceptRadius > DEFAULT_ACCEPT_RADIUS) 15.5f else 16f
        // Only in blocked mode is zooming out past this level prevented.
        if (isBlocked) {
            map.setMinZoomPreference(zoomPreference)
        }

        // If loading the style fails, the map keeps its default style.
        try {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.map_style
                )
            )
        } catch (exception: Throwable) { }

        viewModel.markedCoordinates.value?.let {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, zoomPreference))
        }

        map.setOnMapClickListener(::onMapClick)

        // Draw the allowed area and the marker once the map has settled
        handler.postDelayed(500L) {
            drawBounds()
            map.addMarker(marker)
        }
    }

    private fun drawBounds() {
        // In unblocked mode nothing is drawn, so only the marker appears.
        if (!isBlocked) {
            return
        }

        // A fixed rectangle that the shaded overlay covers, with the accept circle cut out of it.
        val outsideBounds = mutableListOf(
            LatLng(49.147983, 24.000000),
            LatLng(49.147983, 15.425442),
            LatLng(45.482311, 15.425442),
            LatLng(45.482311, 24.000000)
        )
        // This local circle is only the outline; the field of the same name, reached through
        // this.circle, supplies the hole points.
        val circle = CircleOptions()
            .center(center)
            .radius(acceptRadius.toDouble())
            .strokeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            .strokeWidth(3.0f)

        val polygon = PolygonOptions()
            .addAll(outsideBounds)
            .addHole(this.circle)
            .fillColor(ContextCompat.getColor(requireContext(), R.color.black_30))
        map.addPolygon(polygon)
        map.addCircle(circle)
    }

    private fun onMapClick(position: LatLng) {
        // In blocked mode a tap counts only within acceptRadius of the center; for example, with a
        // radius of 200, a tap 250 metres away does nothing.
        if (!isBlocked || distanceBetween(center, position) <= acceptRadius) {
            marker.position(position)
            // clear removes the polygon and circle as well, which is why drawBounds runs again
            // before the marker is re-added.
            map.clear()
            drawBounds()
            map.addMarker(marker)
            viewModel.setCurrentCoordinates(position)
            // The posted coordinates reach markedCoordinates only later.
            updateLatLonLabels(position)
        }
    }

    override fun onDestroyView() {
        // Drops the pending delayed drawing so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        // setupMap may not have run yet, so the lateinit map is checked first.
        if (::map.isInitialized) map.clear()
        super.onDestroyView()
    }

}

/*
 * Shows representatives either as district polygons on a Google map or as a card list, switched by
 * a toggle button. Data comes from the activity-scoped RepresentativeMapViewModel: map cards
 * become polygons plus name markers, and list cards go to RepresentativeAdapter. The map arrives
 * asynchronously, so drawing is guarded by `::map.isInitialized` and also tried in setupMap once
 * the map is ready. Tapping a polygon, marker or card leads to RepresentativeDetailActivity, and
 * viewType records which ViewSwitcher child is showing.
 */
package hu.peltafen.onkormanyzatom.view.representative_map

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.Representative
import hu.peltafen.onkormanyzatom.data.model.RepresentativeMapItem
import hu.peltafen.onkormanyzatom.databinding.FragmentRepresentativeMapBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.representative_detail.RepresentativeDetailActivity

class RepresentativeMapFragment : BaseFragment<FragmentRepresentativeMapBinding>(), MapViewProvider,
        OnItemClickListener<Representative> {

    override val mapView: MapView
        get() = binding.map
    override fun getLayoutResId(): Int = R.layout.fragment_representative_map

    /**
     * 0 means the map child is showing and 1 the list child; only switchView changes it, in step
     * with showNext/showPrevious, so setting it anywhere else would leave it out of sync with the
     * switcher.
     */
    var viewType = 0
    val spaceItemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }
    /**
     * Passes this fragment as the click listener, so card taps arrive in onItemClick.
     */
    val adapter: RepresentativeAdapter by lazy { RepresentativeAdapter(this@RepresentativeMapFragment) }
    /**
     * Scoped to the hosting activity, so the fetched cards outlive this fragment's view.
     */
    private val viewModel: RepresentativeMapViewModel by activityViewModels()

    /**
     * Assigned only in the getMapAsync callback; any earlier use must check `::map.isInitialized`.
     */
    lateinit var map: GoogleMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setAdapter(adapter)

        setupViews()
        observeData()

        // Runs after the observers are registered; its results reach the UI only through the
        // observed LiveData.
        viewModel.fetchRepresentatives()
    }

    private fun setupViews() {
        binding.map.getMapAsync {
            map = it
            setupMap()
        }
        binding.viewSwitch.setOnClickListener { switchView() }
    }

    private fun observeData() {
        binding.cardsRecycler.itemAnimator = null

        viewModel.getMapCards().observe(viewLifecycleOwner) {
            // The observer can fire before getMapAsync has delivered the map; the districts are
            // drawn while the map is shown (viewType 0).
            if (::map.isInitialized && viewType == 0) drawPolys(it)
        }
        viewModel.getListCards().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Checked once per view creation, so a failure flagged later shows no toast until the view
        // is rebuilt.
        if (viewModel.hasFailure)
            Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The list's bottom margin equals the system bar inset, and the switch button gets the
        // same inset plus 16dp, so neither sits under the navigation bar.
        binding.cardsRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
        binding.viewSwitch.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = this@RepresentativeMapFragment.getDp16() +
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
    }

    /**
     * Map to list pauses the MapView while it is hidden; list to map resumes it and redraws,
     * because the map-card observer skips drawing while viewType is 1.
     */
    private fun switchView() {
        when (viewType) {
            0 -> {
                binding.viewSwitcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
                binding.viewSwitcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
                binding.switchIcon.setImageResource(R.drawable.ic_map)
                binding.map.onPause()
                viewType = 1
                binding.viewSwitcher.showNext()
            }
            1 -> {
                binding.viewSwitcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                binding.viewSwitcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
                binding.switchIcon.setImageResource(R.drawable.ic_list)
                viewType = 0
                binding.viewSwitcher.showPrevious()
                binding.map.onResume()
                // Redraws from the latest map cards, since updates that arrived while the list was
                // showing were not drawn.
                if (::map.isInitialized) drawPolys(viewModel.getMapCards().value ?: listOf())
            }
        }
    }

    private fun setupMap() {
        // A style that fails to load is ignored and the map keeps its default look.
        try {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        } catch (e: Throwable) {
        }

        // When no settings are stored, the camera keeps its default position.
        ConfigDBHelper.getRepresentativeSettings("representative")?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.center, it.zoomLevel))
        }

        val uiSettings: UiSettings = map.uiSettings
        uiSettings.isMyLocationButtonEnabled = false

        // Draws cards that arrived before the map was ready, when the observer had to skip them.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (!viewModel.getMapCards().value.isNullOrEmpty())
                drawPolys(viewModel.getMapCards().value ?: listOf())
        }

        // Polygon tags hold the representative id or null; a null tag makes the tap do nothing.
        map.setOnPolygonClickListener {
            (it.tag as Long?)?.let(::getDetailById)
        }
        map.setOnMarkerClickListener {
            (it.tag as Long?)?.let(::getDetailById)
            // Returning true consumes the tap, so the map skips its default marker behaviour such
            // as the info window.
            true
        }
    }

    /**
     * When no item has coordinates, there is nothing to draw, so the fragment switches to the list
     * and hides the toggle for good.
     */
    private fun drawPolys(items: List<RepresentativeMapItem>) {
        val hasData = items.any { it.coordinates != null }
        if (!hasData) {
            switchView()
            binding.viewSwitch.visibility = View.GONE
            return
        }

        // Removes all earlier polygons and markers so a redraw does not stack duplicates.
        map.clear()

        items.forEach {
            // -1 marks items without a representative; getDetailById ignores it.
            val id = it.representative?.id ?: -1L
            val name = it.name

            // Each shape gets its own PolygonOptions, whose first ring is the outline and later
            // rings are holes, and each ring gets its own name marker.
            it.coordinates?.coordinates?.forEach { list ->
                val poly = PolygonOptions()
                        .clickable(true)
                        .fillColor(ContextCompat.getColor(requireContext(), R.color.black_30))
                        .strokeColor(Color.RED)
                        .strokeWidth(6f)
                list.forEachIndexed { index, coordinate ->
                    val ring = coordinate.map { point -> LatLng(point[1], point[0]) }
                    if (index == 0) poly.addAll(ring) else poly.addHole(ring)
                    // Holes get a name marker as well, placed at the centre of each ring's
                    // bounding box.
                    getPolygonCenterPoint(coordinate)?.let { it1 -> addTextMarker(it1, name, id) }
                }

                // Shapes whose rings give no points are not added.
                if (poly.points.isNotEmpty()) {
                    val p = map.addPolygon(poly)
                    it.representative?.let {
                        p.tag = it.id
                    }
                }
            }
        }
    }

    /**
     * Renders the name into a bitmap used as the marker icon, tagged with the id so a tap can open
     * the detail screen.
     */
    private fun addTextMarker(location: LatLng, text: String, id: Long) {
        val textView = TextView(requireContext())
        textView.text = text
        textView.textSize = 18F
        val paintText = textView.paint
        val boundsText = Rect()
        // Bounds are relative to the text baseline, so top is negative.
        paintText.getTextBounds(text, 0, textView.length(), boundsText)
        paintText.color = Color.BLACK

        // Pads the text bounds, e.g. 100x30 text gives a 120x40 bitmap, with the text inset 10px
        // horizontally and 5px vertically.
        val bmpText = Bitmap.createBitmap(boundsText.width() + 20, boundsText.height() + 10, Bitmap.Config.ARGB_8888)
        val canvasText = Canvas(bmpText)
        // Subtracting left and top moves the glyphs' top-left to (10, 5); with top at -22 the
        // baseline lands at y = 27.
        canvasText.drawText(text, (10 - boundsText.left).toFloat(), (5 - boundsText.top).toFloat(), paintText)

        val marker = map.addMarker(MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromBitmap(bmpText)))
        marker?.tag = id
    }

    /**
     * Returns the middle of the bounding box, not the true centroid: points spanning longitude 0
     * to 2 and latitude 0 to 4 give LatLng(2.0, 1.0), which can fall outside a concave shape.
     */
    private fun getPolygonCenterPoint(polygonPointsList: ArrayList<DoubleArray>): LatLng {
        val builder = LatLngBounds.Builder()
        for (i in 0 until polygonPointsList.size) {
            builder.include(LatLng(polygonPointsList[i][1], polygonPointsList[i][0]))
        }
        val bounds = builder.build()
        return bounds.center
    }

    private fun getDetailById(id: Long) {
        if (id == -1L) return

        // Failures go to resolveNetworkError; a successful but null result opens nothing.
        viewModel.getRepresentativeById(id) { result ->
            result.exceptionOrNull()?.let { resolveNetworkError(it) }
            if (result.isSuccess) result.getOrThrow()?.let(::openDetail)
        }
    }

    private fun openDetail(item: Representative) {
        // The representative is handed over whole in the "data" extra, not refetched by id.
        startActivity(Intent(requireContext(), RepresentativeDetailActivity::class.java).putExtra("data", item))
    }

    override fun onItemClick(item: Representative) {
        openDetail(item)
    }

    /**
     * Forwards the low-memory callback, because a MapView needs its lifecycle events passed on by
     * its host.
     */
    override fun onLowMemory() {
        binding.map.onLowMemory()
        super.onLowMemory()
    }

    companion object {
        const val TAG = "RepresentativeMapFragment"

        fun newInstance() = RepresentativeMapFragment()
    }
}

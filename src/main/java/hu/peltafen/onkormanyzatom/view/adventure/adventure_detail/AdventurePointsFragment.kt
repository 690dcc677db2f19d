/*
 * Shows an adventure's points either as a list or on a Google map, switching between the two with
 * a fade and a sliding thumb. The activity-scoped view model supplies the adventure, its points
 * and a GPX track. The list adapter is filled once from adventure.points, while the map's cluster
 * manager is refilled from listPoints whenever the points LiveData emits or a point screen returns
 * a positive result. The map loads asynchronously, so clustering and track drawing start only in
 * onMapReady, and cluster refreshes do nothing before then.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.ClusterManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointContract
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import hu.peltafen.onkormanyzatom.view.custom.MapInfoWindowAdapter
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import io.ticofab.androidgpxparser.parser.domain.Gpx

class AdventurePointsFragment : BaseFragment<FragmentAdventurePointsBinding>(), MapViewProvider, OnItemClickListener<Point>, OnMapReadyCallback {
    companion object {
        const val TAG = "PointsFragment"

        const val BOUND_PADDING = 100


        fun newInstance() = AdventurePointsFragment()
    }

    private lateinit var map: GoogleMap
    /**
     * Stays null until setupCluster runs from onMapReady, which is why onClusterChanged checks it
     * before use.
     */
    private var clusterManager: ClusterManager<Point>? = null

    private val thumbDrawable by lazy {
        TransitionDrawable(arrayOf(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_list),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_outline)
        ))
    }
    private val pointsAdapter by lazy { AdventurePointsAdapter(this) }
    private val viewModel by activityViewModels<AdventureViewModel>()
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. It
     * refreshes the list and markers only when the result is true and a point is pending, and it
     * resets the pending point either way.
     */
    private val pointResult = registerForActivityResult(PointContract()) {
        if (it && currentPoint != -1L) {
            pointsAdapter.notifyDataSetChanged()
            onClusterChanged()
        }
        currentPoint = -1L
    }
    /**
     * -1L is the sentinel for "no point pending".
     */
    private var currentPoint = -1L

    override val mapView: MapView
        get() = binding.map

    /**
     * 0 means the list is showing and 1 means the map. The early returns on this value keep the
     * switcher's showNext and showPrevious calls paired, so a repeated tap cannot step to the
     * wrong child.
     */
    private var viewType = 0

    override fun getLayoutResId(): Int = R.layout.fragment_adventure_points

    /**
     * The switch container's margin can only be set safely once it has been laid out. Otherwise
     * the change is deferred to its next layout. The container sits 16dp above the system bottom
     * inset, while the list only clears the inset itself.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        if (ViewCompat.isLaidOut(binding.switchContainer) && !binding.switchContainer.isLayoutRequested) {
            val params = binding.switchContainer.layoutParams as? MarginLayoutParams
            if (params != null) {
                params.bottomMargin = insets.systemBottom + dp16
                binding.switchContainer.layoutParams = params
            }
        } else {
            binding.switchContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removes itself first so the deferred margin update runs exactly once, using
                    // the insets captured at the time of the call.
                    v.removeOnLayoutChangeListener(this)

                    val params = binding.switchContainer.layoutParams as? MarginLayoutParams
                    if (params != null) {
                        params.bottomMargin = insets.systemBottom + dp16
                        binding.switchContainer.layoutParams = params
                    }
                }
            })
        }
        val params = binding.recyclerView.layoutParams as MarginLayoutParams
        params.bottomMargin = insets.systemBottom
        binding.recyclerView.layoutParams = params
    }

    /**
     * The adapter is bound before anything else. The map load starts here but finishes later in
     * onMapReady, and the list is submitted after the observer is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = pointsAdapter

        setupViews()
        observeData()
        setupAdapter()
    }

    private fun setupViews() {
        binding.map.getMapAsync(this)

        binding.viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        binding.viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
        binding.thumb.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_list))
        binding.switchList.setOnClickListener { switchToPoints() }
        binding.switchMap.setOnClickListener { switchToMap() }
    }

    private fun observeData() {
        // When a current point is selected, only the rows whose id matches it are rebound rather
        // than the whole list. The markers are then rebuilt, which is a no-op if the map is not
        // ready yet.
        viewModel.points.observe(viewLifecycleOwner) { points ->
            if (viewModel.currentPoint != null) {
                points.forEachIndexed { i, item -> if (item.id == viewModel.currentPoint!!.id) pointsAdapter.notifyItemChanged(i) }
            }
            onClusterChanged()
        }
    }

    private fun setupAdapter() {
        // The list reads adventure.points, while the map reads listPoints.
        pointsAdapter.submitList(viewModel.adventure.points)
    }

    /**
     * Restores the header image and shows the list from its top. The thumb slides from wherever it
     * is to x = 0 over 300 ms, and its icon is swapped to the list icon only when the slide ends.
     */
    private fun switchToPoints() {
        if (viewType == 0)
            return

        viewType = 0

        (parentActivity as? AdventureDetailActivity)?.showImage()
        binding.recyclerView.scrollToPosition(0)
        binding.viewSwitcher.showPrevious()

        val animator = ValueAnimator.ofFloat(binding.thumb.x, 0F)
        animator.duration = 300
        animator.addUpdateListener { binding.thumb.x = it.animatedValue as Float }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.thumb.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_list))
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.start()
    }

    /**
     * Hides the header image while the map is shown. The thumb's target is the container's right
     * edge minus its own width, so with a 200 px container and an 80 px thumb it slides to x =
     * 120.
     */
    private fun switchToMap() {
        if (viewType == 1) return

        viewType = 1

        (parentActivity as? AdventureDetailActivity)?.showImage(false)
        binding.viewSwitcher.showNext()

        val animator = ValueAnimator.ofFloat(
                binding.thumb.x,
                binding.switchContainer.width.toFloat() - binding.thumb.width.toFloat()
        )
        animator.duration = 300
        animator.addUpdateListener { binding.thumb.x = it.animatedValue as Float }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.thumb.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_outline))
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        animator.start()
    }

    /**
     * A style that fails to load is swallowed by runCatching, leaving the default map look. The
     * camera first jumps to the stored "problem_report" settings if they exist. It is then moved
     * again to the centre of all listPoints at zoom 14, so the second move decides the view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        viewModel.listPoints

        runCatching { map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)) }

        val controlPoint: MapSettings? = ConfigDBHelper.getMapSettings("problem_report")
        controlPoint?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.center, it.zoomLevel))
        }

        val builder = LatLngBounds.Builder()
        viewModel.listPoints.forEach { builder.include(it.latLng) }

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(builder.build().center, 14F))

        setupCluster()
        // The track is drawn in the download callback, after the markers are already set up.
        viewModel.downloadGPX(requireContext(), viewModel.adventure.gpx) { gpx ->
            drawGpx(gpx)
        }
    }

    /**
     * A null GPX draws nothing. Track points, route points and waypoints are appended to one list
     * in that order, so a single line joins them, including the step from one group to the next.
     */
    private fun drawGpx(gpx: Gpx?) {
        gpx?.let {
            val points = arrayListOf<LatLng>()
            gpx.tracks.forEach { track ->
                track.trackSegments.forEach { seg ->
                    seg.trackPoints.forEach { point ->
                        points.add(LatLng(point.latitude, point.longitude))
                    }
                }
            }
            gpx.routes.forEach { route ->
                route.routePoints.forEach { point ->
                    points.add(LatLng(point.latitude, point.longitude))
                }
            }
            gpx.wayPoints.forEach { way ->
                points.add(LatLng(way.latitude, way.longitude))
            }

            // Wide dark line underneath, narrower primary-coloured line on top
            map.addPolyline(PolylineOptions().addAll(points).width(15F).color(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)))
            map.addPolyline(PolylineOptions().addAll(points).width(6F).color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
        }
    }

    /**
     * Joins listPoints in list order with a dashed line of 60 px dashes and 30 px gaps.
     */
    private fun drawPath() {
        val poly = PolylineOptions().color(ContextCompat.getColor(requireContext(), R.color.adventure_points_poly_color)).width(15F)
        poly.pattern(listOf(Dash(60F), Gap(30F)))

        viewModel.listPoints.forEach {
            poly.add(it.latLng)
        }

        map.addPolyline(poly)
    }

    /**
     * The info window adapter is set on the marker collection so that individual point markers get
     * the custom window. Registering the manager as the camera-idle listener lets it recluster
     * after every pan or zoom. The closing onClusterChanged call places the initial markers.
     */
    private fun setupCluster() {
        clusterManager = ClusterManager<Point>(requireContext(), map)
        clusterManager!!.renderer = PointRenderer(requireContext(), map, clusterManager!!)
        clusterManager!!.setOnClusterItemInfoWindowClickListener(this::onItemClick)
        clusterManager!!.markerCollection.setInfoWindowAdapter(MapInfoWindowAdapter(requireContext(), R.drawable.ic_adventure_point_arrow))

        // Returning false leaves cluster taps to the map's default marker handling.
        clusterManager?.setOnClusterClickListener { false }
        clusterManager!!.setOnClusterItemInfoWindowClickListener(this::onItemClick)
        map.setOnCameraIdleListener(clusterManager)

        onClusterChanged()
    }

    /**
     * Items are cleared before being re-added so repeated refreshes do not stack duplicates.
     * cluster() then forces the markers to re-render with the new data.
     */
    private fun onClusterChanged() {
        if (clusterManager != null) {
            clusterManager!!.clearItems()
            clusterManager!!.addItems(viewModel.listPoints)
            clusterManager!!.cluster()
        }
    }

    /**
     * Opens the point through the host activity only if its full record is already in the local
     * database. Otherwise it shows a "not downloaded" message instead.
     */
    override fun onItemClick(item: Point) {
        if (AdventuresDBHelper.isPointFull(item.id)) {
            AdventuresDBHelper.getPoint(item.id)?.let {
                (activity as AdventureDetailActivity).onItemClick(it)
            }
        } else {
            showMessageDialog(requireContext(), null, message = getString(R.string.adventure_point_not_downloaded))
        }
    }

    /**
     * A MapView must be told about low memory explicitly because it does not receive the callback
     * by itself.
     */
    override fun onLowMemory() {
        binding.map.onLowMemory()
        super.onLowMemory()
    }
}

/*
 * Shows the city cards from the activity-wide SmartMapViewModel both as clustered map markers and
 * as a list; the filter, cluster and detail screens change the same view model. Each cards update
 * goes to the list adapter and to the cluster manager. The cluster manager exists only after the
 * map loads, so updates before that reach only the list until setupMap draws the current cards.
 * Location updates run from onResume to onPause and go to the view model. On the first creation
 * the category filter is opened over the map.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.base.onToolbarExtraChanged
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_detail.SmartMapDetailContract
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment

/**
 * The places of the city on a map or in a list. The first start opens the category filter.
 */
class SmartMapFragment : BaseFragment<FragmentSmartMapBinding>(), MapViewProvider, ToolbarExtraProvider,
    OnItemClickListener<Any> {

    companion object {
        const val TAG = "SmartMapFragment"

        fun newInstance() = SmartMapFragment()
    }

    override val mapView: MapView
        get() = binding.map

    override fun getLayoutResId(): Int = R.layout.fragment_smart_map

    /**
     * Activity-scoped, so the filter and cluster fragments that replace this one work on the same
     * selection and cards.
     */
    private val viewModel: SmartMapViewModel by activityViewModels()
    private val adapter by lazy { CityCardAdapter(this) }
    private val itemDecoration by lazy { SpaceItemDecoration() }
    /**
     * Built with the category selected when it is first created; onViewCreated sets the selection
     * again later.
     */
    private val categoryAdapter by lazy { SmartMapCategoryAdapter(viewModel.getSelectedCategory().id, this) }
    /**
     * Gaps between the category chips, 8 dp.
     */
    private val categorySpace by lazy { SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_8)) }

    /**
     * A favourite changed on the detail screen comes back as a non-empty string.
     */
    private val detailContract = registerForActivityResult(SmartMapDetailContract()) {
        if (!it.isNullOrEmpty()) viewModel.filterCards()
    }

    /**
     * Null until setupMap runs; replaced each time the map is set up again.
     */
    private var clusterManager: ClusterManager<CityCard>? = null

    /**
     * 0 shows the map, 1 the list.
     */
    private var viewType = 0
    /**
     * Kept in the fragment, not the view, so returning from the filter does not open it again.
     */
    private var firstStart = true

    /**
     * The location callback is one lazily created instance, so onPause removes the same callback
     * that onResume registered.
     */
    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(requireContext()) }
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the latest location in each result is passed on.
                locationResult.lastLocation?.let { viewModel.setLocation(it) }
            }
        }
    }

    override val extraIcon: Drawable?
        get() = ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)

    /**
     * The filter toolbar action opens the filter screen in place of this one.
     */
    override fun onExtraClick() {
        replaceFragment(SmartMapFilterFragment.newInstance(), SmartMapFilterFragment.TAG)
    }

    /**
     * Lifts the bottom content above the system bars.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.bottomContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        binding.categoryAdapter = categoryAdapter
        binding.categorySpace = categorySpace
        // The filter screen may have changed the category while this view was gone.
        categoryAdapter.selectedId = viewModel.getSelectedCategory().id
        // Refreshes the category chips from the view model each time the view is created.
        categoryAdapter.submitList(viewModel.getCityCardCategories())

        setupViews()
        observeData()
        onToolbarExtraChanged(this)

        // savedInstanceState is non-null when the fragment is restored after a configuration
        // change or process restart, so the filter is not opened again then.
        if (firstStart && savedInstanceState == null) {
            firstStart = false
            replaceFragment(SmartMapFilterFragment.newInstance(true), SmartMapFilterFragment.TAG)
        }
    }

    private fun setupViews() {
        // The map loads asynchronously; setupMap runs once it is ready.
        binding.map.getMapAsync(::setupMap)
        binding.viewSwitch.setOnClickListener { switchView() }
        binding.sortBtn.setOnClickListener { viewModel.switchSort() }
        // An empty search field (null text) is sent as an empty string.
        binding.search.doAfterTextChanged { viewModel.search(it?.toString() ?: "") }
    }

    private fun observeData() {
        // The no-connection toast appears on every cards update while the view model reports a
        // failure.
        viewModel.cards.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            onClusterChanged(it)
            if (viewModel.hasFailure)
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
        }
        viewModel.isOverlayShown.observe(viewLifecycleOwner) {
            binding.contentOverlay.isVisible = it
        }
    }

    private fun setupMap(map: GoogleMap) {
        // BaseFragment keeps its binding, so a view made again (back from the filter or a
        // cluster) brings back the same map: the markers of the earlier cluster manager go.
        map.clear()
        // A style that fails to load leaves the default look.
        runCatching { map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)) }

        ConfigDBHelper.getSmartMap()?.let { smartMap ->
            smartMap.mapPosition?.let {
                // The camera moves only when a map position is stored; the zoom level is 14 when
                // none is stored.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), smartMap.zoomLevel ?: 14f))
            }
        }

        val manager = ClusterManager<CityCard>(requireContext(), map)
        // Every single card uses the same marker bitmap, taken from the drawable.
        manager.renderer = CityCardRenderer(
            requireContext(),
            map,
            manager,
            BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker)!!.toBitmap())
        )
        manager.setOnClusterClickListener {
            // Returning true marks the click as handled, so the map does not run its default zoom
            // for that cluster.
            replaceFragment(SmartMapClusterFragment.newIntance(it.items), SmartMapClusterFragment.TAG)
            true
        }
        manager.setOnClusterItemInfoWindowClickListener { openDetail(it) }
        // The map's camera, marker and info window events go to the cluster manager, so it can
        // recluster on camera stops and route marker clicks to the listeners above.
        map.setOnCameraIdleListener(manager)
        map.setOnMarkerClickListener(manager)
        map.setOnInfoWindowClickListener(manager)
        clusterManager = manager

        // Draws cards that arrived before the map was ready; with no cards yet it draws an empty
        // map.
        onClusterChanged(viewModel.cards.value ?: listOf())
    }

    /**
     * Does nothing until the map is ready.
     */
    private fun onClusterChanged(cards: List<CityCard>) {
        // The whole set is replaced on each call, not merged, and cluster() redraws the markers.
        clusterManager?.apply {
            clearItems()
            addItems(cards)
            cluster()
        }
    }

    private fun switchView() {
        // Each press swaps the animations, icon and page, so the two branches keep viewType in
        // step with the visible child.
        when (viewType) {
            0 -> {
                binding.viewSwitcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
                binding.viewSwitcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
                binding.switchIcon.setImageResource(R.drawable.ic_map)
                viewType = 1
                binding.viewSwitcher.showNext()
            }
            1 -> {
                binding.viewSwitcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                binding.viewSwitcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
                binding.switchIcon.setImageResource(R.drawable.ic_list)
                viewType = 0
                binding.viewSwitcher.showPrevious()
            }
        }
    }

    private fun openDetail(card: CityCard) {
        detailContract.launch(card)
    }

    /**
     * Cards come from the list adapter, categories from the category strip.
     */
    override fun onItemClick(item: Any) {
        when (item) {
            is CityCard -> openDetail(item)
            is CityCardCategory -> {
                // A selected category also becomes the toolbar title when the host is
                // MainActivity.
                viewModel.setSelectedCategory(item)
                (activity as? MainActivity)?.updateTitle(item.name)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Distances are only shown when the location is already permitted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // High accuracy updates are delivered on the main thread, so the callback can write to
            // the view model directly.
            locationClient.requestLocationUpdates(
                LocationRequest.create().apply { priority = LocationRequest.PRIORITY_HIGH_ACCURACY },
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    override fun onPause() {
        // Removed before super.onPause, so no update reaches the view model while the fragment is
        // paused.
        locationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    override fun onLowMemory() {
        // MapView does not follow the lifecycle on its own, so the low-memory call is forwarded to
        // it.
        binding.map.onLowMemory()
        super.onLowMemory()
    }
}

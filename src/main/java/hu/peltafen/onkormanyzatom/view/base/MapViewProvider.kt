/*
 * Lets fragments that hold a MapView skip forwarding its lifecycle themselves. A fragment
 * implements MapViewProvider, and the callback object, registered on a FragmentManager, passes
 * each fragment event to that fragment's map view. Fragments without the interface are skipped by
 * the safe cast.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.MapView

/**
 * A fragment holding a MapView, whose lifecycle MapViewFragmentLifecycleCallback forwards.
 */
interface MapViewProvider {
    val mapView: MapView
}

/**
 * Registered on a FragmentManager, it forwards the lifecycle of every MapViewProvider fragment to
 * its map view.
 */
object MapViewFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * The map is created once the fragment's view exists, with the fragment's saved state, so
     * mapView must be available by then.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        (f as? MapViewProvider)?.mapView?.onCreate(savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onStart()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onResume()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onPause()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onStop()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        (f as? MapViewProvider)?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Destroyed with the view, pairing with onCreate at view creation.
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onDestroy()
    }
}

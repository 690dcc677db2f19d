/*
 * Handles location updates for the add-problem activity. An update without a last location is
 * ignored. Otherwise the camera is started when possible, and the accuracy may be shown.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import androidx.lifecycle.Lifecycle
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class AddProblemLocationCallback(private val activity: AddProblemActivity): LocationCallback(){
    override fun onLocationResult(locationResult: LocationResult) {
        if (locationResult.lastLocation == null) {
            return
        }
        // cameraFragment is lateinit: the camera is only started once it has been set
        val cameraFragment = try {
            activity.cameraFragment
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (cameraFragment != null) {
            cameraFragment.startCamera()
        }

        // Accuracy reaches the activity only while it is resumed, so fixes that arrive in any
        // other lifecycle state are dropped.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.setSignalData(locationResult.lastLocation!!.accuracy)
        }
    }
}

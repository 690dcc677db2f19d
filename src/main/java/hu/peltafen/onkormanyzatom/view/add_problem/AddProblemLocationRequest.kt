/*
 * Builds the location request for the add-problem screen: high-accuracy updates about every 10000
 * ms, never delivered faster than one per 5000 ms.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import com.google.android.gms.location.LocationRequest

object AddProblemLocationRequest: () -> LocationRequest{

    override fun invoke(): LocationRequest {
        return LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY //TODO: check this param
        }
    }

}

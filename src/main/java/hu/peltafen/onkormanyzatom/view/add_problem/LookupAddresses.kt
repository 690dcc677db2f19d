/*
 * Reverse-geocodes the marked coordinates into at most one address, returning any thrown error as
 * a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Address
import android.location.Geocoder

/**
 * Function to get address from marked coordinates via geocoder
 */
fun addressTask(model: AddProblemViewModel, geocoder: Geocoder): Result<List<Address>?> {
    return try {
        // A null marked value throws here and becomes a failure.
        val coordinates = model.markedCoordinates.value!!
        Result.success(geocoder.getFromLocation(coordinates.latitude, coordinates.longitude, 1))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/*
 * Wraps one suspend call that asks the view model for problems near the given coordinates and
 * returns its possibly null list.
 */
package hu.peltafen.onkormanyzatom.view.problems

import com.google.android.gms.maps.model.LatLng

import hu.peltafen.onkormanyzatom.data.model.Problem

internal class NearbyProblemsFetcher(
    private val viewModel: ProblemsViewModel,
    private val coords: LatLng
) {
    suspend operator fun invoke(): List<Problem>? {
        return viewModel.fetchProblemsNearby(coords)
    }
}

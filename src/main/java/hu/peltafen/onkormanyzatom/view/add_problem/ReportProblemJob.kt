/*
 * Reports a problem to the server: it prepares the image on the IO dispatcher while looking up
 * addresses, builds ProblemParams from the view model and the first address, signs them with migz
 * and sends them with a blocking call, passing the outcome to the listener.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Geocoder
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ProblemParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.EncodingException
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.HttpException
import java.io.File

internal suspend fun CoroutineScope.reportProblemBlock(
    listener: (Result<Boolean>) -> Unit,
    model: AddProblemViewModel,
    imageFile: File,
    geocoder: Geocoder
) {
    // Both tasks start before either is awaited, so image handling and address lookup overlap.
    val imageTask = async(Dispatchers.IO) { imageTask(model, imageFile) }
    val addressTask = async { addressTask(model, geocoder) }
    // A null image name ends the job with EncodingException, delivered without onUI.
    val imageName = imageTask.await() ?: return listener(Result.failure(EncodingException()))
    val addresses = addressTask.await().getOrElse { return listener(Result.failure(it)) }
    val address = addresses?.firstOrNull()
    // Coordinates, category and description must be set beforehand; the !! assertions throw
    // otherwise.
    val coordinates = model.markedCoordinates.value!!
    val problemParams = ProblemParams(
        coordinates.latitude,
        coordinates.longitude,
        address?.getAddressLine(0) ?: "",
        address?.locality ?: "",
        address?.thoroughfare ?: "",
        address?.subThoroughfare ?: "",
        model.selectedCategory.value!!.id,
        model.selectedCategory.value!!.name,
        model.description.invoke()!!,
        imageName
    )
    val migzParams = migz(problemParams) ?: return
    // Non-2xx responses fail; a body result of true, or a body the model accepts as a mock-login
    // response, succeeds; anything else fails with HttpException.
    runCatching { Executor.apiService.reportProblem(migzParams.migzHash, problemParams.toRpc("sendProblem",migzParams.timeStamp)).execute() }.also { apiCall ->
        apiCall.onFailure { onUI { listener(Result.failure(it)) } }.onSuccess { response ->
            if (!response.isSuccessful) onUI { listener(Result.failure(HttpException(response))) }
            else if (response.body()?.result == true) onUI { listener(Result.success(true)) }
            else if (model.isMockLoginResponse(response.body()!!)) onUI { listener(Result.success(true)) }
            else onUI { listener(Result.failure(HttpException(response))) }
        }
    }
}

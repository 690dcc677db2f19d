/*
 * Collects a problem report on a map screen (category, marked coordinates, free-text description,
 * address fields and image files) and sends it to the backend in one of several ways. The UI feeds
 * state through setters and bindable fields, and reverse geocoding can prefill the address fields
 * from the marked point. reportProblemNew and reportProblemAtAddress read that state inside
 * onDefault, build Gson and OkHttp multipart bodies, run Retrofit calls synchronously and pass
 * each outcome to a block given to onUI. reportProblemAtAddress works the other way round: it
 * geocodes the typed address into coordinates, and it retries once after a bearer token refresh
 * when authorization is rejected. A category and a description must be set before either of these
 * two report calls.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Geocoder
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ProblemReportParams
import hu.peltafen.onkormanyzatom.data.service.ProblemAddress
import hu.peltafen.onkormanyzatom.data.service.ProblemParams2
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.decodeImage as decodeImageFile
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import java.io.File
import java.io.IOException
import kotlin.math.max
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

/**
 * Holds the categories to choose from and the start point given at creation; each LiveData is
 * exposed read-only through a getter over a mutable backing field.
 */
class AddProblemViewModel(categories: List<ProblemCategory>, startCoords: LatLng) : ViewModel() {
    private val categoriesData = MutableLiveData(categories)
    val categories: LiveData<List<ProblemCategory>>
        get() = categoriesData

    /**
     * Starts at startCoords and is moved by setCurrentCoordinates; geocoding and reports read its
     * current value, not one still pending from postValue.
     */
    @VisibleForTesting
    private val markedCoordinatesData = MutableLiveData(startCoords)
    val markedCoordinates: LiveData<LatLng>
        get() = markedCoordinatesData

    /**
     * Empty until setSelectedCategory posts a value; both report methods in this class read it
     * with !!, so a category must be chosen and delivered first.
     */
    @VisibleForTesting
    val selectedCategoryData by lazy { MutableLiveData<ProblemCategory>() }
    val selectedCategory: LiveData<ProblemCategory>
        get() = selectedCategoryData

    /**
     * Starts as an empty list; addImage and removeImage mutate this one instance, so
     * reportProblemAtAddress sends whatever the list holds at send time.
     */
    private val imagesData by lazy { MutableLiveData(ArrayList<File>()) }
    val images: LiveData<ArrayList<File>>
        get() = imagesData

    /**
     * False both when the list is empty and when the LiveData holds null.
     */
    val hasImage
        get() = !images.value.isNullOrEmpty()

    var isEulaAccepted = true
    var bottomMargin = 0

    /**
     * Creates the view model by reflection through a constructor taking a List and a LatLng; a
     * requested class without that constructor fails, and the exception is printed in debug builds
     * and rethrown in all builds.
     */
    class Factory(val categories: List<ProblemCategory>, val coordinates: LatLng) : ViewModelProvider.Factory {
        @Suppress("Unchecked_Cast", "SwallowedException")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                modelClass.getDeclaredConstructor(List::class.java, LatLng::class.java).newInstance(categories, coordinates)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) e.printStackTrace()
                throw (e)
            }
        }
    }

    /**
     * postValue delivers asynchronously, so reading markedCoordinatesData.value right after this
     * call can still give the old point.
     */
    fun setCurrentCoordinates(value: LatLng) {
        markedCoordinatesData.postValue(value)
    }

    fun setSelectedCategory(value: ProblemCategory) {
        selectedCategoryData.postValue(value)
    }

    /**
     * Unlike the address fields this one starts null, and the reports read it with !!; staircase,
     * floor and door are sent only by reportProblemAtAddress.
     */
    val description = ObservableField<String>()
    val city = ObservableField("")
    val zipCode = ObservableField("")
    val street = ObservableField("")
    val houseNumber = ObservableField("")
    val staircase = ObservableField("") // Lépcsőház
    val floor = ObservableField("") // Emelet
    val door = ObservableField("") // Ajtó

    @VisibleForTesting
    internal fun decodeImage(image: File, quality: Int): String? {
        return runCatching {
            decodeImageFile(image, quality)
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                if (quality == 30) null
                else decodeImage(image, max(quality - 20, 30))
            }
        )
    }

    fun addImage(image: File) {
        // The list is changed in place and the same instance is posted back.
        val set = images.value
        // When the value is null, nothing is added and null is posted back.
        set?.add(image)
        imagesData.postValue(set)
    }

    fun removeImage(image: File) {
        // Same in-place change as addImage.
        val set = images.value
        set?.remove(image)
        imagesData.postValue(set)
    }

    /**
     * Uses only the first reverse-geocoding result; geocoder exceptions and empty results leave
     * every field untouched. City changes only when the result has a locality, while zip code,
     * street and house number are overwritten, with "" for missing parts.
     */
    fun getAddressFromLocation(geocoder: Geocoder) {
        onDefault(this) {
            val addresses = markedCoordinatesData.value?.let { value ->
                runCatching {
                    geocoder.getFromLocation(value.latitude, value.longitude, 1)
                }.getOrNull()
            }
            addresses?.firstOrNull()?.let { address ->
                address.locality?.let {
                    city.set(it)
                }
                zipCode.set(address.postalCode ?: "")
                street.set(address.thoroughfare ?: "")
                houseNumber.set(address.subThoroughfare ?: "")
            }
        }
    }

    /**
     * Hands the whole send to reportProblemBlock inside onDefault, passing the listener, this view
     * model, the image and the geocoder.
     */
    fun reportProblem(image: File, geocoder: Geocoder, listener: ((Result<Boolean>) -> Unit)) {
        onDefault(this) { reportProblemBlock(listener, this@AddProblemViewModel, image, geocoder) }
    }

    /**
     * Sends one image with the marked point and its reverse-geocoded address as an RPC call named
     * "sendProblem2".
     */
    fun reportProblemNew(image: File, geocoder: Geocoder, listener: ((Result<Boolean>) -> Unit)) {
        onDefault(this) {
            val addressResult = runCatching {
                geocoder.getFromLocation(markedCoordinatesData.value!!.latitude, markedCoordinatesData.value!!.longitude, 1)
            }
            // An empty result list carries no exception, so an IOException naming the coordinates
            // is created to give the listener a cause, and the send stops here.
            val address = addressResult.getOrNull()?.firstOrNull() ?: run {
                val e = addressResult.exceptionOrNull() ?: IOException("Error geocoding ${markedCoordinatesData.value!!}")
                if (BuildConfig.DEBUG) Log.e("Reporting problem", "Error geocoding ${markedCoordinatesData.value!!}", e)
                onUI(
                    reportProblemNewGeocodingBlock(listener, e)
                )
                return@onDefault
            }
            val params = ProblemParams2(
                markedCoordinatesData.value!!.latitude,
                markedCoordinatesData.value!!.longitude,
                address.getAddressLine(0) ?: "",
                address.locality ?: "",
                address.thoroughfare ?: "",
                address.subThoroughfare ?: "",
                selectedCategoryData.value!!.id,
                selectedCategoryData.value!!.name,
                description()!!
            )
            // The timeStamp from this migz result goes into the RPC body and its migzHash goes
            // with the call, so both come from the same params.
            val migz = migz(params)!!
            val json = Gson().toJson(params.toRpc("sendProblem2", migz.timeStamp))

            val requestBody = MultipartBody.Part.createFormData("data", json!!)
            val bitmap = MultipartBody.Part.createFormData(
                "image", image.name, image.asRequestBody("application/octet-stream".toMediaType())
            )
            // Execution exceptions go to the error block. A response is checked in this order: a
            // non-2xx status goes to resultBlock, result == true goes to successBlock, a debug
            // test-account error goes to mockLoginBlock, and anything else goes to resultBlock.
            runCatching { Executor.apiService.reportProblem(migz.migzHash, requestBody, bitmap).execute() }
                .onFailure {
                    onUI(
                        reportProblemNewErrorBlock(listener, it)
                    )
                }.onSuccess { response ->
                    if (!response.isSuccessful) {
                        onUI(
                            resultBlock(listener, response)
                        )
                    } else if (response.body()?.result == true) {
                        onUI(
                            successBlock(listener)
                        )
                    } else if (isMockLoginResponse(response.body()!!)) {
                        onUI(
                            mockLoginBlock(listener)
                        )
                    } else {
                        onUI(
                            resultBlock(listener, response)
                        )
                    }
                }
        }
    }

    /**
     * Geocodes the typed address instead of using the marked point, moves the marker to the found
     * place, and sends every attached image with the address fields.
     */
    fun reportProblemAtAddress(geocoder: Geocoder, listener: (Result<Void?>) -> Unit) {
        onDefault(this) {
            // Joined as zip code, a comma, then city, street and house number separated by single
            // spaces; empty fields still leave their separators.
            val address = zipCode.get() + "," + city.get() + " " + street.get() + " " + houseNumber.get()
            val addressResult = runCatching {
                geocoder.getFromLocationName(address, 1)
            }
            val result = addressResult.getOrNull()?.firstOrNull() ?: run {
                val e = addressResult.exceptionOrNull() ?: IOException("Error geocoding $address")
                if (BuildConfig.DEBUG) Log.e("Reporting problem", "Error geocoding $address", e)
                onUI(
                    geocodingErrorBlock(listener, e)
                )
                return@onDefault
            }
            setCurrentCoordinates(LatLng(result.latitude, result.longitude))
            // Spaces are removed from the zip code, so "12 34" becomes "1234". Floor and door must
            // be whole numbers: "3" gives 3 while "3B" gives null.
            val addressData = ProblemAddress(zipCode()!!.replace(" ", ""), city()!!, street()!!, houseNumber() ?: "", staircase() ?: "", floor()?.toIntOrNull(), door()?.toIntOrNull())
            // The looked-up place: the posted coordinates reach markedCoordinates only later.
            val params = ProblemReportParams(
                result.latitude,
                result.longitude,
                selectedCategoryData.value!!.id,
                description()!!,
                addressData
            )
            val bitmaps = arrayListOf<MultipartBody.Part>()
            val json = Gson().toJson(params)
            val requestBody = MultipartBody.Part.createFormData("data", json!!)

            // Each file becomes its own "image[]" part, so an empty list sends the data part
            // alone.
            images.value?.forEach { f ->
                bitmaps.add(
                    MultipartBody.Part.createFormData(
                        "image[]", f.name, f.asRequestBody("application/octet-stream".toMediaType())
                    )
                )
            }
            val call = Executor.problemService.reportProblem(requestBody, bitmaps)
            // A non-2xx response becomes an HttpException failure, so only HTTP errors reach
            // getError; network exceptions leave error null and reach the listener through the
            // first branch as they are.
            val callResult = runCatching { call.execute() }.fold(
                onSuccess = {
                    if (it.isSuccessful) Result.success(it.body())
                    else Result.failure<Void?>(HttpException(it))
                },
                onFailure = { Result.failure<Void?>(it) }
            )
            val error = (callResult.exceptionOrNull() as? HttpException)?.let { getError(it) }
            if (error == null) {
                onUI(
                    resultBlock(listener, callResult)
                )
            } else if (error.code == 20006 || error.code == 401) {
                // Missing or expired token: refresh it, then send the request once more
                val tokenResult = runCatching {
                    // Sends the device id and the stored refresh token, or "" when none is stored;
                    // a non-2xx refresh response counts as a failure.
                    Executor.authService.refreshToken(RefreshTokenParams(deviceId, UserDBHelper.refreshToken ?: "")).execute()
                }.fold(
                    onSuccess = {
                        if (it.isSuccessful) Result.success(it.body())
                        else Result.failure<BearerAuthData?>(HttpException(it))
                    },
                    onFailure = { Result.failure<BearerAuthData?>(it) }
                )
                if (tokenResult.isSuccess) {
                    // Stores the new token through onUI, and only when the refresh body is
                    // non-null.
                    onUI { tokenResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed) }
                }
                // When the refresh fails, the listener gets the original server error, not the
                // refresh error.
                if (tokenResult.isFailure) {
                    onUI(
                        resultBlock(listener, Result.failure<Void?>(error))
                    )
                } else {
                    // A Retrofit Call executes only once, so the retry runs a clone of the same
                    // request; its outcome is final, with no second refresh even on another 401.
                    runCatching { call.clone().execute() }
                        .onFailure {
                            onUI(
                                resultBlock(listener, Result.failure<Void?>(it))
                            )
                        }.onSuccess { response ->
                            if (!response.isSuccessful) {
                                onUI(
                                    resultBlock(listener, Result.failure<Void?>(HttpException(response)))
                                )
                            } else {
                                onUI(
                                    resultBlock(listener, Result.success(response.body()))
                                )
                            }
                        }
                }
            } else {
                onUI(
                    resultBlock(listener, Result.failure<Void?>(error))
                )
            }
        }
    }

    /**
     * True only in debug builds, for an error with code 0 whose message contains a fixed
     * test-account marker; reportProblemNew routes such responses to mockLoginBlock.
     */
    fun isMockLoginResponse(rsp: RpcResponse<*>): Boolean {
        return BuildConfig.DEBUG && rsp.error?.code == 0 && rsp.error!!.message?.contains("test.account@mail.example") == true
    }

    /**
     * Keeps the stored name and birth date, sends "undefined" as the third field and sets the new
     * phone number; when migz returns null, nothing is sent and the listener is never called.
     */
    fun addPhoneNumber(phoneNumber: String, listener: ((Result<Boolean>) -> Unit)? = null) {
        val user = UserDBHelper.userData
        val params = UpdateProfileParams(user.name, user.birthDate, "undefined", phoneNumber)
        migz(params)?.let {
            onDefault(this, addPhoneNumberBlock(it, params, listener, phoneNumber))
        }
    }
}

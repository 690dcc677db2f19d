/*
 * Loads the information list from the network and exposes it as a LiveData of Result, so observers
 * receive either the list or the error that stopped it. The LiveData is filled by fetchInformation
 * on first read, and callers may call it again to refresh.
 */
package hu.peltafen.onkormanyzatom.view.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.onDefault
import retrofit2.HttpException

class Information2ViewModel : ViewModel() {

    /**
     * The first read of information creates the LiveData and starts the first fetch. Later reads
     * reuse it and do not refetch.
     */
    private val mutableInformation: MutableLiveData<Result<List<Information>>> by lazy {
        MutableLiveData<Result<List<Information>>>()
            .apply { fetchInformation() }
    }
    val information: LiveData<Result<List<Information>>>
        get() = mutableInformation

    fun fetchInformation() {
        // execute() blocks, so it runs inside onDefault, and results are sent with postValue,
        // which may be called off the main thread.
        onDefault {
            Executor.informationService.getInformation2()
                .run { kotlin.runCatching { this.execute() } }
                .also { it.exceptionOrNull()?.let { ex -> mutableInformation.postValue(Result.failure(ex)) } }
                .also {
                    if (it.isSuccess) {
                        val response = it.getOrThrow()
                        // A non-2xx reply becomes an HttpException failure, and a 2xx reply with
                        // no body counts as an empty list.
                        if (!response.isSuccessful) {
                            mutableInformation.postValue(Result.failure(HttpException(response)))
                        } else {
                            mutableInformation.postValue(Result.success(response.body() ?: emptyList()))
                        }
                    }
                }
        }
    }
}

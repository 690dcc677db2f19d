/*
 * Holds the utility list as LiveData of a Result and loads it with a blocking Retrofit call inside
 * onDefault. It posts either the body or the error for observers.
 */
package hu.peltafen.onkormanyzatom.view.utility.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.model.UtilityMain
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.onDefault

import retrofit2.HttpException

class UtilityMainViewModel: ViewModel() {

    // The first access starts loading the utilities
    private val utilities: MutableLiveData<Result<List<UtilityMain>?>> by lazy {
        MutableLiveData<Result<List<UtilityMain>?>>().apply { fetchUtilities() }
    }

    fun getUtilities(): LiveData<Result<List<UtilityMain>?>> = utilities

    fun fetchUtilities() {
        onDefault {
            // Any exception thrown by execute is posted as Result.failure.
            runCatching { Executor.utilityService.getUtilities().execute() }.onFailure {
                utilities.postValue(Result.failure(it))
            }.onSuccess {
                // A non-2xx response is wrapped in an HttpException, while a 2xx response with no
                // body is posted as success(null).
                if (it.isSuccessful.not()) {
                    utilities.postValue(Result.failure(HttpException(it)))
                } else {
                    utilities.postValue(Result.success(it.body()))
                }
            }
        }
    }
}

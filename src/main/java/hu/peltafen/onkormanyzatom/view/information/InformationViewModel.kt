/*
 * Loads the information list with a blocking Retrofit call run through onDefault. It exposes the
 * outcome as LiveData holding a Result. Loading starts the first time the LiveData is read, and
 * later reloads come from fetchInformation.
 */
package hu.peltafen.onkormanyzatom.view.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.onDefault

import retrofit2.HttpException

class InformationViewModel : ViewModel() {

    // The first access starts loading the data
    private val _information by lazy {
        MutableLiveData<Result<List<Information>?>>().also {
            fetchInformation()
        }
    }
    val information: LiveData<Result<List<Information>?>> get() = _information

    fun fetchInformation() {
        onDefault(this) {
            val call = Executor.informationService.getInformation()
            val result = runCatching {
                call.execute()
            }
            // Catches errors thrown by execute, such as network failures. postValue delivers the
            // value to observers from any thread.
            result.exceptionOrNull()?.let {
                _information.postValue(Result.failure(it))
            }
            if (result.isSuccess) {
                val response = result.getOrThrow()
                // A non-2xx reply becomes an HttpException. A 2xx reply posts its body, which can
                // be null.
                if(!response.isSuccessful) {
                    _information.postValue(Result.failure(HttpException(response)))
                } else {
                    _information.postValue(Result.success(response.body()))
                }
            }
        }
    }
}

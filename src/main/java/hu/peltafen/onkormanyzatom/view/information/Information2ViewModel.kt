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
     * The first read of information_2 creates the LiveData and starts the first fetch. Later reads
     * reuse it and do not refetch.
     */
    private val information: MutableLiveData<Result<List<Information>>> by lazy {
        MutableLiveData<Result<List<Information>>>()
            .apply { fetchInformation() }
    }
    val information_2: LiveData<Result<List<Information>>>
        get() = information

    fun fetchInformation() {
        onDefault {
            Executor.informationService.getInformation2()
                .run { kotlin.runCatching { this.execute() } }
                .also { it.exceptionOrNull()?.let { ex -> information.postValue(Result.failure(ex)) } }
                .also {
                    if (it.isSuccess) {
                        val response = it.getOrThrow()
                        if (!response.isSuccessful) {
                            information.postValue(Result.failure(HttpException(response)))
                        } else {
                            // body() may be null. The fragment then shows an empty list.
                            information.postValue(Result.success(response.body() ?: emptyList()))
                        }
                    }
                }
        }
    }
}

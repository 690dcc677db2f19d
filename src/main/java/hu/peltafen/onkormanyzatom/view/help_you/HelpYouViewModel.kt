/*
 * Loads help content into LiveData and sends a contact message built from four bound form fields.
 * Each network call is executed synchronously inside onDefault. Fetch outcomes are posted as
 * ResultInfo, and a failure keeps the current value through continueWithError. Send outcomes go to
 * the caller's listener through onUI.
 */
package hu.peltafen.onkormanyzatom.view.help_you

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.HelpYou
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.continueWithError
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.HelpYouMessageParam
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

@Suppress("EXPERIMENTAL_API_USAGE")
class HelpYouViewModel: ViewModel() {

    // Loading starts on first access of the live data
    private val data: MutableLiveData<ResultInfo<HelpYou>> by lazy {
        // The fetch is started while the lazy holder is first built, so the first getData call
        // both creates the live data and begins loading.
        MutableLiveData<ResultInfo<HelpYou>>().also {
            fetchHelpYou()
        }
    }

    fun getData(): LiveData<ResultInfo<HelpYou>> = data

    fun fetchHelpYou() {
        onDefault {
            // If building the request throws, the outer runCatching swallows it and nothing is
            // posted.
            kotlin.runCatching {
                val request = Executor.helpYouService.getHelpYouData()
                kotlin.runCatching {
                    request.execute()
                }.onFailure {
                    // data.value may still be null before any success; continueWithError receives
                    // it together with the thrown error.
                    data.postValue(data.value.continueWithError(it))
                }.getOrNull()
                    ?.let { response ->
                        if (!response.isSuccessful) {
                            // A non-2xx response is turned into an HttpException, so it is
                            // reported like a thrown failure.
                            data.postValue(data.value.continueWithError(HttpException(response)))
                        } else {
                            // body() can be null even on success; the null is passed into the
                            // success result as is.
                            data.postValue(ResultInfo.success(data = response.body()))
                        }
                    }
            }
        }
    }

    val name = ObservableField<String>()
    val email = ObservableField<String>()
    val phone = ObservableField<String>()
    val message = ObservableField<String>()

    fun sendMessage(
        listener: (result: Result<Any?>) -> Unit
    ) {
        onDefault {
            kotlin.runCatching {
                // messageParam is read here, so it takes the field values at send time; if it
                // throws, the outer runCatching catches it and the listener is not called.
                val callResult = Executor.helpYouService.sendMessage(messageParam)
                kotlin.runCatching {
                    callResult.execute()
                }.onFailure {
                    onUI {
                        listener.invoke(Result.failure<Any?>(it))
                    }
                }.getOrNull()?.let { response ->
                    if (!response.isSuccessful) {
                        onUI {
                            listener.invoke(Result.failure<Any?>(HttpException(response)))
                        }
                    } else {
                        onUI {
                            listener.invoke(Result.success<Void?>(response.body()))
                        }
                    }
                }
            }
        }
    }

    fun clearMessageData() {
        // Empty strings rather than null keep messageParam's non-null assertions satisfied.
        name.set("")
        email.set("")
        phone.set("")
        message.set("")
    }

    /**
     * Each getter call builds a new param from the current field values; every field must be
     * non-null.
     */
    private val messageParam: HelpYouMessageParam
        get() = HelpYouMessageParam(
            email = email()!!,
            name = name()!!,
            phone = phone()!!,
            message = message()!!
        )
}

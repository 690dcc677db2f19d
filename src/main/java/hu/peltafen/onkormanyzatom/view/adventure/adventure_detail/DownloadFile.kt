/*
 * Downloads a file with a blocking Retrofit call and reports the outcome to a callback: a thrown
 * error, a non-2xx response wrapped in HttpException, or the body written to the target file.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.writeToFile
import java.io.File
import java.io.IOException
import retrofit2.HttpException

internal fun downloadFileAsync(
    url: String,
    listener: (Result<File>) -> Unit,
    file: File
) {
    val response = runCatching {
        val call = Executor.apiService.downloadFile(url)
        call.execute()
    }

    response.exceptionOrNull()?.let {
        listener(Result.failure(it))
    }
    response.onSuccess {
        if (it.isSuccessful.not()) {
            listener(Result.failure(HttpException(it)))
            return
        }

        val body = it.body()!!
        // A failed write deletes the partial file and reports an IOException.
        if (body.writeToFile(file)) listener(Result.success(file))
        else { file.delete(); listener(Result.failure(IOException("Could not write ${file.name}"))) }
    }
}

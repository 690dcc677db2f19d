package hu.peltafen.onkormanyzatom.data.model

/**
 * A result with the error met while getting it; fromRemote tells whether it came from the server.
 */
data class ResultInfo<T>(
    val result: T?,
    val error: Throwable? = null,
    val fromRemote: Boolean = true
) {
    companion object {
        fun <T> success(data: T?): ResultInfo<T> = ResultInfo(data)

        fun <T> failure(data: T?, error: Throwable): ResultInfo<T> = ResultInfo(data, error, false)
    }
}

/*
 * Combines nullable ResultInfo values, where a null receiver counts as having no result.
 */
@file:JvmName("ResultInfoKt")

package hu.peltafen.onkormanyzatom.data.model

/**
 * True when there is a ResultInfo and its result is not null.
 */
val ResultInfo<*>?.hasData: Boolean
    get() = this != null && result != null

/**
 * Appends elements to any existing list result, or uses elements alone when there is none.
 */
operator fun <T> ResultInfo<out List<T>>?.plus(elements: List<T>): ResultInfo<List<T>> =
    ResultInfo(
        this?.result?.plus(elements) ?: elements
    )

/**
 * Keeps the existing result alongside the error; a null receiver gives fromRemote true.
 */
operator fun <T> ResultInfo<out T>?.plus(error: Throwable): ResultInfo<T> =
    ResultInfo(this?.result, error, this?.fromRemote ?: true)

fun <T> ResultInfo<out T>?.continueWithError(error: Throwable, fromRemote: Boolean = false): ResultInfo<T> =
    ResultInfo(this?.result, error, fromRemote)

fun <T, R> ResultInfo<out T>?.continueWith(transform: (T?) -> R?): ResultInfo<R> =
    ResultInfo(transform(this?.result))

fun <T, R> ResultInfo<out T>?.continueWith(result: R?): ResultInfo<R> =
    ResultInfo.success(result)

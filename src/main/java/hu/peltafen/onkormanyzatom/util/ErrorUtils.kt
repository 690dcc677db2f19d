/*
 * Turns failures into user-facing text. HTTP error bodies are parsed as JSON into a ServiceError.
 * Exceptions map to string resources: IOException shows as a connection error, and WsError codes
 * are looked up in a fixed table. Two codes instead get a message built from the error's own
 * parameters.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.ErrorResponse
import hu.peltafen.onkormanyzatom.data.service.ServiceError
import hu.peltafen.onkormanyzatom.data.service.WsError
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Any read or parse failure, or a body with no error field, yields null. string() consumes the
 * body, so it can be read only once.
 */
fun ResponseBody.asError(): ServiceError? = runCatching {
    Gson().fromJson(string(), ErrorResponse::class.java).error
}.getOrNull()

val HttpException.error: ServiceError? get() = response()?.errorBody()?.asError()

/**
 * The request was still rejected after its token was refreshed.
 */
class Unauthorized : Exception()

fun resolveErrorMessage(context: Context, t: Throwable): String {
    // Codes -32012 and 10001 are formatted with splitParams into error_with_params. Every other
    // throwable goes through getErrorMessage.
    return if (t is WsError && listOf(-32012, 10001).contains(t.code())) {
        context.getString(R.string.error_with_params, t.splitParams())
    } else {
        context.getString(getErrorMessage(t))
    }
}

fun resolveErrorMessage(context: Context, t: WsError): String {
    return if (listOf(-32012, 10001).contains(t.code())) {
        context.getString(R.string.error_with_params, t.splitParams())
    } else {
        context.getString(getErrorMessage(t))
    }
}

/**
 * IOException is checked first. Any other unmatched throwable falls back to error_failed_request.
 */
@StringRes
fun getErrorMessage(t: Throwable): Int = when (t) {
    is IOException -> R.string.error_no_connection
    is WsError -> getErrorMessage(t as WsError)
    else -> R.string.error_failed_request
}

/**
 * Several codes share one resource; for example, 20001 and 20010 both show invalid credentials,
 * like -32001. Unlisted codes fall back to error_failed_request.
 */
@StringRes
fun getErrorMessage(t: WsError): Int = when (t.code()) {
    -32006 -> R.string.error_code_32006
    -32007 -> R.string.error_code_32007
    -32013 -> R.string.error_code_32013
    -32021 -> R.string.error_code_32021
    -32022 -> R.string.error_code_32022
    -32014 -> R.string.error_code_32014
    -32010 -> R.string.error_code_32010
    -32015 -> R.string.error_code_32015
    -32008 -> R.string.error_code_32008
    -32009 -> R.string.error_code_32009
    -32020 -> R.string.error_code_32020
    -32018 -> R.string.error_code_32018
    -32023 -> R.string.error_code_32023

    -32002 -> R.string.error_code_32002

    -10005 -> R.string.error_10005
    -10012 -> R.string.error_10012
    -10013 -> R.string.error_10013
    -10006 -> R.string.error_10006
    -10004 -> R.string.error_10004

    -9006 -> R.string.error_9006
    -9007 -> R.string.error_9007

    -32001 -> R.string.login_error_invalid_creds

    //20000-as hibak wsp kezelese
    20001, 20010 -> R.string.login_error_invalid_creds
    20011 -> R.string.error_code_20011
    20002, 20007, 20008, 20009 -> R.string.error_server_error
    20017 -> R.string.error_code_20017
    20018 -> R.string.error_code_20018
    20012 -> R.string.error_code_20012
    20004 -> R.string.error_code_20004
    20005 -> R.string.error_code_20005
    40001 -> R.string.error_code_40001
    -32019, -32000 -> R.string.error_code_32019
    else -> R.string.error_failed_request
}

// Stand-in for Google Sign-In's GoogleSignInStatusCodes (play-services-auth is not served here):
// the sign-in codes plus the served CommonStatusCodes values the code reads through it.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.CommonStatusCodes

object GoogleSignInStatusCodes {
    const val SIGN_IN_FAILED = 12500
    const val SIGN_IN_CANCELLED = 12501
    const val SIGN_IN_CURRENTLY_IN_PROGRESS = 12502

    const val SIGN_IN_REQUIRED = CommonStatusCodes.SIGN_IN_REQUIRED
    const val INVALID_ACCOUNT = CommonStatusCodes.INVALID_ACCOUNT
    const val NETWORK_ERROR = CommonStatusCodes.NETWORK_ERROR
    const val INTERNAL_ERROR = CommonStatusCodes.INTERNAL_ERROR
    const val DEVELOPER_ERROR = CommonStatusCodes.DEVELOPER_ERROR
    const val ERROR = CommonStatusCodes.ERROR
    const val INTERRUPTED = CommonStatusCodes.INTERRUPTED
    const val TIMEOUT = CommonStatusCodes.TIMEOUT
    const val API_NOT_CONNECTED = CommonStatusCodes.API_NOT_CONNECTED
}

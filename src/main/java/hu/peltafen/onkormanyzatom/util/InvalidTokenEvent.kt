package hu.peltafen.onkormanyzatom.util

/**
 * EventBus event posted when an authorized request got 401: the subscriber refreshes the token and
 * calls onReceivedNewToken with the new access token, or onFailure.
 */
class InvalidTokenEvent(
    val onReceivedNewToken: (String) -> Unit,
    val onFailure: (Throwable) -> Unit
)

/**
 * As InvalidTokenEvent, for a request that was sent with accessToken.
 */
class InlineInvalidTokenEvent(
    val accessToken: String,
    val onReceivedNewToken: (String) -> Unit,
    val onFailure: (Throwable) -> Unit
)

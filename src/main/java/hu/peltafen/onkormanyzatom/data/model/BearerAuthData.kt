package hu.peltafen.onkormanyzatom.data.model

/**
 * expiresIn is counted from the moment the tokens were stored.
 */
data class BearerAuthData(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)

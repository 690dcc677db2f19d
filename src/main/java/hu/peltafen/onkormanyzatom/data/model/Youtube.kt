package hu.peltafen.onkormanyzatom.data.model

/**
 * type is "channel" or "playlist"; identifier is the channel or playlist id.
 */
data class Youtube(val identifier: String?, val type: String?, val privateVideosEnabled: Boolean?)

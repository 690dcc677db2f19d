package hu.peltafen.onkormanyzatom.data.model

/**
 * A downloadable file and the hash of its current version.
 */
data class UrlHash(val url: String?, val hash: String?)

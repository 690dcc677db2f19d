/*
 * Radio settings from the config: the stream URL, an image and a message.
 */
package hu.peltafen.onkormanyzatom.data.model

data class RadioStream(val url: String?, val imageUrl: String?, val message: String)

package hu.peltafen.onkormanyzatom.data.model

/**
 * Content of the help page: an HTML text with phone numbers and links to offer.
 */
data class HelpYou(
    val title: String?,
    val htmlContent: String?,
    val phones: List<HelpYouPhone>?,
    val urls: List<HelpYouURL>?
)

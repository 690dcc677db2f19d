/*
 * Holds one module entry with its id, position, optional thumbnail and changeable badge and
 * payment status, and turns its name key into a display title. getName maps each known key to a
 * string resource through the given Context and falls back to the raw key, while type hands back
 * that same key unchanged.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.content.Context
import hu.peltafen.onkormanyzatom.R

/**
 * badge and paymentStatus are var constructor properties, so they can change on a live instance
 * and, being in the primary constructor, take part in equals and hashCode.
 */
data class Module(
    val id: Int,
    val name: String,
    val position: Int,
    val thumbnail: String?,
    var badge: Boolean,
    var paymentStatus: String? = null
    ) {

    /**
     * Resources are looked up through the Context passed in, so the title follows that Context's
     * current locale.
     */
    fun getName(context: Context): String {
        // Matching is exact and case-sensitive: "Gallery" misses the "gallery" branch and comes
        // back as "Gallery", and an unlisted key such as "parking" comes back as "parking".
        return when(name){
            "questionnaires" -> context.getString(R.string.questionnaires_title)
            "cityCard" -> context.getString(R.string.city_card_title)
            "events" -> context.getString(R.string.events_title)
            "articles" -> context.getString(R.string.articles_title)
            "publications2" -> context.getString(R.string.publications2_title)
            "problems" -> context.getString(R.string.problems_title)
            "youTube" -> context.getString(R.string.youtube_title)
            "tetris" -> context.getString(R.string.tetris_title)
            "educationalTrail" -> context.getString(R.string.education_trail_title)
            "smartMap" -> context.getString(R.string.smart_map_title)
            "gallery" -> context.getString(R.string.galleries_title)
            "lunchPayment" -> context.getString(R.string.lunch_deposit_title)
            "radio" -> context.getString(R.string.radio_title)
            "partnerreg" -> context.getString(R.string.partner_registration_title)
            "infolink" -> context.getString(R.string.infolink_title)
            "trafficInformations" -> context.getString(R.string.traffic_info_title)
            "representatives" -> context.getString(R.string.representative_map_title)
            "helpYou" -> context.getString(R.string.help_you_title)
            "informations" -> context.getString(R.string.informations_title)
            "publications" -> context.getString(R.string.publications_title)
            "documents" -> context.getString(R.string.documents_title)
            "publicUtility" -> context.getString(R.string.public_utilities_title)
            "publicUtilityNotifications" -> context.getString(R.string.utility_notifications_title)
            "peltafen" -> context.getString(R.string.peltafen_title)
            "notifications" -> context.getString(R.string.notifications_title)
            "settings" -> context.getString(R.string.settings_title)
            "streamTv" -> context.getString(R.string.municipality_tv_title)
            "imprint" -> context.getString(R.string.imprint_title)
            "informations2" -> context.getString(R.string.informations2_title)
            "cityAdventurer" -> context.getString(R.string.city_adventurer_title)
            else -> { name }
        }
    }
    /**
     * Computed on every read with no backing field; it always equals name, the raw key, never the
     * title from getName.
     */
    val type: String get() {
        return name
    }

}

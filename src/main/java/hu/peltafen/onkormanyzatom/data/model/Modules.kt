package hu.peltafen.onkormanyzatom.data.model

/**
 * Which modules the municipality has switched on.
 */
data class Modules(
    val articles: Boolean,
    val events: Boolean,
    val pois: Boolean,
    val questionnaires: Boolean,
    val problems: Boolean,
    val cityCards: Boolean,
    val publications: Boolean,
    val infoPage: Boolean,
    val youtubeChannel: Boolean,
    val notifications: Boolean,
    val ecard: Boolean,
    val publicUtility: Boolean,
    val cityCard: Boolean,
    val trafficInformation: Boolean,
    val unsolvedProblemsView: Boolean,
    val municipalityTv: Boolean,
    val cityAdventurer: Boolean
)

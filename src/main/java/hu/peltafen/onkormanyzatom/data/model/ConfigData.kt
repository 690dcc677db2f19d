package hu.peltafen.onkormanyzatom.data.model

/**
 * The app configuration served by the backend. A null section keeps what is stored.
 */
data class ConfigData(
    val educationalTrailOfflineImages: UrlHash?,
    val images: UrlHash?,
    val streets: UrlHash?,
    val radio: RadioStream?,
    val streamTv: Url?,
    val youTube: Youtube?,
    val lunchPayment: List<LunchPayment>? = null,
    val problems: ProblemReport? = null,
    val smartMap: SmartMap? = null,
    val peltafen: Imprint?,
    val imprint: Imprint?,
    val cityCard: Card?,
    val partnerreg: Url?,
    val representatives: MapConfig? = null,
    val modules: List<Module>,
    val userTypes: List<UserType>?,
    val publicUtilityOrganizations: List<UtilityOrganization>?
)

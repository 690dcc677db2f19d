package hu.peltafen.onkormanyzatom.data.model

/**
 * Problem report settings of the config. With localReportOnly, problems can only be reported
 * inside the municipality.
 */
data class ProblemReport(
    val unsolvedProblemsVisible: Boolean,
    val coordinateHash: String?,
    val zoomLevel: Float?,
    val mapPosition: MapPosition?,
    val localReportOnly: Boolean
)

/*
 * Problem report data sent as the JSON part of ProblemService.reportProblem.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ProblemReportParams(
    val latitude: Double,
    val longitude: Double,
    val categoryId: Int,
    val description: String,
    val address: ProblemAddress
)

/*
 * Deprecated problem report body that names its image as a string. ProblemReportParams carries a
 * structured ProblemAddress instead.
 */
package hu.peltafen.onkormanyzatom.data.service

@Deprecated("")
data class ProblemParams(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val city: String,
    val street: String,
    val houseNumber: String,
    val categoryId: Int,
    val categoryName: String,
    val description: String,
    val image: String
)

package hu.peltafen.onkormanyzatom.data.service

/**
 * ProblemParams without the image name: the image travels as its own multipart part.
 */
data class ProblemParams2(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val city: String,
    val street: String,
    val houseNumber: String,
    val categoryId: Int,
    val categoryName: String,
    val description: String
)
